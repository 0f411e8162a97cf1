/*
 * Stores the arguments of a PlotText call so the text can be recomposed later with the same
 * content and sizes.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for the plot text. It passes text, fontSize, lineHeight and maxHeight, together
 * with a fixed flag value.
 */
public final class TimedLambda implements Function2 {
    public final String $text;
    public final float $maxHeight;
    /**
     * The font size and line height are stored as raw long values and passed to PlotText
     * unchanged.
     */
    public final long $fontSize;
    public final long $lineHeight;

    /**
     * The changed argument is not stored, so it has no effect on the flags used later.
     */
    public TimedLambda(String text, long fontSize, long lineHeight, float maxHeight, int changed) {
        this.$text = text;
        this.$fontSize = fontSize;
        this.$lineHeight = lineHeight;
        this.$maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // The flags are always built from 28081, whatever value invoke() receives.
        SeriesScreens.PlotText(this.$text, this.$fontSize, this.$lineHeight, this.$maxHeight, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(28081));
        return kotlin.Unit.INSTANCE;
    }
}
