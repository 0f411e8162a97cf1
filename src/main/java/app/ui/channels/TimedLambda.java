package app.ui.channels;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for the plot text. It passes the text, both times and the fraction, together
 * with a fixed flag value.
 */
public final class TimedLambda implements Function2 {
    public final String $android;
    public final float $initialLaunchTimeout;
    public final long $int;
    public final long $pixel;

    public TimedLambda(String text, long firstTime, long secondTime, float fraction, int changedFlags) {
        this.$android = text;
        this.$int = firstTime;
        this.$pixel = secondTime;
        this.$initialLaunchTimeout = fraction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        SeriesScreens.PlotText(this.$android, this.$int, this.$pixel, this.$initialLaunchTimeout, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(28081));
        return kotlin.Unit.INSTANCE;
    }
}
