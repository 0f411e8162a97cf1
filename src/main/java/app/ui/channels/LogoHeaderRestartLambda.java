/*
 * Compose restart callback: each time the runtime calls it with a composer, it redraws the logo
 * header from the captured values.
 */
package app.ui.channels;

import kotlin.Unit;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Deferred call to AppScreens.logoHeader with the captured logo, image size and circle size.
 */
public final class LogoHeaderRestartLambda implements kotlin.jvm.functions.Function2 {
    public final ImageBitmap $logo;
    public final float $imageSize;
    public final float $circleSize;

    /**
     * The trailing int argument is accepted but not stored; the flags are computed at call time
     * instead.
     */
    public LogoHeaderRestartLambda(ImageBitmap logo, float imageSize, float circleSize, int i) {
        this.$logo = logo;
        this.$imageSize = imageSize;
        this.$circleSize = circleSize;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on come from a fixed constant. The incoming argument is only checked by
        // the cast and getClass call above, which throw on null or on a non-Integer value.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        float imageSize = this.$imageSize;
        float circleSize = this.$circleSize;
        AppScreens.logoHeader(this.$logo, imageSize, circleSize, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
