/*
 * Hands an error string to the view model's postStatus, then passes the loading state and false to
 * setBoolValue.
 */
package app.ui.channels

import app.iptv2.IptvViewModel
import androidx.compose.runtime.MutableState

class ErrorHandler(
    private val viewModel: IptvViewModel,
    private val loadingState: MutableState<Boolean>,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(error: String) {
        viewModel.postStatus(error)
        setBoolValue(loadingState, false)
    }
}
