/*
 * Builds the activity's root composable as three nested layers chosen by kind, each layer creating
 * a RootContent of the next lower kind as its content. The innermost layer does the work. It keeps
 * a NavHostController that survives recreation through rememberSaveable and gets IptvViewModel
 * from the current ViewModelStoreOwner. It turns the model's status and errorMessage streams into
 * state and runs StatusEffect in a LaunchedEffect keyed on status. It also emits a full-size
 * layout node that hosts NavGraph, and shows an AlertDialog while an error message is present.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui

import android.os.Bundle
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.node.ComposeUiNodeCalls.updateCompositeKeyHash
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.RuntimeInternals
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableCalls
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.LayoutInternals
import androidx.compose.material3.Material3Calls
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.ViewModelCalls
import androidx.navigation.compose.NavigationCalls
import app.iptv2.IptvViewModel
import app.theme.Theme
import com.welnozo.player.MainActivity
import java.util.Arrays
import androidx.compose.ui.layout.MeasurePolicy

// kind 0: navigation host with the error dialog, 1: surface around it, else: theme around the surface.
class RootContent(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The whole body is skipped when the changed bits report no relevant change and
                // the composer allows skipping; each kind repeats this check.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With an empty inputs array, rememberSaveable never resets its value because
                    // of changed keys, so the controller is replaced only on first composition or
                    // on restore.
                    val navigators = emptyArray<Navigator<*>>()
                    val context = composer.consume(LocalContext) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    // The saver writes the controller's navigation state into a Bundle. Restoring
                    // builds a new controller for the current context and replays that Bundle into
                    // it, so navigation survives recreation.
                    val save: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
                    val restore = { saved: Bundle ->
                        NavigationCalls.createNavController(context).apply { restoreState(saved) }
                    }
                    val saver = Saver(save, restore)
                    // The factory lambda is cached in the composition and rebuilt only on first
                    // composition or when the context instance changes, so it always captures the
                    // current context.
                    val contextChanged = composer.changed(context)
                    var createNavController = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (contextChanged || createNavController === empty) {
                        createNavController = { NavigationCalls.createNavController(context) }
                        composer.updateRememberedValue(createNavController)
                    }
                    // This returns the restored controller when saved state exists, otherwise the
                    // controller built by the factory.
                    val navController = SaveableCalls.rememberSaveable(
                        inputs, saver, createNavController as () -> Any?, composer, 0, 4
                    ) as NavHostController
                    composer.startReplaceableGroup(1729797275)
                    val owner: ViewModelStoreOwner? = ViewModelCalls.currentViewModelStoreOwner(composer)
                    // Without an owner no ViewModel can be scoped, so composition stops here with
                    // an exception.
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // Owners of type HasDefaultViewModelProviderFactory supply their own creation extras; all others get the
                    // shared default.
                    val extras: CreationExtras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    // This fetches the IptvViewModel from the owner's store and creates it on
                    // first request, so each recomposition gets the same instance while the owner
                    // lives.
                    val model: ViewModel = ViewModelCalls.viewModel(IptvViewModel::class, owner, extras, composer)
                    composer.endReplaceableGroup()
                    val viewModel = model as IptvViewModel
                    // Each new status value recomposes this body and becomes the LaunchedEffect
                    // key below.
                    val statusState: MutableState<*> = RuntimeCalls.collectAsState(viewModel.status, composer)
                    val status = statusState.value as String?
                    composer.startReplaceGroup(1653585860)
                    // The effect block is rebuilt only when the state object or the activity
                    // differs by identity (changedInstance), or the view model differs by equality
                    // (changed).
                    val effectChanged = composer.changedInstance(statusState) or composer.changedInstance(activity) or composer.changed(viewModel)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = StatusEffect(statusState, activity, viewModel, null)
                        composer.updateRememberedValue(effect)
                    }
                    val statusEffect = effect as (Any?, Any?) -> Any?
                    composer.endReplaceGroup()
                    // The effect is keyed on status. If status goes from null to some string, the
                    // running coroutine is cancelled and statusEffect starts again; while status
                    // stays equal, the current coroutine keeps running.
                    RuntimeCalls.LaunchedEffect(statusEffect, composer, status)
                    // Layout node filling the whole size that hosts the navigation content.
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    // This is the measure policy a plain Box uses: content aligned to TopStart,
                    // with minimum constraints not passed on to children.
                    val measurePolicy: MeasurePolicy = LayoutInternals.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // Key hash, composition locals and the materialized modifier are read before
                    // the node is opened, so they can be written into it below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier: Modifier = RuntimeInternals.materializeModifier(composer, fillMaxSize)
                    val constructor: Function0<*> = ComposeUiNodeCalls.Constructor
                    // This layout node requires an applier of type Applier; any other applier ends
                    // composition with an exception.
                    if (composer.applier !is Applier<*>) {
                        RuntimeInternals.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the node group; everything emitted until endNode becomes its
                    // children.
                    composer.startReusableNode()
                    // A new node is built from the constructor only when composer.inserting is true;
                    // otherwise useNode() is called instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and resolved composition locals are written into the node.
                    RuntimeCalls.set(ComposeUiNodeCalls.SetMeasurePolicy, composer, measurePolicy)
                    RuntimeCalls.set(ComposeUiNodeCalls.SetResolvedCompositionLocals, composer, localMap)
                    val setCompositeKeyHash: Function2<*, *, *> = ComposeUiNodeCalls.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a write on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    RuntimeCalls.set(ComposeUiNodeCalls.SetModifier, composer, modifier)
                    // The navigation graph becomes this box's content and receives the same view
                    // model and controller.
                    AppCalls.NavGraph(navController, viewModel, composer, 64)
                    composer.endNode()
                    // While the message is non-null the dialog is composed; once it becomes null,
                    // the next recomposition drops the dialog.
                    val errorMessage = RuntimeCalls.collectAsState(viewModel.errorMessage, composer).value as String?
                    if (errorMessage != null) {
                        composer.startReplaceGroup(-1632496740)
                        val viewModelChanged = composer.changed(viewModel)
                        var dismiss = composer.rememberedValue()
                        if (viewModelChanged || dismiss === empty) {
                            // The dismiss callback is remembered per view model, so the dialog
                            // gets the same lambda across recompositions until the model changes.
                            dismiss = DismissCallback(viewModel, 0)
                            composer.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Any?
                        composer.endReplaceGroup()
                        // DialogButton fills the confirm slot and MessageText the body with the
                        // current message. Both are wrapped by rememberComposableLambda under
                        // fixed keys, so their instances stay stable while their captured values
                        // update.
                        Material3Calls.AlertDialog(
                            onDismiss, RuntimeCalls.rememberComposableLambda(-501503748, DialogButton(0, viewModel), composer), null, null,
                            AppComposables.dialogTitle,
                            RuntimeCalls.rememberComposableLambda(-646658111, MessageText(errorMessage, 0), composer), null, 0L, 0L, 0L, 0L, 0.0f,
                            null, composer, 1769520, 16284
                        )
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface fills the screen with the theme background and draws a kind 0
                    // instance as its content.
                    Material3Calls.Surface(
                        Modifier.fillMaxSize(), null, Theme.backgroundColor, 0.0f, null,
                        RuntimeCalls.rememberComposableLambda(-436779470, RootContent(activity, 0), composer), composer, 12582918, 122
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The app theme wraps a kind 1 instance, so the full nesting is theme, then
                    // surface, then navigation host with error dialog.
                    Theme.appTheme(RuntimeCalls.rememberComposableLambda(-1900293395, RootContent(activity, 1), composer), composer, 6)
                }
            }
        }
    }
}
