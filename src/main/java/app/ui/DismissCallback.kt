package app.ui

import app.iptv2.IptvViewModel

// kind 0 closes the error dialog by clearing the view model's message.
class DismissCallback(
    @JvmField val viewModel: IptvViewModel,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        viewModel.clientMessageMutable.value = null
        return Unit
    }
}
