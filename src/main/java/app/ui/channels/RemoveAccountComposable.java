/*
 * Compose slot body for the confirm button of the remove-account dialog. It remembers one
 * RemoveAccountAction built from its fields and passes it as the onClick of a TextButton whose
 * label is AccountDialogLambdas.confirmButtonContent.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

import app.iptv.AppPrefs;
import app.iptv2.IptvViewModel;

public final class RemoveAccountComposable implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final AppPrefs accountRepository;
    public final IptvViewModel viewModel;
    public final NavController navigator;
    public final MutableState accountsState;
    public final MutableIntState selectedIndex;
    public final MutableState dialogState;

    public RemoveAccountComposable(int index, AppPrefs accountRepository, IptvViewModel viewModel, NavController navController, MutableState accountsState, MutableIntState selectedIndex, MutableState dialogState) {
        this.index = index;
        this.accountRepository = accountRepository;
        this.viewModel = viewModel;
        this.navigator = navController;
        this.accountsState = accountsState;
        this.selectedIndex = selectedIndex;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        RemoveAccountAction it;
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg are 2 and the composer is skipping, nothing is drawn
        // and only skipToGroupEnd runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1252948599);
            // The non-short-circuit | makes all four changed calls run every time, keeping the
            // composer's reads in order. accountsState, selectedIndex and dialogState are not
            // compared, so new instances of those alone keep the old action.
            boolean invalid = composer.changed(index)
                | composer.changed(accountRepository)
                | composer.changed(viewModel)
                | composer.changed(navigator);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                it = new RemoveAccountAction(index, accountRepository, viewModel, navigator, accountsState, selectedIndex, dialogState);
                composer.updateRememberedValue(it);
                // remembered is reassigned so the fresh action, and not the empty-slot marker, is
                // cast and used below.
                remembered = it;
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.Material3Calls.TextButton(onClick, null, false, null, null, null, AccountDialogLambdas.confirmButtonContent, composer, 805306368, 510);
        }
        return kotlin.Unit.INSTANCE;
    }
}
