// Compose runtime and ui functions that are public on the JVM but internal to Kotlin source.
package androidx.compose.runtime;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class RuntimeInternals {
    private RuntimeInternals() {}

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
