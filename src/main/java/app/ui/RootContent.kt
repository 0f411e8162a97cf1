@file:OptIn(InternalComposeApi::class)

package app.ui

import android.os.Bundle
import B0.D_2
import B0.j_2
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableCalls
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.K0_2
import androidx.compose.material3.w0_2
import compose.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.ViewModelCalls
import androidx.navigation.compose.NavigationCalls
import app.iptv2.IptvViewModel
import app.theme.Theme
import com.welnozo.player.MainActivity
import d0.r_2
import java.util.Arrays
import z0.N_2

// kind 0: navigation host with the error dialog, 1: surface around it, else: theme around the surface.
class RootContent(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips this body when the flags report no input change and the composer allows
                // skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navigators = emptyArray<Navigator<*>>()
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    val save: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
                    val restore = { saved: Bundle ->
                        NavigationCalls.createNavController(context).apply { restoreState(saved) }
                    }
                    val saver = Saver(save, restore)
                    val contextChanged = composer.changed(context)
                    var createNavController = composer.rememberedValue()
                    val empty: Any = Composer.Empty
                    // The factory is rebuilt only when the context changes or the slot is still
                    // empty; otherwise the stored one is reused.
                    if (contextChanged || createNavController === empty) {
                        createNavController = { NavigationCalls.createNavController(context) }
                        composer.updateRememberedValue(createNavController)
                    }
                    val navController = SaveableCalls.rememberSaveable(
                        inputs, saver, createNavController as () -> Any?, composer, 0, 4
                    ) as NavHostController
                    composer.startReplaceableGroup(1729797275)
                    val owner: ViewModelStoreOwner? = ViewModelCalls.currentViewModelStoreOwner(composer)
                    // Composing without a ViewModelStoreOwner fails here instead of creating the
                    // view model with no owner.
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // Owners of type HasDefaultViewModelProviderFactory supply their own creation extras; all others get the
                    // shared default.
                    val extras: CreationExtras =
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val model: ViewModel = ViewModelCalls.viewModel(IptvViewModel::class, owner, extras, composer)
                    composer.endReplaceableGroup()
                    val viewModel = model as IptvViewModel
                    val statusState: MutableState<*> = RuntimeCalls.collectAsState(viewModel.status, composer)
                    val status = statusState.value as String?
                    composer.startReplaceGroup(1653585860)
                    // The effect is recreated if the status state, the activity or the view model
                    // changes, so it never captures stale references.
                    val effectChanged = composer.changedInstance(statusState) or composer.changedInstance(activity) or composer.changed(viewModel)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = StatusEffect(statusState, activity, viewModel, null)
                        composer.updateRememberedValue(effect)
                    }
                    val statusEffect = effect as (Any?, Any?) -> Any?
                    composer.endReplaceGroup()
                    // Keyed on the current status, so the effect runs again each time the status
                    // value changes.
                    RuntimeCalls.LaunchedEffect(statusEffect, composer, status)
                    // Layout node filling the whole size that hosts the navigation content.
                    val fillMaxSize: Modifier = k0_2.c
                    val measurePolicy: N_2 = o_2.e(d0.b_2.a, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier: d0.p_2 = r_2.c(composer, fillMaxSize)
                    val constructor: B0.p_2 = B0.k_2.b
                    // This layout node requires an applier of type Applier; any other applier ends
                    // composition with an exception.
                    if (composer.applier !is Applier<*>) {
                        R.RuntimeInternals.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A new node is built from the constructor only when composer.inserting is true;
                    // otherwise B() is called instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeCalls.set(B0.k_2.e, composer, measurePolicy)
                    RuntimeCalls.set(B0.k_2.d, composer, localMap)
                    val setCompositeKeyHash: j_2 = B0.k_2.f
                    // The key hash is written when the node is new or when the stored hash
                    // differs, never on every pass.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        D_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    RuntimeCalls.set(B0.k_2.c, composer, modifier)
                    AppCalls.NavGraph(navController, viewModel, composer, 64)
                    composer.endNode()
                    val errorMessage = RuntimeCalls.collectAsState(viewModel.errorMessage, composer).value as String?
                    if (errorMessage != null) {
                        composer.startReplaceGroup(-1632496740)
                        val viewModelChanged = composer.changed(viewModel)
                        var dismiss = composer.rememberedValue()
                        // The dismiss callback is cached per view model.
                        if (viewModelChanged || dismiss === empty) {
                            dismiss = DismissCallback(viewModel, 0)
                            composer.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Any?
                        composer.endReplaceGroup()
                        w0_2.a(
                            onDismiss, RuntimeCalls.rememberComposableLambda(-501503748, DialogButton(0, viewModel), composer), null, null,
                            AppComposables.dialogTitle,
                            RuntimeCalls.rememberComposableLambda(-646658111, MessageText(errorMessage, 0), composer), null, 0L, 0L, 0L, 0L, 0.0f,
                            null, composer, 1769520, 16284
                        )
                    }
                }
            }
            1 -> {
                // Kind 1 places kind 0 inside a full-size surface with the theme background.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    K0_2.a(
                        k0_2.c, null, Theme.backgroundColor, 0.0f, null,
                        RuntimeCalls.rememberComposableLambda(-436779470, RootContent(activity, 0), composer), composer, 12582918, 122
                    )
                }
            }
            else -> {
                // Kind 2 and higher wrap kind 1 in the app theme, giving theme, then surface, then
                // screen.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Theme.appTheme(RuntimeCalls.rememberComposableLambda(-1900293395, RootContent(activity, 1), composer), composer, 6)
                }
            }
        }
    }
}
