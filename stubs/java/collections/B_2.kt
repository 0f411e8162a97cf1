// Stand-in names: shrinker outlines that the app's classes share. The shrunk code has these under
// kotlin.collections; Robolectric loads kotlin.* outside its Android sandbox, so the callers that
// pass Android types name this package instead.
package collections

import R.compose
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import app.iptv.player.PlayerController
import app.iptv.player.seekBy
import app.ui.channels.MenuButton
import app.ui.channels.PlayerScreen
import app.ui.components.ScreenContainer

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

    /** The icon button with its label (the player's audio and subtitle buttons): MenuButton. */
    @Composable
    @JvmStatic
    fun j(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier) = MenuButton(icon, label, onClick, modifier)

    /** One seek step of the player's keys, back (-1) or forward (1): PlayerController.seekBy. */
    @JvmStatic
    fun k(
        player: PlayerController,
        step: MutableIntState,
        target: MutableLongState,
        repeat: MutableIntState,
        position: MutableLongState,
        duration: MutableLongState,
        seeking: MutableState<in Boolean>,
        preview: MutableState<in Boolean>,
        controls: MutableState<in Boolean>,
        direction: Int
    ) = player.seekBy(step, target, repeat, position, duration, seeking, preview, controls, direction)

    /** The app's screen container (ScreenContainer) around [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        composer.compose { ScreenContainer(modifier, content as @Composable () -> Unit) }

    /** Image(bitmap, contentDescription, modifier) */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, alignment: Any?, alpha: Float, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Image(bitmap, contentDescription, modifier) }

    /** The player route's screen: PlayerScreen(nav, vm, url, title, type). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(navController: NavController, viewModel: IptvViewModel, url: String, title: String, type: String, composer: Composer, changed: Int) =
        composer.compose { PlayerScreen(navController, viewModel, url, title, type) }
}
