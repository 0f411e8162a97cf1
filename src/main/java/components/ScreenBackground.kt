package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nordero.ComposeUtils

/**
 * The screens' background (image and tint, TV padding) behind [content]; a null modifier is none.
 * The screens also call it ScreenScaffold and ScreenContainer.
 */
@Composable
fun ScreenBackground(modifier: Modifier?, content: @Composable () -> Unit) =
    ComposeUtils.drawModeAwareSurface(modifier ?: Modifier, content)
