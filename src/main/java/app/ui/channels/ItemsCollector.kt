package app.ui.channels

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.iptv.player.PlayerController
import app.ui.ActionHandler
import androidx.compose.runtime.MutableLongState

/**
 * Runs detectTapGestures on the given scope with an [ActionHandler] built from the states.
 * A tap on the progress bar seeks to its share of [duration] and sets [position] to it.
 */
class ItemsCollector(
    val player: PlayerController,
    val duration: MutableLongState,
    val position: MutableLongState
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // scope is passed both to detectTapGestures and into the ActionHandler it runs.
        scope.detectTapGestures(onTap = ActionHandler(scope, player, duration, position, 2))
    }
}
