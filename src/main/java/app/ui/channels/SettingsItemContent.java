package app.ui.channels;

import functions.ActionCallback;
import lang.Unit;
import runtime.ComposeUtils;
import runtime.Composer;
import text.TextStyleSpec;

/**
 * Deferred call to HomeScreensKt.MenuButton with the captured arguments.
 */
public final class SettingsItemContent implements functions.ComposeContent {
    public final int $$changed;
    public final graphics.path.SettingsRepository $modifier;
    public final ActionCallback $onClick;
    public final TextStyleSpec $style;
    public final String $title;

    public SettingsItemContent(graphics.path.SettingsRepository repository, String str, ActionCallback actionCallback, TextStyleSpec textStyleSpec, int i) {
        this.$modifier = repository;
        this.$title = str;
        this.$onClick = actionCallback;
        this.$style = textStyleSpec;
        this.$$changed = i;
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored changed flags and all other bits are kept. For example,
        // 6 becomes 7.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        HomeScreensKt.MenuButton(this.$modifier, this.$title, this.$onClick, this.$style, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
