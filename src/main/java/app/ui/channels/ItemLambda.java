/*
 * Stores the arguments of a composable call so it can be recomposed later as a Function2 of a
 * Composer and a changed value. kind 0 redraws an action button and treats item as its String
 * label. Any other kind redraws a series card and treats item as a Series. In both cases onPlay is
 * the click callback, and the flags come from the captured $changed, not from the argument.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Series;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda implements kotlin.jvm.functions.Function2 {

    public final Object $item;
    public final kotlin.jvm.functions.Function0 $onPlay;
    public final int $changed;
    public final int kind;

    public ItemLambda(Object item, kotlin.jvm.functions.Function0 onPlay, int changed, int kind) {
        this.kind = kind;
        this.$item = item;
        this.$onPlay = onPlay;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // changed is cast once before the switch, so a value that is not an Integer throws
        // ClassCastException for every kind.
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                changed.getClass();
                // For example, $changed of 4 becomes 4 | 1 = 5 before updateChangedFlags. An odd
                // value such as 5 stays 5.
                LoginScreensKt.ActionButton((String) this.$item, this.$onPlay, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                changed.intValue();
                // The lowest bit of changed is always set before it is passed on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                MediaCardsKt.SeriesCard((Series) this.$item, this.$onPlay, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
