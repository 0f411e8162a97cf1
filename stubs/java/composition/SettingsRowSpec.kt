// Stand-in name: the Compose runtime's ComposableLambdaImpl as composableLambdaInstance(key, tracked,
// block) builds it, under a second made-up name (the static content specs of SettingsRows).
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class SettingsRowSpec(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
