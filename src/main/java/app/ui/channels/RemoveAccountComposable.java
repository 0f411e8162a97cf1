package app.ui.channels;

import app.iptv.AppPrefs;
import app.iptv2.IptvViewModel;

/**
 * Confirm button of the remove-account dialog.
 */
public final class RemoveAccountComposable implements K2.p_2 {
    public final int index;
    public final AppPrefs accountRepository;
    public final IptvViewModel viewModel;
    public final G1.Q_2 navigator;
    public final R.I0_2 accountsState;
    public final R.F0_2 selectedIndex;
    public final R.I0_2 dialogState;

    public RemoveAccountComposable(int i, AppPrefs appPrefs, IptvViewModel iptvViewModel, G1.Q_2 navController, R.I0_2 mutableState, R.F0_2 mutableIntState, R.I0_2 mutableState2) {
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
        R.t_2 composer = (R.t_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            composer.K(-1252948599);
            // A non-short-circuit | is used so every key is checked and its slot updated. The
            // callback is rebuilt when index, repository, view model or navigator change. The
            // state holders are not compared.
            boolean invalid = composer.h(index)
                | composer.k(accountRepository)
                | composer.k(viewModel)
                | composer.k(navigator);
            Object remembered = composer.f();
            // An empty slot means first composition, so the action is created even when no key
            // changed.
            if (invalid || remembered == R.s_2.a) {
                it = new RemoveAccountAction(index, accountRepository, viewModel, navigator, accountsState, selectedIndex, dialogState);
                composer.D(it);
                remembered = it;
            }
            K2.a_2 onClick = (K2.a_2) remembered;
            composer.C();
            androidx.compose.material3.w0_2.f(onClick, null, false, null, null, null, AccountDialogLambdas.confirmButtonContent, composer, 805306368, 510);
        }
        return t2.M_2.a;
    }
}
