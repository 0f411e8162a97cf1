package app.ui.channels;

import lang.Unit;
import androidx.compose.ui.graphics.ImageBitmap;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

/**
 * Deferred call to AppScreens.logoHeader with the captured modifier, width and height.
 */
public final class LogoHeaderRestartLambda implements functions.ComposeContent {
    public final ImageBitmap $modifier;
    public final float $preferredWidth;
    public final float $preferredHeight;

    /**
     * The trailing int argument is not stored.
     */
    public LogoHeaderRestartLambda(ImageBitmap composeModifier, float f, float f4, int i) {
        this.$modifier = composeModifier;
        this.$preferredWidth = f;
        this.$preferredHeight = f4;
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is fixed at 49. The incoming Integer is only unboxed, which
        // throws if it is null.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(49);
        float f = this.$preferredWidth;
        float f4 = this.$preferredHeight;
        AppScreens.logoHeader(this.$modifier, f, f4, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
