package app.ui.channels

import app.iptv2.IptvViewModel
import keys.ListItemKey
import x.b
import x.c

class ResultsLazyColumn(
    val categories: ArrayList<*>,
    val loading: R.I0_2<Boolean>,
    val categoryList: R.I0_2<List<*>>,
    val skipSelection: Boolean,
    val expanded: Boolean,
    val firstFocus: i0.s_2,
    val viewModel: IptvViewModel,
    val selectedCategory: R.I0_2<*>,
    val search: R.I0_2<*>,
    val pendingAction: R.I0_2<*>,
    val pinVisible: R.I0_2<*>,
    val kind: Int
): (Any?) -> Any? {

    /**
     * The two kinds differ only in the loading placeholder, the ListItemKey tag (5 vs 7) and the
     * ResultItemContent variant (0 vs 1).
     */
    override fun invoke(value: Any?): Any? {
        val scope = value as x.y_2
        when (kind) {
            0 -> {
                // Carregando e ainda sem categorias
                if (loading.value && categoryList.value.isEmpty()) {
                    // The placeholder goes ahead of the categories. It appears only while loading with
                    // no categoryList yet. If categories is also empty, the placeholder is the only
                    // entry.
                    scope.b(LoadingContent.INSTANCE)
                }

                scope.c(
                    categories.size,
                    ListItemKey(5, categories),
                    Z.b_2(
                        -1091073711,
                        ResultItemContent(categories, skipSelection, expanded, firstFocus, viewModel, selectedCategory, search, pendingAction, pinVisible, 0),
                        true
                    )
                )
            }
            else -> {
                // Carregando e ainda sem categorias
                if (loading.value && categoryList.value.isEmpty()) {
                    scope.b(SecondaryLoadingContent.INSTANCE)
                }

                scope.c(
                    categories.size,
                    ListItemKey(7, categories),
                    Z.b_2(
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
