/*
 * Draws the next-episode prompt as a single row: a thin accent bar, a column with a label, the
 * episode title and the seconds left, and a button that starts the episode at once. The composable
 * only reads the countdown and title states, so some other code must update them for the text to
 * change. The button clears showNextEpisode and nextEpisodePlaying before it calls playNext.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun NextEpisodeContent(
    nextEpisodeCountdown: MutableIntState,
    nextEpisodeTitle: MutableState<String>,
    showNextEpisode: MutableState<Boolean>,
    nextEpisodePlaying: MutableState<Boolean>,
    playNext: () -> Unit
) {
    // ── Next episode card: accent bar, title with countdown, action button ──
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(48.dp)
                .background(AppColors.accent, RoundedCornerShape(2.dp))
        )
        Column {
            Text("PROXIMO EPISODIO", color = AppColors.accent, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            // maxLines = 1 keeps a long title on a single line.
            Text(nextEpisodeTitle.value, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            // Reading intValue here makes the text recompose each time the countdown changes: 5
            // and then 4 shows "Em 5s" and then "Em 4s".
            Text("Em ${nextEpisodeCountdown.intValue}s", color = AppColors.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(8.dp))
        Button({
            // Both flags are cleared before playNext runs, so the card is hidden and the playing
            // flag is off by the time the next episode starts.
            showNextEpisode.value = false
            nextEpisodePlaying.value = false
            // "Agora" does not wait for the count: the next episode starts at once.
            playNext()
        }, Modifier.height(32.dp)) { Text("Agora") }
    }
}
