/*
 * Draws a titled horizontal row of continue-watching entries as one lazy-grid item. Font size,
 * spacing and gaps all grow when expanded is true. The row's content is a ContinueWatchingContent
 * built from the items and from the shared title, selection, focus and item-action holders, and it
 * is kept across recompositions.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.theme.TitleTextColor
import app.iptv2.IptvViewModel
import java.util.ArrayList
import androidx.compose.ui.text.font.FontWeight

class ContinueWatchingSection(
    val items: ArrayList<*>,
    val expanded: Boolean,
    val onItemState: MutableState<(() -> Unit)?>,
    val navigator: NavController,
    val viewModel: IptvViewModel,
    val titleState: MutableState<String?>,
    val selectedState: MutableState<Boolean>,
    val focusState: MutableState<(() -> Unit)?>
) : (@Composable (LazyGridItemScope) -> Unit) {
    @Composable
    override fun invoke(item: LazyGridItemScope) {
        Column {
            Text(text = "Continue Assistindo", color = TitleTextColor, fontSize = if (expanded) 18.sp else 14.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(if (expanded) 12.dp else 6.dp))
            // Spacing is 12.dp when expanded and 8.dp otherwise. In the same way, the title uses
            // 18 or 14 sp, the gap above the row 12 or 6 dp and the gap below it 24 or 10 dp.
            val spacing = Arrangement.spacedBy(if (!expanded) 8.dp else 12.dp)
            // titleState, selectedState and focusState are not remember keys. Only a change to
            // items, expanded, onItemState, viewModel or navigator builds new content.
            val content = remember(items, expanded, onItemState, viewModel, navigator) { ContinueWatchingContent(items, expanded, onItemState, viewModel, navigator, titleState, selectedState, focusState) }
            LazyRow(horizontalArrangement = spacing, content = content)
            Spacer(modifier = Modifier.height(if (expanded) 24.dp else 10.dp))
        }
    }
}
