package app.ui.channels;

import android.content.SharedPreferences;

import app.iptv.AppPrefs;
import app.iptv2.IptvViewModel;
import app.ui.navigation.RouteTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm handler for deleting the account at index, both from storage and from the shown list.
 */
public final class RemoveAccountAction implements K2.a_2 {
    public final int index;
    public final AppPrefs accountRepository;
    public final IptvViewModel viewModel;
    public final G1.Q_2 navigator;
    public final R.I0_2 accountsState;
    public final R.F0_2 selectedIndex;
    public final R.I0_2 dialogState;

    public RemoveAccountAction(int i, AppPrefs repo, IptvViewModel vm, G1.Q_2 nav, R.I0_2 accounts, R.F0_2 selectedIndex, R.I0_2 dialog) {
        this.index = i;
        this.accountRepository = repo;
        this.viewModel = vm;
        this.navigator = nav;
        this.accountsState = accounts;
        this.selectedIndex = selectedIndex;
        this.dialogState = dialog;
    }

    @Override
    public final Object invoke() {
        R.I0_2 mutableState = this.accountsState;
        // Works on a copy of the list so the state receives a new list object, not the one it
        // already holds.
        ArrayList mutable = kotlin.collections.n_2.Z((List) mutableState.getValue());
        // An out-of-range index removes nothing, but the dialog is still closed below.
        if (this.index >= 0 && this.index < mutable.size()) {
            mutable.remove(this.index);
            // The list is persisted before being published. Selection then resets to 0 because the
            // old index may be past the new end.
            this.accountRepository.saveAccounts(mutable);
            mutableState.setValue(mutable);
            this.selectedIndex.g(0);
            this.viewModel.postStatus("Conta removida");
            // Removing the last account clears all stored preferences and resets the selected flag
            // to false. It also empties the content flows and navigates to login.
            if (mutable.isEmpty()) {
                ((SharedPreferences) this.viewModel.store.preferences).edit().clear().apply();
                Boolean flag = false;
                X2.Q_2 flow = this.viewModel.selectedMutable;
                flow.g(null, flag);
                kotlin.collections.v_2 v = kotlin.collections.v_2.d;
                flow = this.viewModel.categoriesMutable;
                flow.g(null, v);
                flow = this.viewModel.moviesMutable;
                flow.g(null, v);
                flow = this.viewModel.seriesMutable;
                flow.g(null, v);
                RouteTag tag = new RouteTag(3);
                G1.Q_2 nav = this.navigator;
                G1.Q_2.l(nav, "login", G1.h_2.f(tag), 4);
            }
        }
        // The dialog always closes, whether or not an account was removed.
        this.dialogState.setValue(null);
        return t2.M_2.a;
    }
}
