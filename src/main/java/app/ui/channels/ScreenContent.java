package app.ui.channels;

import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Deferred call to HomeScreensKt.MovieGrid. Both class ids run the same call with the same
 * captured arguments.
 */
public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final List $items;
    public final SnapshotStateMap $refreshFocus;
    public final boolean $tvMode;
    public final ImageBitmap $modifier;
    public final boolean $screenTitle;
    public final FocusRequester $refreshButton;
    public final FocusRequester $slotFocus;
    public final kotlin.jvm.functions.Function1 $onEmptySlot;

    /**
     * The first trailing int is not stored; only the second is kept, and it picks the branch in
     * invoke.
     */
    public ScreenContent(List list, SnapshotStateMap themeSpec, boolean z, ImageBitmap composeModifier, boolean z2, FocusRequester refreshButton, FocusRequester slotFocus, kotlin.jvm.functions.Function1 onEmptySlot, int i, int i4) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and the default branch are identical, so any id value produces the same grid. The
        // changed flags are fixed at 1769521 in both, and the incoming Integer is only unboxed,
        // which throws on null.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1769521);
                FocusRequester slotFocus = this.$slotFocus;
                kotlin.jvm.functions.Function1 onEmptySlot = this.$onEmptySlot;
                HomeScreensKt.MovieGrid(this.$items, this.$refreshFocus, this.$tvMode, this.$modifier, this.$screenTitle, this.$refreshButton, slotFocus, onEmptySlot, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1769521);
                FocusRequester slotFocus2 = this.$slotFocus;
                kotlin.jvm.functions.Function1 onEmptySlot2 = this.$onEmptySlot;
                HomeScreensKt.MovieGrid(this.$items, this.$refreshFocus, this.$tvMode, this.$modifier, this.$screenTitle, this.$refreshButton, slotFocus2, onEmptySlot2, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
