package app.ui.channels;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call to HomeScreensKt.SideMenu with the captured arguments in constructor order.
 */
public final class SideMenuRestartLambda implements Function2 {
    public final boolean $expanded;
    public final ImageBitmap $modifier;
    public final FocusRequester $onExpandedChange;
    public final Function0 $onBack;
    public final Function0 $onSave;
    public final Function0 $onExpand;
    public final Function0 $onAuth;
    public final Function0 $onOtherScreen;
    public final Function0 $onFetchAutoGroups;
    public final Function0 $onAutoMap;
    public final Function0 $onReset;

    /**
     * The trailing int is not stored. The FocusRequester is kept in the field named
     * $onExpandedChange and is passed to SideMenu as the third argument.
     */
    public SideMenuRestartLambda(boolean z, ImageBitmap composeModifier, FocusRequester playerHandle, Function0 onBack, Function0 onSave, Function0 onExpand, Function0 onAuth, Function0 onOtherScreen, Function0 onFetchAutoGroups, Function0 onAutoMap, Function0 onReset, int i) {
        this.$expanded = z;
        this.$modifier = composeModifier;
        this.$onExpandedChange = playerHandle;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$onExpand = onExpand;
        this.$onAuth = onAuth;
        this.$onOtherScreen = onOtherScreen;
        this.$onFetchAutoGroups = onFetchAutoGroups;
        this.$onAutoMap = onAutoMap;
        this.$onReset = onReset;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is a fixed constant. The incoming Integer is only unboxed, which
        // throws on null.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(805306753);
        Function0 onAutoMap = this.$onAutoMap;
        Function0 onReset = this.$onReset;
        HomeScreensKt.SideMenu(this.$expanded, this.$modifier, this.$onExpandedChange, (Function0) this.$onBack, (Function0) this.$onSave, (Function0) this.$onExpand, (Function0) this.$onAuth, (Function0) this.$onOtherScreen, (Function0) this.$onFetchAutoGroups, (Function0) onAutoMap, (Function0) onReset, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
