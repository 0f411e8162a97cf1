package app.ui.channels;

import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import app.iptv2.ParentalFilter;
import com.welnozo.player.data.models.Category;
import com.welnozo.player.data.models.WatchHistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Click handler. Modes 0 and 1 select a category, deferring restricted ones behind a stored
 * action. Mode 2 resumes a watch-history item.
 */
public final class CategoryClickAction implements Function0 {

    public final MutableState selectedName;
    public final int mode;

    /**
     * Holds a Category in modes 0 and 1 and a WatchHistoryItem in mode 2. pending likewise holds a
     * MutableState or a NavHostController.
     */
    public final Object category;
    public final IptvViewModel viewModel;
    public final Object pending;
    public final MutableState selectedId;
    public final MutableState selectedCategory;

    public CategoryClickAction(Category category, IptvViewModel viewModel, MutableState selectedName,
                               MutableState selectedId, MutableState selectedCategory,
                               MutableState pending, int mode) {
        this.mode = mode;
        this.category = category;
        this.viewModel = viewModel;
        this.selectedName = selectedName;
        this.selectedId = selectedId;
        this.selectedCategory = selectedCategory;
        this.pending = pending;
    }

    /**
     * Always mode 2. The first constructor must be given 0 or 1, since any other mode casts
     * category to WatchHistoryItem.
     */
    public CategoryClickAction(androidx.navigation.NavController navController, MutableState selectedName, MutableState selectedId,
                               MutableState selectedCategory, WatchHistoryItem item, IptvViewModel viewModel) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.category = item;
        this.pending = navController;
        this.selectedName = selectedName;
        this.selectedId = selectedId;
        this.selectedCategory = selectedCategory;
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
                    selectedCategory.setValue(new OpenMovieAction(cat, selectedName, selectedId, 0));
                    WatchHistoryComponentsKt.setFlag((MutableState) pending, true);
                } else {
                    // Direct selection resets selectedName before setting the id.
                    selectedName.setValue("");
                    selectedId.setValue(cat.getId());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Category cat = (Category) category;
                String catName = cat.getName();

                if (ParentalFilter.isRestricted(catName) && !viewModel.parentalUnlocked) {
                    // Differs from mode 0 only in the OpenMovieAction mode and in raising the flag
                    // through SeriesComponents.
                    selectedCategory.setValue(new OpenMovieAction(cat, selectedName, selectedId, 1));
                    WatchHistoryComponentsKt.setFlag((MutableState) pending, true);
                } else {
                    selectedName.setValue("");
                    selectedId.setValue(cat.getId());
                }
                return Unit.INSTANCE;
            }
            default: {
                WatchHistoryItem item = (WatchHistoryItem) category;
                // Runs a new ResumeWatchAction immediately; here pending is passed as its NavController
                // argument.
                ResumeWatchAction action = new ResumeWatchAction(item, viewModel, (androidx.navigation.NavController) pending, selectedName);
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
