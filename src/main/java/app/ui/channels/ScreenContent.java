package app.ui.channels;

import java.util.List;

import lang.Unit;
import media.PlayerHandle;
import modifier.ComposeModifier;
import runtime.ComposeUtils;
import runtime.Composer;
import theme.ThemeSpec;

/**
 * Deferred call to HomeScreensKt.MovieGrid. Both class ids run the same call with the same
 * captured arguments.
 */
public final class ScreenContent implements functions.ComposeContent {
    public final int $r8$classId;
    public final List $items;
    public final ThemeSpec $refreshFocus;
    public final boolean $tvMode;
    public final ComposeModifier $modifier;
    public final boolean $screenTitle;
    public final PlayerHandle $refreshButton;
    public final PlayerHandle $slotFocus;
    public final functions.ValueCallback $onEmptySlot;

    /**
     * The first trailing int is not stored; only the second is kept, and it picks the branch in
     * invoke.
     */
    public ScreenContent(List list, ThemeSpec themeSpec, boolean z, ComposeModifier composeModifier, boolean z2, PlayerHandle refreshButton, PlayerHandle slotFocus, functions.ValueCallback onEmptySlot, int i, int i4) {
        this.$r8$classId = i4;
        this.$items = list;
        this.$refreshFocus = themeSpec;
        this.$tvMode = z;
        this.$modifier = composeModifier;
        this.$screenTitle = z2;
        this.$refreshButton = refreshButton;
        this.$slotFocus = slotFocus;
        this.$onEmptySlot = onEmptySlot;
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and the default branch are identical, so any id value produces the same grid. The
        // changed flags are fixed at 1769521 in both, and the incoming Integer is only unboxed,
        // which throws on null.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1769521);
                PlayerHandle slotFocus = this.$slotFocus;
                functions.ValueCallback onEmptySlot = this.$onEmptySlot;
                HomeScreensKt.MovieGrid(this.$items, this.$refreshFocus, this.$tvMode, this.$modifier, this.$screenTitle, this.$refreshButton, slotFocus, onEmptySlot, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(1769521);
                PlayerHandle slotFocus2 = this.$slotFocus;
                functions.ValueCallback onEmptySlot2 = this.$onEmptySlot;
                HomeScreensKt.MovieGrid(this.$items, this.$refreshFocus, this.$tvMode, this.$modifier, this.$screenTitle, this.$refreshButton, slotFocus2, onEmptySlot2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
