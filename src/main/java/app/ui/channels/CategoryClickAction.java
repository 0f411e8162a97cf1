/*
 * Click handler that takes one of three paths depending on mode. Modes 0 and 1 select a Category.
 * If ParentalFilter marks the name restricted and the view model is not parentalUnlocked, an
 * OpenMovieAction carrying that mode is stored in pendingAction and the PIN flag is raised through
 * setFlag. Otherwise the category id goes into selectedId. Any other mode builds a fresh
 * ResumeWatchAction from the stored WatchHistoryItem and NavController and runs it at once. The
 * category and pinVisible fields are typed Object so that one class can hold either set of
 * arguments.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import app.iptv2.ParentalFilter;
import com.welnozo.player.data.models.Category;
import com.welnozo.player.data.models.WatchHistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class CategoryClickAction implements Function0 {

    public final MutableState searchQuery;
    /**
     * Values 0 and 1 take the Category branch and pass that same value into OpenMovieAction. Any
     * other value takes the watch-history branch and casts category to WatchHistoryItem, which
     * throws ClassCastException if a Category was stored.
     */
    public final int mode;

    /**
     * Holds a Category in modes 0 and 1 and a WatchHistoryItem in mode 2. pinVisible likewise holds a
     * MutableState or a NavHostController.
     */
    public final Object category;
    public final IptvViewModel viewModel;
    public final Object pinVisible;
    public final MutableState selectedId;
    public final MutableState pendingAction;

    /**
     * Used for modes 0 and 1. pinVisible must be the MutableState that setFlag raises to show the
     * PIN prompt, because invoke casts it back to MutableState.
     */
    public CategoryClickAction(Category category, IptvViewModel viewModel, MutableState searchQuery,
                               MutableState selectedId, MutableState pendingAction,
                               MutableState pinVisible, int mode) {
        this.mode = mode;
        this.category = category;
        this.viewModel = viewModel;
        this.searchQuery = searchQuery;
        this.selectedId = selectedId;
        this.pendingAction = pendingAction;
        this.pinVisible = pinVisible;
    }

    /**
     * The watch-history constructor fixes mode at 2 and stores the NavController in pinVisible,
     * where invoke later casts it back.
     */
    public CategoryClickAction(androidx.navigation.NavController navController, MutableState searchQuery, MutableState selectedId,
                               MutableState pendingAction, WatchHistoryItem item, IptvViewModel viewModel) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.category = item;
        this.pinVisible = navController;
        this.searchQuery = searchQuery;
        this.selectedId = selectedId;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Category cat = (Category) category;
                String catName = cat.getName();

                // The restriction applies only until the parental PIN is entered; after that a
                // restricted category is selected directly. When restricted, selectedId is
                // untouched until the stored OpenMovieAction runs.
                if (ParentalFilter.isRestricted(catName) && !viewModel.parentalUnlocked) {
                    // Nothing is selected now. The stored action receives the same searchQuery and
                    // selectedId states and this mode.
                    pendingAction.setValue(new OpenMovieAction(cat, searchQuery, selectedId, 0));
                    WatchHistoryComponentsKt.setFlag((MutableState) pinVisible, true);
                } else {
                    // Direct selection resets searchQuery before setting the id.
                    searchQuery.setValue("");
                    selectedId.setValue(cat.getId());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Category cat = (Category) category;
                String catName = cat.getName();

                // Same parental check as mode 0. The two branches differ only in the mode value
                // handed to OpenMovieAction.
                if (ParentalFilter.isRestricted(catName) && !viewModel.parentalUnlocked) {
                    pendingAction.setValue(new OpenMovieAction(cat, searchQuery, selectedId, 1));
                    WatchHistoryComponentsKt.setFlag((MutableState) pinVisible, true);
                } else {
                    searchQuery.setValue("");
                    selectedId.setValue(cat.getId());
                }
                return Unit.INSTANCE;
            }
            default: {
                WatchHistoryItem item = (WatchHistoryItem) category;
                // Runs a new ResumeWatchAction immediately; here pinVisible is passed as its NavController
                // argument.
                ResumeWatchAction action = new ResumeWatchAction(item, viewModel, (androidx.navigation.NavController) pinVisible, searchQuery);
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
