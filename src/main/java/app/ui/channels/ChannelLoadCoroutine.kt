/*
 * Copies the current stream id, channel index and channel from Compose state into the view model's
 * fields when run as a coroutine body. invoke builds a fresh instance through create and runs its
 * body at once. The body never suspends and always returns Unit.
 */
package app.ui.channels

import androidx.compose.runtime.MutableIntState
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Channel
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChannelLoadCoroutine(val viewModel: IptvViewModel, val streamId: MutableState<String>, val indexState: MutableIntState, val channel: MutableState<Channel?>, completion: Continuation<Any?>?) : LoweredSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChannelLoadCoroutine(viewModel, streamId, indexState, channel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = create(scope as CoroutineScope, completion as Continuation<*>) as ChannelLoadCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        // The values are read from the states when the body runs, not when the lambda was built.
        viewModel.lastStreamId = streamId.value
        viewModel.channelIndex = indexState.intValue
        viewModel.currentChannel = channel.value
        return Unit
    }
}
