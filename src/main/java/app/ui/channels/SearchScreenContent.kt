/*
 * Builds the search screen: a padded full-size column holds a row with a search icon and a query
 * text field, then a gap, then either a lazy list of results or a centered empty-state prompt.
 * Every layout node follows the same sequence: start a reusable node, create it while inserting or
 * reuse it otherwise, then set the measure policy, the composition locals, the key hash and the
 * modifier, and later close it with endNode in reverse order of opening. The field text comes from
 * queryState, and whether resultsState holds null picks the branch.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.channels

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import app.iptv2.IptvViewModel
import app.ui.ActionHandler
import app.ui.theme.AppColors
import androidx.compose.ui.unit.sp
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

/**
 * Keeps what the screen needs between recompositions: queryState supplies the field text, and
 * resultsState holds either null or a Triple of three lists that selects the result branch.
 */
class SearchScreenContent(
    val navController: androidx.navigation.NavHostController,
    val viewModel: IptvViewModel,
    val focusRequester: FocusRequester,
    val queryState: MutableState<String>,
    val resultsState: MutableState<Triple<*, *, *>?>
) : (Any?, Any?) -> Any? {
    /**
     * The composer and change flags arrive untyped and are cast first, so a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as Composer
        val flags = (p2 as Number).toInt()
        // The whole body is skipped only when the low two bits of flags equal 2 and c.skipping returns
        // true.
        if ((flags and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // The bare Modifier is the base for the row, both icon sizes, two of the spacers and
            // the empty-state column.
            val modifier = Modifier
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val spacing = 24f
            // Full size first, then padding of 24. The unpadded fillMaxSize is reused later for
            // the empty-state box, and spacing is reused for the gap under the row.
            val columnModifier = androidx.compose.foundation.layout.LayoutCalls.padding(fillMaxSize, spacing)
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            // The outer column stacks its children from the top and aligns them to the start edge.
            val columnPolicy = androidx.compose.foundation.layout.LayoutInternals.columnMeasurePolicy(verticalArrangement, Alignment.Start, c, 0)
            val columnHash = c.compoundKeyHash
            val columnLocals = c.currentCompositionLocalMap
            val columnMaterialized = RuntimeInternals.materializeModifier(c, columnModifier)
            // One node factory serves every layout node emitted here.
            val nodeFactory = ComposeUiNodeCalls.Constructor
            // A layout node can only be emitted with the UI applier
            if (c.applier !is Applier<*>) {
                androidx.compose.runtime.RuntimeInternals.invalidApplier()
                throw NullPointerException()
            }
            // While inserting, a fresh node is created from the factory; on later passes the
            // existing node is reused, and the setters below update it.
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(nodeFactory)
            } else {
                c.useNode()
            }
            // These four setter references are fetched once and reused for the row, the box and
            // the empty-state nodes.
            val setMeasurePolicy = ComposeUiNodeCalls.SetMeasurePolicy
            RuntimeCalls.set(setMeasurePolicy, c, columnPolicy)
            val setLocals = ComposeUiNodeCalls.SetResolvedCompositionLocals
            RuntimeCalls.set(setLocals, c, columnLocals)
            val setCompositeHash = ComposeUiNodeCalls.SetCompositeKeyHash
            // The key hash is pushed to the node only on insertion, or when the remembered slot
            // value differs from the current compoundKeyHash.
            if (c.inserting || c.rememberedValue() != columnHash) {
                ComposeUiNodeCalls.updateCompositeKeyHash(columnHash, c, columnHash, setCompositeHash)
            }
            val setModifier = ComposeUiNodeCalls.SetModifier
            RuntimeCalls.set(setModifier, c, columnMaterialized)

            // The row spans the full width, places its children from the start and centers them
            // vertically.
            val rowModifier = modifier.fillMaxWidth(1.0f)
            val centerVertically = Alignment.CenterVertically
            val rowPolicy = androidx.compose.foundation.layout.LayoutInternals.rowMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Start, centerVertically, c, 48
            )
            val rowHash = c.compoundKeyHash
            val rowLocals = c.currentCompositionLocalMap
            val rowMaterialized = RuntimeInternals.materializeModifier(c, rowModifier)
            if (c.applier !is Applier<*>) {
                androidx.compose.runtime.RuntimeInternals.invalidApplier()
                throw NullPointerException()
            }
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(nodeFactory)
            } else {
                c.useNode()
            }
            RuntimeCalls.set(setMeasurePolicy, c, rowPolicy)
            RuntimeCalls.set(setLocals, c, rowLocals)
            if (c.inserting || c.rememberedValue() != rowHash) {
                ComposeUiNodeCalls.updateCompositeKeyHash(rowHash, c, rowHash, setCompositeHash)
            }
            RuntimeCalls.set(setModifier, c, rowMaterialized)
            val leadingIcon = Icons.Filled.Search
            val accent = AppColors.Accent
            androidx.compose.material3.Material3Calls.Icon(
                leadingIcon, null, androidx.compose.foundation.layout.LayoutCalls.size(modifier, 28f), accent, c, 432, 0
            )
            androidx.compose.foundation.layout.LayoutCalls.Spacer(c, androidx.compose.foundation.layout.LayoutCalls.width(12f))

            // Weight 1 gives the box the width the row has left after the 28-size icon and the
            // 12-wide spacer, so the text field stretches to the row's end.
            val boxModifier = androidx.compose.foundation.layout.LayoutInternals.rowWeight(Modifier, 1f)
            val boxPolicy = androidx.compose.foundation.layout.LayoutInternals.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = c.compoundKeyHash
            val boxLocals = c.currentCompositionLocalMap
            val boxMaterialized = RuntimeInternals.materializeModifier(c, boxModifier)
            if (c.applier !is Applier<*>) {
                androidx.compose.runtime.RuntimeInternals.invalidApplier()
                throw NullPointerException()
            }
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(nodeFactory)
            } else {
                c.useNode()
            }
            RuntimeCalls.set(setMeasurePolicy, c, boxPolicy)
            RuntimeCalls.set(setLocals, c, boxLocals)
            if (c.inserting || c.rememberedValue() != boxHash) {
                ComposeUiNodeCalls.updateCompositeKeyHash(boxHash, c, boxHash, setCompositeHash)
            }
            RuntimeCalls.set(setModifier, c, boxMaterialized)

            val query = queryState
            // The current query text is read before the field is built, so the field shows what
            // queryState holds.
            val queryText = query.getValue() as String
            c.startReplaceGroup(916168932)
            val viewModelChanged = c.changed(viewModel)
            // The stored lambda is rebuilt only when viewModel changed by c.changed or the slot
            // still holds Composer.Empty. A change to queryState or resultsState alone keeps the lambda
            // built with the earlier instances.
            var onQueryChange: Any? = c.rememberedValue()
            val empty = Composer.Empty
            val results = resultsState
            if (viewModelChanged || onQueryChange === empty) {
                // SearchQueryLambda receives viewModel and both states; what it does with a new
                // query is decided there.
                onQueryChange = SearchQueryLambda(viewModel, query, results, 1)
                c.updateRememberedValue(onQueryChange)
            }
            val onQueryChangeFn = onQueryChange as (Any?) -> Any?
            c.endReplaceGroup()
            val resultsValue: State<*> = results
            // The field receives the remembered change callback, the shared focusRequester, the
            // current text and a placeholder label.
            AppScreens.placeholderTextField(
                24960, 8, onQueryChangeFn, c, focusRequester, queryText,
                "Buscar canais, filmes, séries...", false
            )
            // The first endNode closes the weighted box and the second closes the row; the outer
            // column stays open for the gap and the results.
            c.endNode()
            c.endNode()
            // This vertical gap uses the same 24 as the column padding.
            androidx.compose.foundation.layout.LayoutCalls.Spacer(c, androidx.compose.foundation.layout.LayoutCalls.height(modifier, spacing))

            // A null result selects the empty-state branch with the prompt text. A non-null value
            // must be a Triple whose first, second and third fields are Lists, or the casts below throw.
            if ((resultsValue.getValue() as Triple<*, *, *>?) != null) {
                c.startReplaceGroup(-681868813)
                // resultsState is read a second time here, and the !! relies on it still being
                // non-null as it was at the check above.
                val triple = (resultsValue.getValue() as Triple<*, *, *>?)!!
                val firstList = triple.first as List<*>
                val secondList = triple.second as List<*>
                val thirdList = triple.third as List<*>
                // Each c.startReplaceGroup(key) in both branches is matched by a c.endReplaceGroup() before the branch ends, and
                // the two branches use different keys.
                c.startReplaceGroup(-853277074)
                val firstChanged = c.changed(firstList)
                // The non-short-circuit `or` runs all four c.changed checks on every pass. A change in
                // any of the three lists or in navController rebuilds ActionHandler.
                val anyChanged = firstChanged or c.changed(navController) or c.changed(secondList) or c.changed(thirdList)
                var listContent: Any? = c.rememberedValue()
                if (anyChanged || listContent === empty) {
                    // ActionHandler receives the three lists and navController and becomes the
                    // LazyColumn content lambda.
                    val content = ActionHandler(firstList, secondList, thirdList, navController, 3)
                    c.updateRememberedValue(content)
                    listContent = content
                }
                val listContentFn = listContent as (Any?) -> Any?
                c.endReplaceGroup()
                androidx.compose.foundation.lazy.LazyListCalls.LazyColumn(null, null, null, null, null, null, false, listContentFn, c, 0, 255)
                c.endReplaceGroup()
            } else {
                c.startReplaceGroup(-679139418)
                // Empty state: the box fills the available space and centers its child.
                val emptyBoxPolicy = androidx.compose.foundation.layout.LayoutInternals.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val emptyBoxHash = c.compoundKeyHash
                val emptyBoxLocals = c.currentCompositionLocalMap
                val emptyBoxMaterialized = RuntimeInternals.materializeModifier(c, fillMaxSize)
                if (c.applier !is Applier<*>) {
                    androidx.compose.runtime.RuntimeInternals.invalidApplier()
                    throw NullPointerException()
                }
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(nodeFactory)
                } else {
                    c.useNode()
                }
                RuntimeCalls.set(setMeasurePolicy, c, emptyBoxPolicy)
                RuntimeCalls.set(setLocals, c, emptyBoxLocals)
                if (c.inserting || c.rememberedValue() != emptyBoxHash) {
                    ComposeUiNodeCalls.updateCompositeKeyHash(emptyBoxHash, c, emptyBoxHash, setCompositeHash)
                }
                RuntimeCalls.set(setModifier, c, emptyBoxMaterialized)
                // The inner column centers its children horizontally, so the icon, gap and prompt
                // sit in the middle of the empty area.
                val emptyColumnPolicy = androidx.compose.foundation.layout.LayoutInternals.columnMeasurePolicy(
                    verticalArrangement, Alignment.CenterHorizontally, c, 48
                )
                val emptyColumnHash = c.compoundKeyHash
                val emptyColumnLocals = c.currentCompositionLocalMap
                val emptyColumnMaterialized = RuntimeInternals.materializeModifier(c, modifier)
                if (c.applier !is Applier<*>) {
                    androidx.compose.runtime.RuntimeInternals.invalidApplier()
                    throw NullPointerException()
                }
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(nodeFactory)
                } else {
                    c.useNode()
                }
                RuntimeCalls.set(setMeasurePolicy, c, emptyColumnPolicy)
                RuntimeCalls.set(setLocals, c, emptyColumnLocals)
                if (c.inserting || c.rememberedValue() != emptyColumnHash) {
                    ComposeUiNodeCalls.updateCompositeKeyHash(emptyColumnHash, c, emptyColumnHash, setCompositeHash)
                }
                RuntimeCalls.set(setModifier, c, emptyColumnMaterialized)
                val emptyIcon = Icons.Filled.Search
                val muted = AppColors.Muted
                androidx.compose.material3.Material3Calls.Icon(
                    emptyIcon, null, androidx.compose.foundation.layout.LayoutCalls.size(modifier, 64f), muted, c, 432, 0
                )
                androidx.compose.foundation.layout.LayoutCalls.Spacer(c, androidx.compose.foundation.layout.LayoutCalls.height(modifier, 16f))
                // The prompt is muted at 16 sp, matching the 64-size muted icon above it.
                androidx.compose.material3.Material3Calls.Text(
                    "Digite para buscar", null, muted, 16.sp, null, 0L, null, 0L, 0,
                    false, 0, 0, null, c, 3078, 0, 131058
                )
                // Closes the inner column and then the box, before the empty-state replace group
                // ends.
                c.endNode()
                c.endNode()
                c.endReplaceGroup()
            }
            // Closes the outer column opened first, in both branches.
            c.endNode()
        }
        return Unit
    }
}
