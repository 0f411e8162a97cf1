/*
 * Composable lambda object whose drawn content depends on the kind fixed at construction, and the
 * captured value must match that kind: a MutableIntState for 0, a String for 1, a State<String>
 * otherwise. The receiver is read only by kind 1, as the inner text field. A mismatched kind and
 * capture throws ClassCastException during composition.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

// Shared body of three composable slots, picked by kind:
// 0 = login TextButton label, 1 = text field decoration box, other = overlay message.
class ButtonAndFieldContent(
    private val kind: Int,
    private val captured: Any?,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val loginStep = captured as MutableIntState
                // Reading intValue makes the label recompose when the step changes. Steps 0 to 2
                // show "Proximo" and step 3 or above shows "Salvar"; for example step 2 gives
                // "Proximo" and step 3 gives "Salvar".
                Text(
                    text = if (loginStep.intValue < 3) "Proximo" else "Salvar",
                    color = AppColors.ButtonLabel,
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = receiver as @Composable () -> Unit
                // The Box fills the decoration area and centres the text vertically at the start
                // edge.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    (captured as String).length
                    // A decoration box has to call innerTextField, or the editable text is never
                    // drawn.
                    innerTextField()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val message = captured as State<String>
                // Reading message.value re-renders the overlay whenever the state changes. Because
                // background comes before padding, the translucent rounded backdrop covers the
                // padded area around the text.
                Text(
                    text = message.value,
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    color = AppColors.OverlayText,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
