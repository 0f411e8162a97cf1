/*
 * Renders one category chip per lazy-list index. For each chip it works out the label, the
 * highlight and the focus target, then hands CategoryChip a remembered click action. Selection,
 * search, pending-action and PIN-visibility are MutableState holders shared with the caller. The
 * chip reads the selected id during composition, and the click action receives the holders
 * themselves. Both branches run the same steps and differ only in the last argument given to
 * CategoryClickAction.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.welnozo.player.data.models.Category
import app.iptv2.IptvViewModel
import java.util.ArrayList
import androidx.compose.ui.focus.FocusRequester

/**
 * Lazy-list item content for category chips. kind picks the branch for every item of the
 * list.
 */
class CategoryListContent(
    val categories: ArrayList<Category>,
    val skipSelection: Boolean,
    val expanded: Boolean,
    val firstFocus: FocusRequester,
    val viewModel: IptvViewModel,
    val selectedCategoryId: MutableState<String?>,
    val searchQuery: MutableState<String>,
    val pendingAction: MutableState<(() -> Unit)?>,
    val pinVisible: MutableState<Boolean>,
    val kind: Int
) : (@Composable (LazyItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val category = categories[index]
                val name = category.name
                // A chip is highlighted when its id equals the shared selected id, e.g. selected
                // "5" and category id "5". With skipSelection true, no chip is highlighted,
                // whatever the state holds.
                val selected = !skipSelection && selectedCategoryId.value == category.id
                // Only the first chip gets firstFocus; every other chip gets null.
                val focusRequester = if (index == 0) firstFocus else null
                // Remembered per category and view model, so recomposition reuses the same action
                // object. The state holders are passed as holders rather than as their current
                // values.
                val onClick = remember(category, viewModel) { CategoryClickAction(category, viewModel, searchQuery, selectedCategoryId, pendingAction, pinVisible, 0) }
                CategoryChip(name, selected, expanded, focusRequester, onClick)
            }
            else -> {
                val category = categories[index]
                val name = category.name
                val selected = !skipSelection && selectedCategoryId.value == category.id
                val focusRequester = if (index == 0) firstFocus else null
                val onClick = remember(category, viewModel) { CategoryClickAction(category, viewModel, searchQuery, selectedCategoryId, pendingAction, pinVisible, 1) }
                CategoryChip(name, selected, expanded, focusRequester, onClick)
            }
        }
    }
}
