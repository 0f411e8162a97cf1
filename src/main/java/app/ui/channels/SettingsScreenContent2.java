package app.ui.channels;

import functions.ActionCallback;
import lang.Unit;
import media.PlayerHandle;
import modifier.ComposeModifier;
import runtime.ComposeUtils;
import runtime.Composer;

/**
 * Deferred call to HomeScreensKt.SideMenu with the captured arguments in constructor order.
 */
public final class SettingsScreenContent2 implements functions.ComposeContent {
    public final boolean $expanded;
    public final ComposeModifier $modifier;
    public final PlayerHandle $onExpandedChange;
    public final ActionCallback $onBack;
    public final ActionCallback $onSave;
    public final ActionCallback $onExpand;
    public final ActionCallback $onAuth;
    public final ActionCallback $onOtherScreen;
    public final ActionCallback $onFetchAutoGroups;
    public final ActionCallback $onAutoMap;
    public final ActionCallback $onReset;

    /**
     * The trailing int is not stored. The PlayerHandle is kept in the field named
     * $onExpandedChange and is passed to SideMenu as the third argument.
     */
    public SettingsScreenContent2(boolean z, ComposeModifier composeModifier, PlayerHandle playerHandle, ActionCallback onBack, ActionCallback onSave, ActionCallback onExpand, ActionCallback onAuth, ActionCallback onOtherScreen, ActionCallback onFetchAutoGroups, ActionCallback onAutoMap, ActionCallback onReset, int i) {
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
        HomeScreensKt.SideMenu(this.$expanded, this.$modifier, this.$onExpandedChange, this.$onBack, this.$onSave, this.$onExpand, this.$onAuth, this.$onOtherScreen, this.$onFetchAutoGroups, onAutoMap, onReset, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
