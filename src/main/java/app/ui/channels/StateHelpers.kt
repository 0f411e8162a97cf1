package app.ui.channels

import androidx.compose.runtime.MutableState

object StateHelpers {
    /** Stores a Boolean? into [state] (StateSetterLambda's kind 16). */
    @JvmStatic
    fun setBoolean(state: MutableState<Any?>, value: Boolean?) {
        state.value = value
    }
}
