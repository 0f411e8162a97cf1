// Stand-in names: shrinker outlines that the app's classes share. The shrunk code has these under
// kotlin.collections; Robolectric loads kotlin.* outside its Android sandbox, so the callers that
// pass Android types name this package instead.
package collections

import androidx.compose.runtime.MutableState

object B_2 {
    /** Sets a Boolean state. */
    @JvmStatic
    fun h(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** Reads a Boolean state (the shrunk code has two outlines for it). */
    @JvmStatic
    fun i(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun g(state: MutableState<*>): Boolean = state.value as Boolean

    /** kotlin.Result's throwOnFailure, for the callers that name this package. */
    @JvmStatic
    fun x(result: Any?) = kotlin.collections.B_2.x(result)
}
