package app.ui.channels;

import androidx.compose.runtime.internal.ComposableLambdaInstance;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Specs are built once at class initialization and shared. Each has its own integer and its
 * content from one of the lambda sets.
 * movieConfirm and movieDismiss label the buttons of the movies' remove-from-history dialog.
 */
public abstract class MovieHistoryDialogLambdas {
    public static final ComposableLambda firstContent;
    public static final ComposableLambda movieConfirm;
    public static final ComposableLambda movieDismiss;
    public static final ComposableLambda fourthContent;

    static {
        firstContent = new ComposableLambdaInstance(1515391148, SettingsLambdaSet.settingsFirst, false);
        movieConfirm = new ComposableLambdaInstance(1263228519, HistoryDialogLabels.movieConfirm, false);
        movieDismiss = new ComposableLambdaInstance(-1229602907, HistoryDialogLabels.movieDismiss, false);
        fourthContent = new ComposableLambdaInstance(1695951424, MenuLambdaSet.settingsFourth, false);
    }
}
