// composableLambdaInstance(key, tracked, block) as the app's static content specs build it (the
// block before the flag); a block written in Kotlin is a ComposableLambda already and is used as it is.
package androidx.compose.runtime.internal

class ComposableLambdaInstance(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
