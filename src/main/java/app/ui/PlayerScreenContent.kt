package app.ui

import B.c0_2
import androidx.compose.ui.node.ComposeUiNodeCalls
import androidx.compose.ui.node.ComposeUiNodeCalls.updateCompositeKeyHash
import G1.Q_2
import G1.e0_2
import H1.q_2
import I.A_2
import R.I0_2
import R.J0_2
import R.X0_2
import R.d0_2
import R.s_2
import R.t_2
import R.*
import a0.n_2
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.LayoutInternals
import androidx.compose.material3.Material3Calls
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.S_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.k_2
import androidx.lifecycle.c
import app.iptv2.IptvViewModel
import app.theme.Theme
import com.welnozo.player.MainActivity
import java.util.Arrays
import androidx.compose.ui.layout.MeasurePolicy

// kind 0: player screen with the error dialog, 1: surface around it, else: theme around the surface.
class PlayerScreenContent(
    @JvmField val activity: MainActivity,
    @JvmField val kind: Int,
) : (t_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: t_2, changed: Int) {
        when (kind) {
            0 -> {
                // Skips this body when the flags report no input change and the composer allows
                // skipping.
                if ((changed and 3) == 2 && composer.t()) {
                    composer.x()
                } else {
                    val navigators = emptyArray<e0_2>()
                    val context = composer.y(LocalContext) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    val save = q_2.d
                    val restore = c0_2(10, context)
                    val defaultSaver: A_2 = n_2.a
                    val saver = A_2(save, restore, 12)
                    val contextChanged = composer.k(context)
                    var createNavController = composer.f()
                    val empty: J0_2 = s_2.a
                    // The factory is rebuilt only when the context changes or the slot is still
                    // empty; otherwise the stored one is reused.
                    if (contextChanged || createNavController === empty) {
                        createNavController = A0.d_2(14, context)
                        composer.D(createNavController)
                    }
                    val navController = t0.c_2.Q(
                        inputs, saver, createNavController as () -> Any?, composer, 0, 4
                    ) as Q_2
                    composer.e(1729797275)
                    val owner: Y_2? = C1.b_2.a(composer)
                    // Composing without a ViewModelStoreOwner fails here instead of creating the
                    // view model with no owner.
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    // Owners of type k_2 supply their own creation extras; all others get the
                    // shared default.
                    val extras: B1.c_2 = if (owner is k_2) owner.c() else B1.a_2.b
                    val model: S_2 = t0.c_2.X(IptvViewModel::class, owner, extras, composer)
                    composer.H()
                    val viewModel = model as IptvViewModel
                    val statusState: I0_2<*> = R.d_2.p(viewModel.status, composer)
                    val status = statusState.value as String?
                    composer.K(1653585860)
                    // The effect is recreated if the status state, the activity or the view model
                    // changes, so it never captures stale references.
                    val effectChanged = composer.J(statusState) or composer.J(activity) or composer.k(viewModel)
                    var effect = composer.f()
                    if (effectChanged || effect === empty) {
                        effect = StatusEffect(statusState, activity, viewModel, null)
                        composer.D(effect)
                    }
                    val statusEffect = effect as (Any?, Any?) -> Any?
                    composer.C()
                    // Keyed on the current status, so the effect runs again each time the status
                    // value changes.
                    d0_2.c(statusEffect, composer, status)
                    // Layout node filling the whole size that hosts the navigation content.
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val measurePolicy: MeasurePolicy = LayoutInternals.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.E()
                    val localMap: X0_2 = composer.A()
                    val modifier: Modifier = RuntimeInternals.materializeModifier(composer, fillMaxSize)
                    val constructor: Function0<*> = ComposeUiNodeCalls.Constructor
                    // This layout node requires an applier of type R.e_2; any other applier ends
                    // composition with an exception.
                    if (composer.v() !is R.e_2) {
                        R.d_2.y()
                        throw NullPointerException()
                    }
                    composer.s()
                    // A new node is built from the constructor only when composer.l() is true;
                    // otherwise B() is called instead.
                    if (composer.l()) {
                        composer.w(constructor)
                    } else {
                        composer.B()
                    }
                    R.d_2.J(ComposeUiNodeCalls.SetMeasurePolicy, composer, measurePolicy)
                    R.d_2.J(ComposeUiNodeCalls.SetResolvedCompositionLocals, composer, localMap)
                    val setCompositeKeyHash: Function2<*, *, *> = ComposeUiNodeCalls.SetCompositeKeyHash
                    // The key hash is written when the node is new or when the stored hash
                    // differs, never on every pass.
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    R.d_2.J(ComposeUiNodeCalls.SetModifier, composer, modifier)
                    collections.c_2.a(navController, viewModel, composer, 64)
                    composer.I()
                    val errorMessage = R.d_2.p(viewModel.errorMessage, composer).value as String?
                    if (errorMessage != null) {
                        composer.K(-1632496740)
                        val viewModelChanged = composer.k(viewModel)
                        var dismiss = composer.f()
                        // The dismiss callback is cached per view model.
                        if (viewModelChanged || dismiss === empty) {
                            dismiss = DismissCallback(viewModel, 0)
                            composer.D(dismiss)
                        }
                        val onDismiss = dismiss as () -> Any?
                        composer.C()
                        Material3Calls.AlertDialog(
                            onDismiss, Z.c_2.c(-501503748, DialogButton(0, viewModel), composer), null, null,
                            AppComposables.dialogTitle,
                            Z.c_2.c(-646658111, MessageText(errorMessage, 0), composer), null, 0L, 0L, 0L, 0L, 0.0f,
                            null, composer, 1769520, 16284
                        )
                    }
                }
            }
            1 -> {
                // Kind 1 places kind 0 inside a full-size surface with the theme background.
                if ((changed and 3) == 2 && composer.t()) {
                    composer.x()
                } else {
                    Material3Calls.Surface(
                        Modifier.fillMaxSize(), null, Theme.backgroundColor, 0.0f, null,
                        Z.c_2.c(-436779470, PlayerScreenContent(activity, 0), composer), composer, 12582918, 122
                    )
                }
            }
            else -> {
                // Kind 2 and higher wrap kind 1 in the app theme, giving theme, then surface, then
                // screen.
                if ((changed and 3) == 2 && composer.t()) {
                    composer.x()
                } else {
                    Theme.appTheme(Z.c_2.c(-1900293395, PlayerScreenContent(activity, 1), composer), composer, 6)
                }
            }
        }
    }
}
