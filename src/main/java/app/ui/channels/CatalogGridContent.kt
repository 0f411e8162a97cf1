/*
 * Fills a lazy grid or list for a catalog screen. The constructor overload used fixes kind, and
 * invoke reads it to add items in order. In the grid kinds, a continue-watching section comes from
 * list and a recently-added section from sections. Each appears only when the query text is empty,
 * loading is over and its source is non-empty. The category header and one item per row follow in
 * every case. In the list kind, a placeholder may come first, then one item per channel. Every
 * state object is handed on unchanged to the section and item composables.
 */
package app.ui.channels

import app.iptv2.IptvViewModel
import grid.FullLineSpan
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.item
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.item
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester

/**
 * One class serves three screens chosen by kind. Kinds 0 and 1 build grids (span tags 9–11 and
 * 12–14), and other kinds build a lazy channel list. Fields are typed loosely because each kind
 * stores different types in the same slot.
 */
class CatalogGridContent: (Any?) -> Any? {

    /**
     * Only the three public overloads set this, so it is always 0, 1 or 2. invoke's else branch
     * serves 2.
     */
    val kind: Int
    /**
     * In kinds 0 and 1 this is the continue-watching source and is cast to ArrayList when read.
     */
    val list: List<*>
    /**
     * In kinds 0 and 1 an empty String here is required for either extra section to appear.
     */
    val query: MutableState<*>
    /**
     * In the grid kinds a true value hides both extra sections, while the header and rows still
     * appear.
     */
    val isLoading: Boolean
    /**
     * invoke never reads this itself. It is forwarded to every section, header and item
     * composable.
     */
    val isGrid: Boolean
    /**
     * In kinds 0 and 1 this is the recently-added source, cast to List when read.
     */
    val sections: Any?
    val viewModel: IptvViewModel
    /**
     * Only the continue-watching sections and LiveCategoryItem receive this.
     */
    val selection: MutableState<*>
    /**
     * In the grid kinds its size sets how many items follow the header.
     */
    val rows: Any?
    val states: MutableState<*>
    /**
     * Kept untyped and cast back inside invoke, so a wrong type fails there with
     * ClassCastException rather than at construction.
     */
    val navController: Any?
    val stateA: MutableState<*>
    /**
     * stateB reaches only the continue-watching sections and LiveCategoryItem. stateA and states
     * also reach the recently-added sections and the grid items.
     */
    val stateB: MutableState<*>


    /**
     * Kind 0 overload. Its signature differs from the kind 1 overload only in navController coming
     * before viewModel, so argument order alone picks the movie or the series layout.
     */
    constructor(
        isLoading: Boolean,
        list: ArrayList<*>,
        sections: List<*>,
        rows: List<*>,
        query: MutableState<String>,
        isGrid: Boolean,
        selection: MutableState<*>,
        navController: androidx.navigation.NavHostController,
        viewModel: IptvViewModel,
        states: MutableState<*>,
        stateA: MutableState<*>,
        stateB: MutableState<*>
    ) : this(
        kind = 0, list = list, query = query, isLoading = isLoading, isGrid = isGrid,
        sections = sections, viewModel = viewModel, selection = selection, rows = rows,
        states = states, navController = navController, stateA = stateA, stateB = stateB
    )

    /**
     * Kind 1 overload. Swapping viewModel and navController at a call site silently resolves to
     * the kind 0 overload instead.
     */
    constructor(
        isLoading: Boolean,
        list: ArrayList<*>,
        sections: List<*>,
        rows: List<*>,
        query: MutableState<String>,
        isGrid: Boolean,
        selection: MutableState<*>,
        viewModel: IptvViewModel,
        navController: androidx.navigation.NavHostController,
        states: MutableState<*>,
        stateA: MutableState<*>,
        stateB: MutableState<*>
    ) : this(
        kind = 1, list = list, query = query, isLoading = isLoading, isGrid = isGrid,
        sections = sections, viewModel = viewModel, selection = selection, rows = rows,
        states = states, navController = navController, stateA = stateA, stateB = stateB
    )

    /**
     * Kind 2 gives the slots other meanings: query holds a Boolean, list a List, sections and
     * rows FocusRequester values, and navController a MutableIntState.
     */
    constructor(
        list: List<*>,
        query: MutableState<Boolean>,
        isLoading: Boolean,
        isGrid: Boolean,
        sections: FocusRequester,
        viewModel: IptvViewModel,
        selection: MutableState<*>,
        rows: FocusRequester,
        states: MutableState<*>,
        navController: MutableIntState,
        stateA: MutableState<*>,
        stateB: MutableState<*>
    ) : this(
        kind = 2, list = list, query = query, isLoading = isLoading, isGrid = isGrid,
        sections = sections, viewModel = viewModel, selection = selection, rows = rows,
        states = states, navController = navController, stateA = stateA, stateB = stateB
    )

    /**
     * Shared by all public overloads. It stores each argument as given with no type check, so
     * mismatches surface only when invoke casts.
     */
    private constructor(
        kind: Int,
        list: List<*>,
        query: MutableState<*>,
        isLoading: Boolean,
        isGrid: Boolean,
        sections: Any?,
        viewModel: IptvViewModel,
        selection: MutableState<*>,
        rows: Any?,
        states: MutableState<*>,
        navController: Any?,
        stateA: MutableState<*>,
        stateB: MutableState<*>
    ) {
        this.kind = kind
        this.list = list
        this.query = query
        this.isLoading = isLoading
        this.isGrid = isGrid
        this.sections = sections
        this.viewModel = viewModel
        this.selection = selection
        this.rows = rows
        this.states = states
        this.navController = navController
        this.stateA = stateA
        this.stateB = stateB
    }

    /**
     * The scope must be a LazyGridScope for kinds 0 and 1 and a LazyListScope otherwise, or the
     * cast throws. Items appear on screen in the order they are added here.
     */
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val gridScope = scope as LazyGridScope
                val tag = query.value as String
                val nav = this.navController as androidx.navigation.NavHostController
                // Seções extras só sem busca e fora do carregamento
                if (tag.isEmpty() && !isLoading) {
                    val items = this.list as ArrayList<*>
                    if (!items.isEmpty()) {
                        // FullLineSpan makes the section take a whole grid line, tagged 9 here and
                        // 10 for the next section.
                        gridScope.item(
                            FullLineSpan(9),
                            RuntimeCalls.composableLambdaInstance(614065832, movieContinueWatchingSection(
                                items,
                                isGrid,
                                selection,
                                nav,
                                viewModel,
                                states,
                                stateA,
                                stateB
                            ), true)
                        )
                    }
                }
                // This check is separate from the first section's, so an empty continue-watching
                // list does not block this one. For example, an empty query, an empty list and
                // three sections entries add only this section, then the header and the rows.
                if ((query.value as String).isEmpty() && !isLoading) {
                    val recent = this.sections as List<*>
                    if (!recent.isEmpty()) {
                        gridScope.item(
                            FullLineSpan(10),
                            RuntimeCalls.composableLambdaInstance(-1095077487, movieRecentlyAddedSection(
                                isGrid,
                                recent,
                                viewModel,
                                nav,
                                states,
                                stateA
                            ), true)
                        )
                    }
                }
                // The header is added whatever the query or loading flag, so a search with no rows
                // still shows it with nothing below.
                gridScope.item(
                    FullLineSpan(11),
                    RuntimeCalls.composableLambdaInstance(1192259619, CategoryHeader(
                        isGrid,
                        0
                    ), true)
                )
                val items = this.rows as List<*>
                // One grid item per row, using ListItemAccessor tag 5 and GridItemContent variant
                // 1. Kind 1 uses tag 14 and variant 3.
                gridScope.items(
                    items.size,
                    ListItemAccessor(5, items),
                    RuntimeCalls.composableLambdaInstance(699646206, GridItemContent(
                        items,
                        viewModel,
                        isGrid,
                        nav,
                        states,
                        stateA,
                        1
                    ), true)
                )
            }
            // Same layout as kind 0 for the series grid, with span tags 12–14 and the series sections.
            1 -> {
                val gridScopeMovies = scope as LazyGridScope
                val tagMovies = query.value as String
                val nav = this.navController as androidx.navigation.NavHostController
                // Seções extras só sem busca e fora do carregamento
                if (tagMovies.isEmpty() && !isLoading) {
                    val items = this.list as ArrayList<*>
                    if (!items.isEmpty()) {
                        gridScopeMovies.item(
                            FullLineSpan(12),
                            RuntimeCalls.composableLambdaInstance(1797837376, seriesContinueWatchingSection(
                                items,
                                isGrid,
                                selection,
                                nav,
                                viewModel,
                                states,
                                stateA,
                                stateB
                            ), true)
                        )
                    }
                }
                if ((query.value as String).isEmpty() && !isLoading) {
                    val recent = this.sections as List<*>
                    if (!recent.isEmpty()) {
                        gridScopeMovies.item(
                            FullLineSpan(13),
                            RuntimeCalls.composableLambdaInstance(88694057, RecentlyAddedSeriesSection(
                                isGrid,
                                recent,
                                viewModel,
                                nav,
                                states,
                                stateA
                            ), true)
                        )
                    }
                }
                // Header variant 1, where kind 0 passes 0.
                gridScopeMovies.item(
                    FullLineSpan(14),
                    RuntimeCalls.composableLambdaInstance(-1918936133, CategoryHeader(
                        isGrid,
                        1
                    ), true)
                )
                val items = this.rows as List<*>
                gridScopeMovies.items(
                    items.size,
                    ListItemAccessor(14, items),
                    RuntimeCalls.composableLambdaInstance(699646206, GridItemContent(
                        items,
                        viewModel,
                        isGrid,
                        nav,
                        states,
                        stateA,
                        3
                    ), true)
                )
            }
            else -> {
                // Kind 2 lands here, and the scope must be a LazyListScope.
                val lazyScope = scope as LazyListScope
                // In this kind query holds a Boolean that gates the placeholder. The isLoading
                // field is passed on to LiveCategoryItem instead.
                val loading = query.value as Boolean
                val channels = this.list as List<*>
                // The placeholder is added only when the flag is true and there are no channels.
                // Once channels exist it is dropped, even if the flag stays true. For example, a
                // true flag with 0 channels yields the placeholder as the only item.
                if (loading && channels.isEmpty()) {
                    lazyScope.item(LoadingContent.INSTANCE)
                }

                // The FocusRequester and MutableIntState values are cast back out of sections,
                // rows and navController and passed to LiveCategoryItem with every state.
                lazyScope.items(
                    channels.size,
                    ListItemAccessor(9, channels),
                    RuntimeCalls.composableLambdaInstance(-1091073711, LiveCategoryItem(
                        channels,
                        isLoading,
                        isGrid,
                        this.sections as FocusRequester,
                        viewModel,
                        selection,
                        this.rows as FocusRequester,
                        states,
                        this.navController as MutableIntState,
                        stateA,
                        stateB
                    ), true)
                )
            }
        }
        return Unit
    }
}
