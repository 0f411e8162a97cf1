/*
 * Shows a loading row for a lazy list: a small accent-colored spinner above a centered two-line
 * waiting message. The row is an extension on LazyItemScope, so it can only be called inside a
 * lazy list item block.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.theme.AccentColor
import app.ui.theme.TextSecondary

object SeriesLoadingItem {
    @Composable
    fun LazyItemScope.Content() {
        // fillMaxWidth lets the horizontal centering work across the whole list width, not just
        // the width of the widest child.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AccentColor,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The "\n" forces the break after the first phrase, and TextAlign.Center centers both
            // lines under the spinner.
            Text(
                text = "Lista carregando,\npor favor aguarde...",
                color = TextSecondary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
