// Stand-in name: the Compose runtime's ComposableLambdaImpl as composableLambdaInstance(key, tracked,
// block) builds it, under a second made-up name (the static content specs of SettingsRows).
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// A block written in Kotlin is a ComposableLambda already, and is used as it is.
class SettingsRowSpec(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
