package app.ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

/**
 * Renders one SeriesCard from the captured arguments. obj is the Composer, and obj2 is never read.
 */
public final class SeriesCardBlock implements Function2 {
    public final String firstText;
    public final String secondText;
    public final boolean highlighted;
    public final FocusRequester handle;
    public final Function0 onClick;

    public SeriesCardBlock(String firstText, String secondText, boolean highlighted, FocusRequester playerHandle, Function0 actionCallback, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.highlighted = highlighted;
        this.handle = playerHandle;
        this.onClick = actionCallback;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are derived fresh on each call rather than taken from obj2.
        SettingsDialogsKt.SettingsItem(this.firstText, this.secondText, this.highlighted, this.handle, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
