package app.ui.channels

import R.j
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Channel

/**
 * This copies the stream id, index and channel from UI state into the view model. The body has no
 * suspension point, so it completes within a single invokeSuspend call.
 */
class ChannelLoadCoroutine(val viewModel: IptvViewModel, val streamId: R.I0_2<String>, val indexState: R.F0_2, val channel: R.I0_2<Channel?>, completion: y2.e_2<Any?>?) : A2.k_2(2, completion), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: y2.e_2<*>): y2.e_2<Unit> {
        return ChannelLoadCoroutine(viewModel, streamId, indexState, channel, completion as y2.e_2<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // A new instance is built for each run. The state values are read when the body executes,
        // not when this object was created.
        val coroutine = create(scope as U2.G_2, completion as y2.e_2<*>) as ChannelLoadCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        viewModel.lastStreamId = streamId.value
        viewModel.channelIndex = indexState.j()
        viewModel.currentChannel = channel.value
        return Unit
    }
}
