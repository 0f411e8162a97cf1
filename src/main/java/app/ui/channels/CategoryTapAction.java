/*
 * Decides, for one category tap, between deferring and applying the selection.
 * ParentalFilter.isRestricted on the name and the view model's parentalUnlocked flag together
 * choose the path. The deferred SelectCategoryAction receives the same focus requester and the
 * searchQuery, selectedId and selectedIndex holders, so it can later apply the selection to the
 * same UI state. The immediate path writes the three holders in order and then asks firstChannel
 * for focus.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.iptv2.IptvViewModel;
import app.iptv2.ParentalFilter;
import com.welnozo.player.data.models.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Tap handler for a category. Restricted categories, until the PIN is entered, wait behind a stored
 * SelectCategoryAction; all others are selected at once and focus is moved.
 */
public final class CategoryTapAction implements Function0 {

    public final Category category;
    public final IptvViewModel viewModel;
    public final FocusRequester firstChannel;
    public final MutableState searchQuery;
    public final MutableState selectedId;
    public final MutableIntState selectedIndex;
    public final MutableState pendingAction;
    public final MutableState pinVisible;

    public CategoryTapAction(Category category,
                             IptvViewModel viewModel,
                             FocusRequester firstChannel,
                             MutableState searchQuery,
                             MutableState selectedId,
                             MutableIntState selectedIndex,
                             MutableState pendingAction,
                             MutableState pinVisible) {
        this.category = category;
        this.viewModel = viewModel;
        this.firstChannel = firstChannel;
        this.searchQuery = searchQuery;
        this.selectedId = selectedId;
        this.selectedIndex = selectedIndex;
        this.pendingAction = pendingAction;
        this.pinVisible = pinVisible;
    }

    @Override
    public final Object invoke() {
        Category cat = this.category;
        // The name, not the id, is what ParentalFilter checks.
        boolean restricted = ParentalFilter.isRestricted(cat.getName());

        // Once the parental PIN was entered, a restricted category is selected directly too.
        if (restricted && !this.viewModel.parentalUnlocked) {
            // On this path searchQuery, selectedId and selectedIndex stay unchanged. Only the
            // queued action holds references to them.
            SelectCategoryAction promptAction = new SelectCategoryAction(cat,
                    this.firstChannel,
                    this.searchQuery,
                    this.selectedId,
                    this.selectedIndex);

            this.pendingAction.setValue(promptAction);
            // pendingAction is filled first, and then the prompt flag is raised through
            // setBoolValue.
            ChannelComposables.setBoolValue(this.pinVisible, true);
        } else {
            this.searchQuery.setValue("");
            this.selectedId.setValue(cat.getId());
            // Every direct selection also resets selectedIndex to -1.
            this.selectedIndex.setIntValue(-1);

            // A failed focus request, for example from a requester not yet attached, is swallowed.
            // The selection already written still stands.
            try {
                ChannelComposables.requestFocus(this.firstChannel);
            } catch (Exception ignored) {}
        }

        return Unit.INSTANCE;
    }
}
