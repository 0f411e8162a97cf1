/*
 * Draws one lazy-grid item that holds a titled horizontal row of series items, whose cells come
 * from a RecentlyAddedRowContent built from this section's own fields. The expanded flag scales
 * the title size, gaps and spacing together. The view model, navigation controller and state
 * holders are only passed through to the row content.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors

internal class RecentlyAddedSeriesSection(
    val expanded: Boolean,
    val items: List<*>,
    val viewModel: IptvViewModel,
    val navController: NavHostController,
    val focusState: MutableState<*>,
    val scrollState: MutableState<*>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Column {
            Text(
                text = "Últimos Adicionados",
                color = AppColors.Accent,
                fontSize = if (expanded) 18.sp else 14.sp,
                fontWeight = FontWeight.Bold
            )
            // When expanded, vertical spacing is 12 dp above the row and 24 dp below it, against 6
            // dp and 10 dp otherwise; item gaps are 12 dp and 8 dp respectively.
            Spacer(modifier = Modifier.height(if (expanded) 12.dp else 6.dp))
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(if (!expanded) 8.dp else 12.dp),
                content = RecentlyAddedRowContent(items, viewModel, expanded, navController, focusState, scrollState, 1)
            )
            Spacer(modifier = Modifier.height(if (expanded) 24.dp else 10.dp))
        }
    }
}
