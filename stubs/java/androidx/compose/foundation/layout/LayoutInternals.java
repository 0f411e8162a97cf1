// Foundation-layout functions that are public on the JVM but internal to Kotlin source.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class LayoutInternals {
    private LayoutInternals() {}

    public static Modifier rowWeight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
