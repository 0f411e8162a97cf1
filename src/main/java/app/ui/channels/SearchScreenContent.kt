package app.ui.channels

import R.*
import androidx.compose.ui.Modifier
import app.iptv2.IptvViewModel as SearchViewModel
import app.ui2.ActionHandler as SearchResultsContent
import app.ui.theme.AppColors
import t2.*
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

class SearchScreenContent(
    val onItemClick: G1.Q_2,
    val searchUseCase: SearchViewModel,
    val textFieldStyle: FocusRequester,
    val queryState: R.I0_2<String>,
    val resultsState: R.I0_2<t2.K_2?>
) : K2.p_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as R.t_2
        val flags = (p2 as Number).toInt()
        // The whole body is skipped only when the low two bits of flags equal 2 and c.t() returns
        // true.
        if ((flags and 3) == 2 && c.t()) {
            c.x()
        } else {
            val modifier = Modifier
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // The same 24f is the column argument and the height of the spacer after the search
            // row, so changing it changes both gaps.
            val spacing = 24f
            val columnModifier = androidx.compose.foundation.layout.LayoutCalls.padding(fillMaxSize, spacing)
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val columnPolicy = androidx.compose.foundation.layout.LayoutInternals.columnMeasurePolicy(verticalArrangement, Alignment.Start, c, 0)
            val columnHash = c.E()
            val columnLocals = c.A()
            val columnMaterialized = RuntimeInternals.materializeModifier(c, columnModifier)
            val nodeFactory = ComposeUiNodeCalls.Constructor
            // A layout node can only be emitted with the UI applier
            if (c.v() !is R.e_2) {
                R.d_2.y()
                throw NullPointerException()
            }
            c.s()
            if (c.l()) {
                c.w(nodeFactory)
            } else {
                c.B()
            }
            val setMeasurePolicy = ComposeUiNodeCalls.SetMeasurePolicy
            R.d_2.J(setMeasurePolicy, c, columnPolicy)
            val setLocals = ComposeUiNodeCalls.SetResolvedCompositionLocals
            R.d_2.J(setLocals, c, columnLocals)
            val setCompositeHash = ComposeUiNodeCalls.SetCompositeKeyHash
            // The hash setter runs for every new node. On later passes it runs only when the
            // stored value differs from the hash read above, so an unchanged hash skips the write.
            if (c.l() || c.f() != columnHash) {
                ComposeUiNodeCalls.updateCompositeKeyHash(columnHash, c, columnHash, setCompositeHash)
            }
            val setModifier = ComposeUiNodeCalls.SetModifier
            R.d_2.J(setModifier, c, columnMaterialized)

            val rowModifier = modifier.fillMaxWidth(1.0f)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = androidx.compose.foundation.layout.LayoutInternals.rowMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Start, centerVertically, c, 48
            )
            val rowHash = c.E()
            val rowLocals = c.A()
            val rowMaterialized = RuntimeInternals.materializeModifier(c, rowModifier)
            if (c.v() !is R.e_2) {
                R.d_2.y()
                throw NullPointerException()
            }
            c.s()
            if (c.l()) {
                c.w(nodeFactory)
            } else {
                c.B()
            }
            R.d_2.J(setMeasurePolicy, c, rowPolicy)
            R.d_2.J(setLocals, c, rowLocals)
            if (c.l() || c.f() != rowHash) {
                ComposeUiNodeCalls.updateCompositeKeyHash(rowHash, c, rowHash, setCompositeHash)
            }
            R.d_2.J(setModifier, c, rowMaterialized)
            val leadingIcon = Icons.Filled.Search
            val accent = AppColors.Accent
            androidx.compose.material3.Material3Calls.Icon(
                leadingIcon, null, androidx.compose.foundation.layout.LayoutCalls.size(modifier, 28f), accent, c, 432, 0
            )
            androidx.compose.foundation.layout.LayoutCalls.Spacer(c, androidx.compose.foundation.layout.LayoutCalls.width(12f))

            val boxModifier = androidx.compose.foundation.layout.LayoutInternals.rowWeight(Modifier, 1f)
            val boxPolicy = androidx.compose.foundation.layout.LayoutInternals.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = c.E()
            val boxLocals = c.A()
            val boxMaterialized = RuntimeInternals.materializeModifier(c, boxModifier)
            if (c.v() !is R.e_2) {
                R.d_2.y()
                throw NullPointerException()
            }
            c.s()
            if (c.l()) {
                c.w(nodeFactory)
            } else {
                c.B()
            }
            R.d_2.J(setMeasurePolicy, c, boxPolicy)
            R.d_2.J(setLocals, c, boxLocals)
            if (c.l() || c.f() != boxHash) {
                ComposeUiNodeCalls.updateCompositeKeyHash(boxHash, c, boxHash, setCompositeHash)
            }
            R.d_2.J(setModifier, c, boxMaterialized)

            val query = queryState
            val queryText = query.getValue() as String
            c.K(916168932)
            val viewModel = searchUseCase
            val viewModelChanged = c.k(viewModel)
            // The stored lambda is rebuilt only when searchUseCase changed by c.k or the slot
            // still holds R.s_2.a. A change to queryState or resultsState alone keeps the lambda
            // built with the earlier instances.
            var onQueryChange: Any? = c.f()
            val empty = R.s_2.a
            val results = resultsState
            if (viewModelChanged || onQueryChange === empty) {
                onQueryChange = SearchQueryLambda(viewModel, query, results, 1)
                c.D(onQueryChange)
            }
            val onQueryChangeFn = onQueryChange as K2.l_2
            c.C()
            val resultsValue: R.T1_2 = results
            AppScreens.placeholderTextField(
                24960, 8, onQueryChangeFn, c, textFieldStyle, queryText,
                "Buscar canais, filmes, séries...", false
            )
            c.I()
            c.I()
            androidx.compose.foundation.layout.LayoutCalls.Spacer(c, androidx.compose.foundation.layout.LayoutCalls.height(modifier, spacing))

            // A null result selects the empty-state branch with the prompt text. A non-null value
            // must be a t2.K_2 whose d, e and f fields are Lists, or the casts below throw.
            if ((resultsValue.getValue() as t2.K_2?) != null) {
                c.K(-681868813)
                val triple = (resultsValue.getValue() as t2.K_2?)!!
                val firstList = triple.d as List<*>
                val secondList = triple.e as List<*>
                val thirdList = triple.f as List<*>
                // Each c.K(key) in both branches is matched by a c.C() before the branch ends, and
                // the two branches use different keys.
                c.K(-853277074)
                val firstChanged = c.k(firstList)
                val navController = onItemClick
                // The non-short-circuit `or` runs all four c.k checks on every pass. A change in
                // any of the three lists or in onItemClick rebuilds SearchResultsContent.
                val anyChanged = firstChanged or c.k(navController) or c.k(secondList) or c.k(thirdList)
                var listContent: Any? = c.f()
                if (anyChanged || listContent === empty) {
                    val content = SearchResultsContent(firstList, secondList, thirdList, navController, 3)
                    c.D(content)
                    listContent = content
                }
                val listContentFn = listContent as K2.l_2
                c.C()
                androidx.compose.foundation.lazy.LazyListCalls.LazyColumn(null, null, null, null, null, null, false, listContentFn, c, 0, 255)
                c.C()
            } else {
                c.K(-679139418)
                // The empty state is centred inside a fillMaxSize box rather than the
                // modifier-sized box used for the search row.
                val emptyBoxPolicy = androidx.compose.foundation.layout.LayoutInternals.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val emptyBoxHash = c.E()
                val emptyBoxLocals = c.A()
                val emptyBoxMaterialized = RuntimeInternals.materializeModifier(c, fillMaxSize)
                if (c.v() !is R.e_2) {
                    R.d_2.y()
                    throw NullPointerException()
                }
                c.s()
                if (c.l()) {
                    c.w(nodeFactory)
                } else {
                    c.B()
                }
                R.d_2.J(setMeasurePolicy, c, emptyBoxPolicy)
                R.d_2.J(setLocals, c, emptyBoxLocals)
                if (c.l() || c.f() != emptyBoxHash) {
                    ComposeUiNodeCalls.updateCompositeKeyHash(emptyBoxHash, c, emptyBoxHash, setCompositeHash)
                }
                R.d_2.J(setModifier, c, emptyBoxMaterialized)
                val emptyColumnPolicy = androidx.compose.foundation.layout.LayoutInternals.columnMeasurePolicy(
                    verticalArrangement, Alignment.CenterHorizontally, c, 48
                )
                val emptyColumnHash = c.E()
                val emptyColumnLocals = c.A()
                val emptyColumnMaterialized = RuntimeInternals.materializeModifier(c, modifier)
                if (c.v() !is R.e_2) {
                    R.d_2.y()
                    throw NullPointerException()
                }
                c.s()
                if (c.l()) {
                    c.w(nodeFactory)
                } else {
                    c.B()
                }
                R.d_2.J(setMeasurePolicy, c, emptyColumnPolicy)
                R.d_2.J(setLocals, c, emptyColumnLocals)
                if (c.l() || c.f() != emptyColumnHash) {
                    ComposeUiNodeCalls.updateCompositeKeyHash(emptyColumnHash, c, emptyColumnHash, setCompositeHash)
                }
                R.d_2.J(setModifier, c, emptyColumnMaterialized)
                val emptyIcon = Icons.Filled.Search
                val muted = AppColors.Muted
                androidx.compose.material3.Material3Calls.Icon(
                    emptyIcon, null, androidx.compose.foundation.layout.LayoutCalls.size(modifier, 64f), muted, c, 432, 0
                )
                androidx.compose.foundation.layout.LayoutCalls.Spacer(c, androidx.compose.foundation.layout.LayoutCalls.height(modifier, 16f))
                androidx.compose.material3.Material3Calls.Text(
                    "Digite para buscar", null, muted, t0.c_2.E(16), null, 0L, null, 0L, 0,
                    false, 0, 0, null, c, 3078, 0, 131058
                )
                c.I()
                c.I()
                c.C()
            }
            c.I()
        }
        return t2.M_2.a
    }
}
