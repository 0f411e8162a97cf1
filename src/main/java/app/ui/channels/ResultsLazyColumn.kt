package app.ui.channels

import app.iptv2.IptvViewModel
import androidx.compose.runtime.MutableState
import x.b
import x.c
import androidx.compose.runtime.RuntimeCalls

class ResultsLazyColumn(
    val items: ArrayList<*>,
    val loading: MutableState<Boolean>,
    val categories: MutableState<List<*>>,
    val saveStatePrefix: Boolean,
    val filtersExpanded: Boolean,
    val filterLabel: i0.s_2,
    val infiniteRef: IptvViewModel,
    val selectedId: MutableState<*>,
    val query: MutableState<*>,
    val sortMode: MutableState<*>,
    val filterVisible: MutableState<*>,
    val kind: Int
): (Any?) -> Any? {

    /**
     * The two kinds differ only in the loading placeholder, the ListItemAccessor tag (5 vs 7) and the
     * ResultItemContent variant (0 vs 1).
     */
    override fun invoke(value: Any?): Any? {
        val scope = value as x.y_2
        when (kind) {
            0 -> {
                // Carregando e ainda sem categorias
                if (loading.value && categories.value.isEmpty()) {
                    // The placeholder goes ahead of the items. It appears only while loading with
                    // no categories yet. If items is also empty, the placeholder is the only
                    // entry.
                    scope.b(LoadingContent.INSTANCE)
                }

                scope.c(
                    items.size,
                    ListItemAccessor(5, items),
                    RuntimeCalls.composableLambdaInstance(
                        -1091073711,
                        ResultItemContent(items, saveStatePrefix, filtersExpanded, filterLabel, infiniteRef, selectedId, query, sortMode, filterVisible, 0),
                        true
                    )
                )
            }
            else -> {
                // Carregando e ainda sem categorias
                if (loading.value && categories.value.isEmpty()) {
                    scope.b(SeriesLoadingContent.INSTANCE)
                }

                scope.c(
                    items.size,
                    ListItemAccessor(7, items),
                    RuntimeCalls.composableLambdaInstance(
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
