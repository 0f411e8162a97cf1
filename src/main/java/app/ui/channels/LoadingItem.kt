/*
 * Draws a full-width placeholder for a lazy list: a small accent-colored spinner centered above a
 * two-line waiting message, with 16 dp padding on all sides. It is an object with an invoke
 * operator that takes the item scope, so it can be called from inside a lazy list's item block.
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
import app.ui.theme.AppColors

internal object LoadingItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppColors.Accent,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The embedded newline keeps the message on two lines, and TextAlign.Center centers
            // each of them.
            Text(
                "Lista carregando,\npor favor aguarde...",
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
