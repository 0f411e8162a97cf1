/*
 * Draws one of four small composables chosen by kind. The expected types of first and second
 * depend on that kind: 0 takes a view model and a callback, 1 an int state and a callback, 2 an
 * episode and a selection flag, and any other value a label string and a text state. The casts
 * throw when an argument has the wrong class.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import components.LabeledTextField
import app.ui.theme.AppColors

/** Conteúdos compostos; [kind] escolhe qual deles é desenhado. */
@Suppress("UNCHECKED_CAST")
class UiLambda(val first: Any?, val second: Any?, val kind: Int) {

    /**
     * The secondary constructor stores pin as first and onGo as second and fixes kind to 1,
     * matching the casts in branch 1.
     */
    constructor(onGo: () -> Unit, pin: MutableIntState) : this(pin, onGo, 1)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as IptvViewModel
                val onNav = second as () -> Unit
                // remember, keyed on both arguments, keeps the same click handler across
                // recompositions and builds a new one only when the view model or the callback
                // changes.
                TextButton(onClick = remember(viewModel, onNav) { DialogButtonAction(viewModel, onNav, 0) }) {
                    DialogButtonLambda.confirmButton(this)
                }
            }
            1 -> {
                val onGo = second as () -> Unit
                val pin = first as MutableIntState
                TextButton(onClick = remember(onGo, pin) { DialogButtonAction(onGo, pin, 1) }) {
                    DialogButtonLambda.closeButton(this)
                }
            }
            2 -> {
                val episode = first as Episode
                val selected = second as MutableState<Boolean>
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = episode.episodeNumber.toString(),
                        color = if (selected.value) AppColors.Background else AppColors.TextSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            else -> {
                // Edits write straight back into the caller's state, which supplies value again on
                // the next recomposition.
                val text = second as MutableState<String>
                LabeledTextField(
                    value = text.value,
                    label = first as String,
                    onValueChange = { text.value = it }
                )
            }
        }
    }
}
