package app.ui.channels;

import composables.SettingsRowSpec;

/**
 * Built once at class initialization and shared. The contents come from both ControlLambdaSet and
 * MenuLambdaSet, each spec with its own integer.
 */
public abstract class ControlLambdas {
    public static final SettingsRowSpec firstContent;
    public static final SettingsRowSpec secondContent;
    public static final SettingsRowSpec thirdContent;
    public static final SettingsRowSpec fourthContent;
    public static final SettingsRowSpec fifthContent;
    public static final SettingsRowSpec sixthContent;

    static {
        firstContent = new SettingsRowSpec(164646388, ControlLambdaSet.controlFirst, false);
        secondContent = new SettingsRowSpec(-1446436707, ControlLambdaSet.controlSecond, false);
        thirdContent = new SettingsRowSpec(-903646414, ControlLambdaSet.controlThird, false);
        fourthContent = new SettingsRowSpec(-226462120, MenuLambdaSet.controlFourth, false);
        fifthContent = new SettingsRowSpec(870082930, MenuLambdaSet.controlFifth, false);
        sixthContent = new SettingsRowSpec(-1533604484, MenuLambdaSet.controlSixth, false);
    }
}
