package app.ui.channels;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Ref;

public final class WindowFlagsDisposable implements DisposableEffectResult {
    public final Ref.ObjectRef $address;
    public final int $contactId;
    public final Window $phone;
    public final int $text;

    public WindowFlagsDisposable(Ref.ObjectRef address, int contactId, Window phone, int text) {
        this.$address = address;
        this.$contactId = contactId;
        this.$phone = phone;
        this.$text = text;
    }

    // Restores the window's system bar and layout settings when the effect leaves
    @Override
    public final void dispose() {
        // The controller is read from the captured holder when disposal runs, not when this object
        // is built.
        WindowInsetsControllerCompat windowController = (WindowInsetsControllerCompat) this.$address.element;
        windowController.show(WindowInsetsCompat.Type.systemBars());
        windowController.setSystemBarsBehavior(this.$contactId);
        Window window = this.$phone;
        t0.c_2.T(window, true);
        // The layout attribute is only changed on API 28 and later. Older versions keep their
        // attributes as they are.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = this.$text;
            // The fetched attributes must be set on the window again before the change takes
            // effect.
            window.setAttributes(attributes);
        }
    }
}
