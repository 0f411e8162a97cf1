package app.ui.channels;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaInstance;

/**
 * Shared row specs built once when the class loads; each pairs a fixed integer key with its
 * content lambda.
 * seriesConfirm and seriesDismiss label the buttons of the series' remove-from-history dialog.
 */
public abstract class SeriesHistoryDialogLambdas {

    public static final ComposableLambda loadingRow = new ComposableLambdaInstance(-1595804604, LoadingItemContentKt.getLoadingItemContent(), false);

    public static final ComposableLambda seriesConfirm = new ComposableLambdaInstance(-1847967233, HistoryDialogLabels.seriesConfirm, false);

    public static final ComposableLambda seriesDismiss = new ComposableLambdaInstance(-45831363, HistoryDialogLabels.seriesDismiss, false);

    public static final ComposableLambda cacheRow = new ComposableLambdaInstance(-1415244328, MenuLambdaSet.cacheAction, false);
}
