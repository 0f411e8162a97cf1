/*
 * Draws an icon beside a short label in a padded row, brightening both when the shared highlighted
 * flag is true.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun IconLabelContent(icon: ImageVector, label: String, highlighted: MutableState<Boolean>) {
    // Reading highlighted.value here subscribes this composable to the state, so flipping it from
    // outside recomposes the row with new colors.
    val tint = if (highlighted.value) AppColors.accent else AppColors.muted
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon out of accessibility, so only the label
        // beside it is read aloud.
        Icon(icon, null, modifier = Modifier.size(20.dp), tint = tint)
        Text(label, color = if (highlighted.value) Color.White else AppColors.secondaryText, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
