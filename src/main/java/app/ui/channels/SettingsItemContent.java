package app.ui.channels;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call to HomeScreensKt.MenuButton with the captured arguments.
 */
public final class SettingsItemContent implements Function2 {
    public final int $$changed;
    public final ImageVector $modifier;
    public final Function0 $onClick;
    public final Modifier $style;
    public final String $title;

    public SettingsItemContent(ImageVector repository, String str, Function0 actionCallback, Modifier textStyleSpec, int i) {
        this.$modifier = repository;
        this.$title = str;
        this.$onClick = actionCallback;
        this.$style = textStyleSpec;
        this.$$changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored changed flags and all other bits are kept. For example,
        // 6 becomes 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeScreensKt.MenuButton(this.$modifier, this.$title, (Function0) this.$onClick, this.$style, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
