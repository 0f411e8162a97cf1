package app.ui.channels

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.iptv.player.PlayerController
import app.ui2.ActionHandler

/**
 * Runs detectTapGestures on the given scope with an [ActionHandler] built from the states.
 */
class ItemsCollector(
    val repository: PlayerController,
    val countState: R.G0_2,
    val pageState: R.G0_2
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // scope is passed both to detectTapGestures and into the ActionHandler it runs.
        scope.detectTapGestures(onTap = ActionHandler(scope, repository, countState, pageState, 2))
    }
}
