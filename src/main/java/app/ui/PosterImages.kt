/*
 * Builds a full-screen backdrop with caller content on top: a solid background, an optional remote
 * image on the right, two gradient overlays, then the content. Children of the outer Box are drawn
 * in order, so each later layer paints over the earlier ones and the content stays above the
 * image. In television UI mode the content gets fixed padding; otherwise it fills the area edge to
 * edge.
 */
package app.ui

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.theme.AppColors

/** Fundo com a imagem de [imageUrl] à direita, coberta por gradientes; em TV o conteúdo recebe margem. */
object PosterImages {

    @Composable
    fun PosterImage(imageUrl: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {

        val ctx = LocalContext.current
        // remember without keys reads the UI mode once when this enters composition, so a change
        // of mode type while it stays composed is not picked up.
        val isTv = remember {
            (ctx.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
                .currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        }
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val backgroundColor = AppColors.Background
            // This opaque base layer shows the theme background wherever the image is absent and
            // wherever the overlays fade out.
            Box(modifier = Modifier.fillMaxSize().background(backgroundColor))
            // An empty URL skips the image entirely, leaving only the background and the
            // gradients.
            if (imageUrl.isNotEmpty()) {
                // The image box spans the full height and the right 55% of the width. Its left
                // edge, at 45%, lies under the fully opaque part of the horizontal gradient, which
                // holds until 48% and is fully transparent by 74%. Crop trims what overflows, and
                // alpha 0.7 lets the background show through.
                Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(0.55f).align(Alignment.CenterEnd)) {
                    AsyncImage(
                        model = ImageRequest.Builder(ctx)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop, alpha = 0.7f
                    )
                }
            }
            // Cor de fundo sólida à esquerda, desaparecendo sobre a imagem
            Box(
                modifier = Modifier.fillMaxSize().background(
                    brush = Brush.horizontalGradient(
                        0f to backgroundColor,
                        0.48f to backgroundColor,
                        0.74f to backgroundColor.copy(alpha = 0f),
                        1f to backgroundColor.copy(alpha = 0f)
                    )
                )
            )
            // This overlay darkens the top edge at 25% and the bottom edge at 50% of the
            // background colour, fading to transparent in the middle.
            Box(
                modifier = Modifier.fillMaxSize().background(
                    brush = Brush.verticalGradient(
                        listOf(
                            AppColors.Background.copy(alpha = 0.25f),
                            Color.Transparent,
                            AppColors.Background.copy(alpha = 0.5f)
                        )
                    )
                )
            )
            // The 48 dp horizontal and 27 dp vertical margins apply only on TV; the other branch
            // draws the same content without padding.
            if (isTv) {
                Box(modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 27.dp)) {
                    content()
                }
            } else {
                Box(modifier = Modifier.fillMaxSize()) {
                    content()
                }
            }
        }
    }
}
