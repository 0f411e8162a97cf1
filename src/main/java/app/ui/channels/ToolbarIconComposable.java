/*
 * Compose slot bodies for dialog dismiss buttons and a play/pause icon, all sharing one
 * MutableState field. The button kinds remember a FlagSetter built from selection once per slot
 * and pass it to TextButton with a fixed label content. Kind 3 instead reads selection as a
 * Boolean and draws a 52 dp icon that has no click handler.
 */
package app.ui.channels;

import app.ui.theme.AppColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;

/**
 * One class serving several slot bodies, chosen by kind. Kinds 0, 1 and 2 and any other value draw
 * a button whose click is a FlagSetter with tag 4, 10, 12 or 17. Kind 3 draws a play/pause
 * icon.
 * The buttons are the dialogs' dismiss ("Cancelar") buttons: kind 0 the remove-account dialog's,
 * kind 2 the movies' and any other kind the series' remove-from-history dialog's.
 */
public final class ToolbarIconComposable implements Function2 {
    public final int kind;
    public final MutableState selection;

    /**
     * For kind 3, selection holds a Boolean; for the other kinds it is only forwarded to
     * FlagSetter, so what it must hold depends on the kind the caller chose.
     */
    public ToolbarIconComposable(int kind, MutableState selection) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Object onClick;
        ImageVector icon;
        String description;
        long tint;
        // kind is fixed at construction, so a given instance always draws the same element.
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                // If the low two bits of the changed flags equal 2 and composer.getSkipping() holds, the
                // body is skipped.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Each button kind uses its own group key, so a slot that switches kinds gets
                    // a fresh remembered handler instead of reusing another kind's FlagSetter.
                    composer.startReplaceGroup(-1252920344);
                    Object emptySlot = Composer.Companion.getEmpty();
                    onClick = composer.rememberedValue();
                    // Creation happens only on an empty slot, with no change check on selection,
                    // so a different MutableState passed later keeps the earlier FlagSetter.
                    if (onClick == emptySlot) {
                        onClick = new FlagSetter(4, selection);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 action = (Function0) onClick;
                    composer.endReplaceGroup();
                    androidx.compose.material3.Material3Calls.TextButton(action, null, false, null, null, null, AccountDialogLambdas.dismissButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                // Kind 1 follows the kind 0 pattern with tag 10 and a null content argument.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(262704886);
                    Object playerEmptySlot = Composer.Companion.getEmpty();
                    onClick = composer.rememberedValue();
                    if (onClick == playerEmptySlot) {
                        onClick = new FlagSetter(10, selection);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 playerAction = (Function0) onClick;
                    composer.endReplaceGroup();
                    // Its label was held by PlayerOverlayLambdas, which is not in the app;
                    // nothing draws this kind.
                    androidx.compose.material3.Material3Calls.TextButton(playerAction, null, false, null, null, null, null, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same pattern as kind 0, with tag 12 and the movieDismiss content.
                    composer.startReplaceGroup(1068649931);
                    Object movieEmptySlot = Composer.Companion.getEmpty();
                    onClick = composer.rememberedValue();
                    if (onClick == movieEmptySlot) {
                        onClick = new FlagSetter(12, selection);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 movieDismissAction = (Function0) onClick;
                    composer.endReplaceGroup();
                    androidx.compose.material3.Material3Calls.TextButton(movieDismissAction, null, false, null, null, null, MovieHistoryDialogLambdas.movieDismiss, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The cast unboxes the state value, so for kind 3 selection must hold a
                    // non-null Boolean; a null value fails with an exception.
                    boolean paused = (Boolean) selection.getValue();
                    // true shows the play arrow and false shows the pause icon; for example, a
                    // true value offers Play.
                    if (paused) {
                        icon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    } else {
                        icon = PauseKt.getPause(Icons.Filled.INSTANCE);
                    }
                    // selection is read a second time for the description; both reads happen
                    // within the same composition, so the icon and its text agree.
                    description = (Boolean) selection.getValue() ? "Play" : "Pause";
                    tint = AppColors.iconColor;
                    // The icon is 52 dp on a fresh Modifier and tinted with AppColors.iconColor.
                    androidx.compose.material3.Material3Calls.Icon(icon, description, androidx.compose.foundation.layout.LayoutCalls.size(Modifier.Companion, 52), tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, with tag 17 and the seriesDismiss row.
            default:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(119697663);
                    Object seriesEmptySlot = Composer.Companion.getEmpty();
                    onClick = composer.rememberedValue();
                    if (onClick == seriesEmptySlot) {
                        onClick = new FlagSetter(17, selection);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 seriesDismissAction = (Function0) onClick;
                    composer.endReplaceGroup();
                    androidx.compose.material3.Material3Calls.TextButton(seriesDismissAction, null, false, null, null, null, SeriesHistoryDialogLambdas.seriesDismiss, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
