// The helpers through which the stand-ins run a real composable with the composer the lowered code
// gives them: the composable runs inside a composable lambda invoked with that composer.
package androidx.compose.runtime

/** Runs [content] as a composable lambda in the composition that [this] composer is building. */
fun Composer.compose(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as (Composer, Int) -> Unit).invoke(this, 1)
}

/** The same for a composable that returns a value. */
fun <T> Composer.composeValue(content: @Composable () -> T): T {
    var result: Any? = null
    compose { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
