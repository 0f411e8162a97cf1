package app.ui.channels;

/**
 * Static row specs for the navigation and account entries, created once when the class loads.
 * Every spec passes false as its third argument, and each row has its own distinct integer key.
 */
public abstract class PreferenceTags {

    public static final composition.SettingsRowSpec liveTvRow = new composition.SettingsRowSpec(-986868670, ControlLambdaSet.liveTvAction, false);

    public static final composition.SettingsRowSpec moviesRow = new composition.SettingsRowSpec(-1527298176, ControlLambdaSet.moviesAction, false);

    public static final composition.SettingsRowSpec seriesRow = new composition.SettingsRowSpec(1054056875, MenuLambdaSet.seriesAction, false);

    public static final composition.SettingsRowSpec searchRow = new composition.SettingsRowSpec(190311999, ControlLambdaSet.searchAction, false);

    public static final composition.SettingsRowSpec accountsRow = new composition.SettingsRowSpec(-1091860287, ControlLambdaSet.accountsAction, false);

    public static final composition.SettingsRowSpec settingsRow = new composition.SettingsRowSpec(-1250846842, MenuLambdaSet.settingsAction, false);

    public static final composition.SettingsRowSpec homeRow = new composition.SettingsRowSpec(-1956085002, MenuLambdaSet.homeAction, false);

    public static final composition.SettingsRowSpec loginRow = new composition.SettingsRowSpec(-1997990441, ControlLambdaSet.loginAction, false);

    public static final composition.SettingsRowSpec profileRow = new composition.SettingsRowSpec(161093653, ControlLambdaSet.profileAction, false);
}
