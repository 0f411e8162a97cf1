package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nordero.ComposeUtils

/** A screen's frame: the app background, with TV margins, around [content] (drawModeAwareSurface); a null modifier is none. */
@Composable
fun ScreenContainer(modifier: Modifier?, content: @Composable () -> Unit) =
    ComposeUtils.drawModeAwareSurface(modifier ?: Modifier, content)
