/*
 * Compose restart callback that redraws one menu button by passing the captured icon, label, click
 * action and modifier to HomeScreensKt.MenuButton.
 */
package app.ui.channels;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

public final class SettingsItemContent implements Function2 {
    public final int $changed;
    public final ImageVector $icon;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final String $label;

    public SettingsItemContent(ImageVector icon, String label, Function0 onClick, Modifier modifier, int changed) {
        this.$icon = icon;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The captured changed flags get their lowest bit set before updateChangedFlags; the
        // incoming argument is only type-checked by the cast and getClass call above.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        HomeScreensKt.MenuButton(this.$icon, this.$label, (Function0) this.$onClick, this.$modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
