/*
 * Confirm handler for removing one saved account. It copies the list from accountsState, removes
 * the entry at index, saves and publishes the shorter list, resets selectedIndex to 0 and posts a
 * status message. When the last account is removed, it also clears the view model's stored
 * preferences, sets selectedMutable to false, empties the movie category, movie and series flows,
 * and navigates to the login route. dialogState is cleared on every call, even when nothing was
 * removed.
 */
package app.ui.channels;

import android.content.SharedPreferences;

import app.iptv.AppPrefs;
import app.iptv2.IptvViewModel;
import app.ui.navigation.NavOptionsBlock;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class RemoveAccountAction implements Function0 {
    public final int index;
    public final AppPrefs accountRepository;
    public final IptvViewModel viewModel;
    public final NavController navigator;
    public final MutableState accountsState;
    public final MutableIntState selectedIndex;
    public final MutableState dialogState;

    public RemoveAccountAction(int index, AppPrefs repo, IptvViewModel vm, NavController nav, MutableState accounts, MutableIntState selectedIndex, MutableState dialog) {
        this.index = index;
        this.accountRepository = repo;
        this.viewModel = vm;
        this.navigator = nav;
        this.accountsState = accounts;
        this.selectedIndex = selectedIndex;
        this.dialogState = dialog;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.accountsState;
        // The handler works on a copy so the list held by accountsState is never changed in place;
        // the later setValue with the new list is what observers see.
        ArrayList mutable = new ArrayList((List) mutableState.getValue());
        // An out-of-range index, such as 3 on a list of three accounts, skips all removal work;
        // the only effect is then the cleared dialog.
        if (this.index >= 0 && this.index < mutable.size()) {
            mutable.remove(this.index);
            this.accountRepository.saveAccounts(mutable);
            mutableState.setValue(mutable);
            this.selectedIndex.setIntValue(0);
            this.viewModel.postStatus("Conta removida");
            if (mutable.isEmpty()) {
                ((SharedPreferences) this.viewModel.store.prefs).edit().clear().apply();
                Boolean flag = false;
                MutableStateFlow flow = this.viewModel.selectedMutable;
                flow.setValue(flag);
                // One empty list instance is written into all three list flows.
                List v = CollectionsKt.emptyList();
                flow = this.viewModel.movieCategoriesMutable;
                flow.setValue(v);
                flow = this.viewModel.moviesMutable;
                flow.setValue(v);
                flow = this.viewModel.seriesMutable;
                flow.setValue(v);
                NavOptionsBlock tag = new NavOptionsBlock(3);
                NavController nav = this.navigator;
                nav.navigate("login", NavOptionsBuilderKt.navOptions(tag));
            }
        }
        this.dialogState.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
