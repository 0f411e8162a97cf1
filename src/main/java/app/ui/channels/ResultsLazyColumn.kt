package app.ui.channels

import app.iptv2.IptvViewModel
import keys.ListItemKey
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.item
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester

class ResultsLazyColumn(
    val items: ArrayList<*>,
    val loading: R.I0_2<Boolean>,
    val categories: R.I0_2<List<*>>,
    val saveStatePrefix: Boolean,
    val filtersExpanded: Boolean,
    val filterLabel: FocusRequester,
    val infiniteRef: IptvViewModel,
    val selectedId: R.I0_2<*>,
    val query: R.I0_2<*>,
    val sortMode: R.I0_2<*>,
    val filterVisible: R.I0_2<*>,
    val kind: Int
): (Any?) -> Any? {

    /**
     * The two kinds differ only in the loading placeholder, the ListItemKey tag (5 vs 7) and the
     * ResultItemContent variant (0 vs 1).
     */
    override fun invoke(value: Any?): Any? {
        val scope = value as LazyListScope
        when (kind) {
            0 -> {
                // Carregando e ainda sem categorias
                if (loading.value && categories.value.isEmpty()) {
                    // The placeholder goes ahead of the items. It appears only while loading with
                    // no categories yet. If items is also empty, the placeholder is the only
                    // entry.
                    scope.item(LoadingContent.INSTANCE)
                }

                scope.items(
                    items.size,
                    ListItemKey(5, items),
                    Z.b_2(
                        -1091073711,
                        ResultItemContent(items, saveStatePrefix, filtersExpanded, filterLabel, infiniteRef, selectedId, query, sortMode, filterVisible, 0),
                        true
                    )
                )
            }
            else -> {
                // Carregando e ainda sem categorias
                if (loading.value && categories.value.isEmpty()) {
                    scope.item(SecondaryLoadingContent.INSTANCE)
                }

                scope.items(
                    items.size,
                    ListItemKey(7, items),
                    Z.b_2(
                        -1091073711,
                        ResultItemContent(items, saveStatePrefix, filtersExpanded, filterLabel, infiniteRef, selectedId, query, sortMode, filterVisible, 1),
                        true
                    )
                )
            }
        }
        val unit = Unit

        return unit
    }
}
