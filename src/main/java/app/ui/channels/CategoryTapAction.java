package app.ui.channels;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.iptv2.IptvViewModel;
import app.iptv2.ParentalFilter;
import com.welnozo.player.data.models.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Tap handler for a category. Restricted categories outside a refresh are deferred behind a stored
 * SelectCategoryAction; all others are selected at once and focus is moved.
 */
public final class CategoryTapAction implements Function0 {

    public final Category category;
    public final IptvViewModel viewModel;
    public final FocusRequester navigator;
    public final MutableState selectedName;
    public final MutableState selectedId;
    public final MutableIntState selectedState;
    public final MutableState selectedCategory;
    public final MutableState pendingState;

    public CategoryTapAction(Category category,
                             IptvViewModel viewModel,
                             FocusRequester navigator,
                             MutableState selectedName,
                             MutableState selectedId,
                             MutableIntState selectedState,
                             MutableState selectedCategory,
                             MutableState pendingState) {
        this.category = category;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.selectedName = selectedName;
        this.selectedId = selectedId;
        this.selectedState = selectedState;
        this.selectedCategory = selectedCategory;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        List<String> restrictedList = ParentalFilter.names;
        Category cat = this.category;
        boolean restricted = ParentalFilter.isRestricted(cat.getName());

        // A refresh in progress bypasses the restriction, and the category is selected directly.
        if (restricted && !this.viewModel.parentalUnlocked) {
            SelectCategoryAction promptAction = new SelectCategoryAction(cat,
                    this.navigator,
                    this.selectedName,
                    this.selectedId,
                    this.selectedState);

            // Nothing is selected and focus does not move until the stored action runs.
            this.selectedCategory.setValue(promptAction);
            ChannelComposables.setBoolState(this.pendingState, true);
        } else {
            this.selectedName.setValue("");
            this.selectedId.setValue(cat.getId());
            // Every direct selection also resets selectedState to -1.
            this.selectedState.setIntValue(-1);

            // A failed focus request is swallowed; the selection above is already applied.
            try {
                ChannelComposables.requestFocus(this.navigator);
            } catch (Exception ignored) {}
        }

        return Unit.INSTANCE;
    }
}
