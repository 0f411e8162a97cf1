/*
 * Redraws ChannelComposables.CategoryChip using the title, the selected and expanded flags, the
 * focus requester and the selection callback captured at construction. Compose can call it with
 * just a Composer and a changed value, and it supplies the rest from its fields.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CategoryChipRestartLambda implements Function2 {
    public final FocusRequester focusRequester;
    public final String title;
    public final Function0 onSelected;
    public final boolean selected;
    public final boolean expanded;

    /**
     * The trailing int is accepted but not stored. The changed mask is worked out again on every
     * invoke instead.
     */
    public CategoryChipRestartLambda(String title, boolean selected, boolean expanded, FocusRequester focusRequester, Function0 onSelected, int i) {
        this.title = title;
        this.selected = selected;
        this.expanded = expanded;
        this.focusRequester = focusRequester;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        Composer composer = (Composer) composerProp;
        ((Integer) changedProp).getClass();
        // The incoming changed argument is only cast to Integer, which throws ClassCastException
        // for any other type. The mask passed on is always updateChangedFlags(1), whatever the
        // caller supplied.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        FocusRequester nav = this.focusRequester;
        Function0 cb = this.onSelected;
        ChannelComposables.CategoryChip(this.title, this.selected, this.expanded, nav, cb, composer, mask);
        return Unit.INSTANCE;
    }
}
