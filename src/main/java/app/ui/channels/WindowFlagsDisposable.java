/*
 * Undoes a fullscreen window setup when its effect leaves composition. dispose() shows the system
 * bars again through the stored insets controller and restores the saved bar behavior. It lets the
 * decor view fit system windows again, and on API 28 and above puts back the saved display cutout
 * mode. The controller is read from a shared ObjectRef at dispose time, not copied when the object
 * is built.
 */
package app.ui.channels;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.internal.Ref;

public final class WindowFlagsDisposable implements DisposableEffectResult {
    /**
     * Must hold a WindowInsetsControllerCompat by the time dispose() runs. A null element throws
     * NullPointerException.
     */
    public final Ref.ObjectRef $controller;
    /**
     * The system bar behavior to restore.
     */
    public final int $behavior;
    public final Window $window;
    /**
     * The layoutInDisplayCutoutMode value to restore. It is used only on API 28 and above.
     */
    public final int $cutoutMode;

    public WindowFlagsDisposable(Ref.ObjectRef controller, int behavior, Window window, int cutoutMode) {
        this.$controller = controller;
        this.$behavior = behavior;
        this.$window = window;
        this.$cutoutMode = cutoutMode;
    }

    // Restores the window's system bar and layout settings when the effect leaves
    @Override
    public final void dispose() {
        WindowInsetsControllerCompat windowController = (WindowInsetsControllerCompat) this.$controller.element;
        windowController.show(WindowInsetsCompat.Type.systemBars());
        windowController.setSystemBarsBehavior(this.$behavior);
        Window window = this.$window;
        WindowCompat.setDecorFitsSystemWindows(window, true);
        // layoutInDisplayCutoutMode exists from API 28 (P), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = this.$cutoutMode;
            // Changing the attributes object alone does not update the window. setAttributes()
            // applies the new cutout mode.
            window.setAttributes(attributes);
        }
    }
}
