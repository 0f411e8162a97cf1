package app.ui.channels;

import composables.SettingsRowSpec;

/**
 * Each spec is built once in the static initializer and shared by every caller. Each one gets its
 * own integer.
 */
public abstract class PlayerOverlayLambdas {
    public static final SettingsRowSpec firstContent;
    public static final SettingsRowSpec secondContent;
    public static final SettingsRowSpec thirdContent;
    public static final SettingsRowSpec fourthContent;

    static {
        firstContent = new SettingsRowSpec(1714733712, OverlayLambdaSet.overlayFirst, false);
        secondContent = new SettingsRowSpec(-2050130219, ControlLambdaSet.overlaySecond, false);
        thirdContent = new SettingsRowSpec(1414183443, ControlLambdaSet.overlayThird, false);
        fourthContent = new SettingsRowSpec(-430263890, MenuLambdaSet.overlayFourth, false);
    }
}
