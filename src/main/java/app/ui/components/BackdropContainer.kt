package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.PosterImages

/** The series detail's background: the [imageUrl] backdrop faded into the app background, [content] over it. */
@Composable
fun BackdropContainer(imageUrl: String, modifier: Modifier?, content: @Composable () -> Unit) =
    PosterImages.PosterImage(imageUrl, modifier ?: Modifier, content)
