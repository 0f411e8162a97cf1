package app.ui.channels;

import composables.SettingsRowSpec;

/**
 * Built once in the static initializer and shared. Each spec has its own integer.
 */
public abstract class MenuLambdas {
    public static final SettingsRowSpec firstContent;
    public static final SettingsRowSpec secondContent;
    public static final SettingsRowSpec thirdContent;

    static {
        firstContent = new SettingsRowSpec(752399723, MenuLambdaSet.menuFirst, false);
        secondContent = new SettingsRowSpec(-1367339948, MenuLambdaSet.menuSecond, false);
        thirdContent = new SettingsRowSpec(261925918, MenuLambdaSet.menuThird, false);
    }
}
