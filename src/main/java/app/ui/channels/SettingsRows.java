package app.ui.channels;

/**
 * Shared row specs built once when the class loads; each pairs a fixed integer key with its
 * content lambda.
 */
public abstract class SettingsRows {

    public static final composition.SettingsRowSpec loadingRow = new composition.SettingsRowSpec(-1595804604, LoadingItemContentKt.getLoadingItemContent(), false);

    public static final composition.SettingsRowSpec seriesConfirm = new composition.SettingsRowSpec(-1847967233, ControlLambdaSet.pinAction, false);

    public static final composition.SettingsRowSpec seriesDismiss = new composition.SettingsRowSpec(-45831363, ControlLambdaSet.aboutAction, false);

    public static final composition.SettingsRowSpec cacheRow = new composition.SettingsRowSpec(-1415244328, MenuLambdaSet.cacheAction, false);
}
