package app.ui.channels;

import composables.SettingsRowSpec;

/**
 * Specs are built once at class initialization and shared. Each has its own integer and its
 * content from one of the lambda sets.
 */
public abstract class SettingsLambdas {
    public static final SettingsRowSpec firstContent;
    public static final SettingsRowSpec movieConfirm;
    public static final SettingsRowSpec movieDismiss;
    public static final SettingsRowSpec fourthContent;

    static {
        firstContent = new SettingsRowSpec(1515391148, SettingsLambdaSet.settingsFirst, false);
        movieConfirm = new SettingsRowSpec(1263228519, ControlLambdaSet.settingsSecond, false);
        movieDismiss = new SettingsRowSpec(-1229602907, ControlLambdaSet.settingsThird, false);
        fourthContent = new SettingsRowSpec(1695951424, MenuLambdaSet.settingsFourth, false);
    }
}
