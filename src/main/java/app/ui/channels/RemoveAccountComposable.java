package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

import app.iptv.AppPrefs;
import app.iptv2.IptvViewModel;

/**
 * Confirm button of the remove-account dialog.
 */
public final class RemoveAccountComposable implements functions.ComposeContent {
    public final int index;
    public final AppPrefs accountRepository;
    public final IptvViewModel viewModel;
    public final NavController navigator;
    public final MutableState accountsState;
    public final MutableIntState selectedIndex;
    public final MutableState dialogState;

    public RemoveAccountComposable(int i, AppPrefs appPrefs, IptvViewModel iptvViewModel, NavController navController, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2) {
        this.index = i;
        this.accountRepository = appPrefs;
        this.viewModel = iptvViewModel;
        this.navigator = navController;
        this.accountsState = mutableState;
        this.selectedIndex = mutableIntState;
        this.dialogState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveAccountAction it;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1252948599);
            // A non-short-circuit | is used so every key is checked and its slot updated. The
            // callback is rebuilt when index, repository, view model or navigator change. The
            // state holders are not compared.
            boolean invalid = composer.changed(index)
                | composer.changed(accountRepository)
                | composer.changed(viewModel)
                | composer.changed(navigator);
            Object remembered = composer.rememberedValue();
            // An empty slot means first composition, so the action is created even when no key
            // changed.
            if (invalid || remembered == R.s_2.a) {
                it = new RemoveAccountAction(index, accountRepository, viewModel, navigator, accountsState, selectedIndex, dialogState);
                composer.updateRememberedValue(it);
                remembered = it;
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.Material3Calls.TextButton(onClick, null, false, null, null, null, AccountDialogLambdas.confirmButtonContent, composer, 805306368, 510);
        }
        return t2.M_2.a;
    }
}
