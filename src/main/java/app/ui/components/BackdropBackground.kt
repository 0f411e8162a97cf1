package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.PosterImages

/** A detail screen's background: the [imageUrl] poster faded into the app background, [content] over it. */
@Composable
fun BackdropBackground(imageUrl: String, modifier: Modifier?, content: @Composable () -> Unit) =
    PosterImages.PosterImage(imageUrl, modifier ?: Modifier, content)
