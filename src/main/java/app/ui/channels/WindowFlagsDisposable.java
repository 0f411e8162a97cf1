package app.ui.channels;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public final class WindowFlagsDisposable implements R.Y_2 {
    public final B.F_2 $address;
    public final int $contactId;
    public final Window $phone;
    public final int $text;

    public WindowFlagsDisposable(B.F_2 address, int contactId, Window phone, int text) {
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
        W1.c_2 windowController = (W1.c_2) this.$address.e;
        windowController.R();
        windowController.Q(this.$contactId);
        Window window = this.$phone;
        t0.c_2.T(window, true);
        // The layout attribute is only changed on API 28 and later. Older versions keep their
        // attributes as they are.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            M0.t_2.w(attributes, this.$text);
            // The fetched attributes must be set on the window again before the change takes
            // effect.
            window.setAttributes(attributes);
        }
    }
}
