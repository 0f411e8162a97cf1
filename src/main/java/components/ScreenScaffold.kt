package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nordero.ComposeUtils.Companion.drawBackgroundImage

/** A full screen with the app's background image behind [content]. */
@Composable
fun ScreenScaffold(modifier: Modifier?, content: @Composable () -> Unit) {
    Box((modifier ?: Modifier).fillMaxSize()) {
        drawBackgroundImage()
        content()
    }
}
