package app.ui.channels

import app.iptv.player.PlayerController
import app.ui.ActionHandler
import androidx.compose.runtime.MutableLongState

/**
 * Runs v.c1_2.d on the given scope with an [ActionHandler] built from the states.
 */
class ItemsCollector(
    val player: PlayerController,
    val countState: MutableLongState,
    val pageState: MutableLongState
) : suspend (v0.v_2) -> Unit {
    override suspend fun invoke(scope: v0.v_2) {
        // scope is passed both to v.c1_2.d and into the ActionHandler it runs.
        v.c1_2.d(scope, ActionHandler(scope, player, countState, pageState, 2))
    }
}
