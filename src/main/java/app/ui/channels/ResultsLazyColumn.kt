package app.ui.channels

import app.iptv2.IptvViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.item
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester

class ResultsLazyColumn(
    val categories: ArrayList<*>,
    val loading: MutableState<Boolean>,
    val categoryList: MutableState<List<*>>,
    val skipSelection: Boolean,
    val expanded: Boolean,
    val firstFocus: FocusRequester,
    val viewModel: IptvViewModel,
    val selectedCategory: MutableState<*>,
    val search: MutableState<*>,
    val pendingAction: MutableState<*>,
    val pinVisible: MutableState<*>,
    val kind: Int
): (Any?) -> Any? {

    /**
     * The two kinds differ only in the loading placeholder, the ListItemAccessor tag (5 vs 7) and the
     * ResultItemContent variant (0 vs 1).
     */
    override fun invoke(value: Any?): Any? {
        val scope = value as LazyListScope
        when (kind) {
            0 -> {
                // Carregando e ainda sem categorias
                if (loading.value && categoryList.value.isEmpty()) {
                    // The placeholder goes ahead of the categories. It appears only while loading with
                    // no categoryList yet. If categories is also empty, the placeholder is the only
                    // entry.
                    scope.item(LoadingContent.INSTANCE)
                }

                scope.items(
                    categories.size,
                    ListItemAccessor(5, categories),
                    RuntimeCalls.composableLambdaInstance(
                        -1091073711,
                        ResultItemContent(categories, skipSelection, expanded, firstFocus, viewModel, selectedCategory, search, pendingAction, pinVisible, 0),
                        true
                    )
                )
            }
            else -> {
                // Carregando e ainda sem categorias
                if (loading.value && categoryList.value.isEmpty()) {
                    scope.item(SeriesLoadingContent.INSTANCE)
                }

                scope.items(
                    categories.size,
                    ListItemAccessor(7, categories),
                    RuntimeCalls.composableLambdaInstance(
                        -1091073711,
                        ResultItemContent(categories, skipSelection, expanded, firstFocus, viewModel, selectedCategory, search, pendingAction, pinVisible, 1),
                        true
                    )
                )
            }
        }
        val unit = Unit

        return unit
    }
}
