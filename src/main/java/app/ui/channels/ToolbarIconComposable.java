package app.ui.channels;

import app.ui.theme.AppColors;

/**
 * One class serving several slot bodies, chosen by kind. Kinds 0, 1 and 2 and any other value draw
 * a button whose click is a PinDialogState with tag 4, 10, 12 or 17. Kind 3 draws a play/pause
 * icon.
 */
public final class ToolbarIconComposable implements K2.p_2 {
    public final int kind;
    public final R.I0_2 selection;

    public ToolbarIconComposable(int i, R.I0_2 mutableState) {
        this.kind = i;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.t_2 composer;
        Object onClick;
        q0.d_2 icon;
        String str;
        long tint;
        switch (this.kind) {
            case 0:
                composer = (R.t_2) obj;
                // If the low two bits of the changed flags equal 2 and composer.t() holds, the
                // body is skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    composer.K(-1252920344);
                    R.J0_2 emptySlot = R.s_2.a;
                    // The click handler is created only when the slot is empty. selection is not
                    // compared, so a new selection holder would keep the old handler.
                    onClick = composer.f();
                    if (onClick == emptySlot) {
                        onClick = new PinDialogState(4, selection);
                        composer.D(onClick);
                    }
                    K2.a_2 action = (K2.a_2) onClick;
                    composer.C();
                    androidx.compose.material3.w0_2.f(action, null, false, null, null, null, AccountDialogLambdas.dismissButtonContent, composer, 805306374, 510);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
            case 1:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    // Same pattern as kind 0, with tag 10 and the player overlay content.
                    composer.K(262704886);
                    R.J0_2 playerEmptySlot = R.s_2.a;
                    onClick = composer.f();
                    if (onClick == playerEmptySlot) {
                        onClick = new PinDialogState(10, selection);
                        composer.D(onClick);
                    }
                    K2.a_2 playerAction = (K2.a_2) onClick;
                    composer.C();
                    androidx.compose.material3.w0_2.f(playerAction, null, false, null, null, null, PlayerOverlayLambdas.thirdLambda, composer, 805306374, 510);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
            case 2:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    // Same pattern as kind 0, with tag 12 and the settings content.
                    composer.K(1068649931);
                    R.J0_2 settingsEmptySlot = R.s_2.a;
                    onClick = composer.f();
                    if (onClick == settingsEmptySlot) {
                        onClick = new PinDialogState(12, selection);
                        composer.D(onClick);
                    }
                    K2.a_2 settingsAction = (K2.a_2) onClick;
                    composer.C();
                    androidx.compose.material3.w0_2.f(settingsAction, null, false, null, null, null, SettingsLambdas.thirdLambda, composer, 805306374, 510);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
            case 3:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    // Unboxing throws NullPointerException if the state holds null.
                    boolean paused = (Boolean) selection.getValue();
                    if (paused) {
                        icon = M2.a_2.H();
                    } else {
                        icon = P2.l_2.I();
                    }
                    // A true value labels the icon Play and false labels it Pause, matching the
                    // icon chosen above.
                    str = (Boolean) selection.getValue() ? "Play" : "Pause";
                    tint = AppColors.iconColor;
                    // The icon gets a fixed size of 52 and the shared icon tint.
                    androidx.compose.material3.Q_2.a(icon, str, androidx.compose.foundation.layout.k0_2.h(d0.o_2.a, 52), tint, composer, 384, 0);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
            // Any kind other than 0 to 3 lands here, with tag 17 and the about row.
            default:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    composer.K(119697663);
                    R.J0_2 unitEmptySlot = R.s_2.a;
                    onClick = composer.f();
                    if (onClick == unitEmptySlot) {
                        onClick = new PinDialogState(17, selection);
                        composer.D(onClick);
                    }
                    K2.a_2 aboutAction = (K2.a_2) onClick;
                    composer.C();
                    androidx.compose.material3.w0_2.f(aboutAction, null, false, null, null, null, SettingsRows.aboutRow, composer, 805306374, 510);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
        }
    }
}
