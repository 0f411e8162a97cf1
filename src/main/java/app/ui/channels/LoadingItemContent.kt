/*
 * Lazy-list item lambda that shows a loading state: a full-width column padded 16 dp on every
 * side, children centered horizontally, stacking a small spinner above a short two-line waiting
 * message.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Accent
import app.ui.theme.MutedText

/**
 * Loading indicator shown as a lazy list item.
 */
val LoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Indeterminate spinner, since no progress value is passed; 24 dp across with a 2 dp
        // stroke so it stays thin at that size.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Accent,
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The embedded newline splits the message over two lines, and TextAlign.Center centers
        // each line within the column.
        Text(
            text = "Lista carregando,\npor favor aguarde...",
            color = MutedText,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
