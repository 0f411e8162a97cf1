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

    /** Reads a Boolean state. */
    @JvmStatic
    fun i(state: MutableState<*>): Boolean = state.value as Boolean
}
