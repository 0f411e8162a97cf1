package app.ui.channels;

import functions.ActionCallback;
import lang.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call to HomeScreensKt.SideMenu with the captured arguments in constructor order.
 */
public final class SideMenuRestartLambda implements functions.ComposeContent {
    public final boolean $expanded;
    public final ImageBitmap $modifier;
    public final FocusRequester $onExpandedChange;
    public final ActionCallback $onBack;
    public final ActionCallback $onSave;
    public final ActionCallback $onExpand;
    public final ActionCallback $onAuth;
    public final ActionCallback $onOtherScreen;
    public final ActionCallback $onFetchAutoGroups;
    public final ActionCallback $onAutoMap;
    public final ActionCallback $onReset;

    /**
     * The trailing int is not stored. The FocusRequester is kept in the field named
     * $onExpandedChange and is passed to SideMenu as the third argument.
     */
    public SideMenuRestartLambda(boolean z, ImageBitmap composeModifier, FocusRequester playerHandle, ActionCallback onBack, ActionCallback onSave, ActionCallback onExpand, ActionCallback onAuth, ActionCallback onOtherScreen, ActionCallback onFetchAutoGroups, ActionCallback onAutoMap, ActionCallback onReset, int i) {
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

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is a fixed constant. The incoming Integer is only unboxed, which
        // throws on null.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(805306753);
        ActionCallback onAutoMap = this.$onAutoMap;
        ActionCallback onReset = this.$onReset;
        HomeScreensKt.SideMenu(this.$expanded, this.$modifier, this.$onExpandedChange, (Function0) this.$onBack, (Function0) this.$onSave, (Function0) this.$onExpand, (Function0) this.$onAuth, (Function0) this.$onOtherScreen, (Function0) this.$onFetchAutoGroups, (Function0) onAutoMap, (Function0) onReset, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
