/*
 * Captures the arguments of one ChannelComposables.ChannelItem call so that the row can be drawn
 * again on recomposition. invoke casts its first argument to Composer and ignores the second apart
 * from a null check. It then passes the captured values straight through. The trailing constructor
 * int is not kept, so every redraw uses the same changed mask.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Channel;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for a channel list item. It passes the channel, three flags, three actions
 * and the handle in the order the constructor received them.
 */
public final class ChannelItemRestartLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $boolean;
    public final kotlin.jvm.functions.Function0 $context;
    public final androidx.compose.ui.focus.FocusRequester $int;
    public final boolean $isAnyDialogOpen;
    public final boolean $favorite;
    public final boolean $playing;
    public final Channel $channel;
    public final kotlin.jvm.functions.Function0 $type;

    /**
     * changedFlags is accepted but never stored. invoke always computes its mask from the constant
     * 1.
     */
    public ChannelItemRestartLambda(Channel channel, boolean isAnyDialogOpen, boolean playing, boolean favorite, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, androidx.compose.ui.focus.FocusRequester handle, int changedFlags) {
        this.$channel = channel;
        this.$isAnyDialogOpen = isAnyDialogOpen;
        this.$playing = playing;
        this.$favorite = favorite;
        this.$boolean = firstAction;
        this.$type = secondAction;
        this.$context = thirdAction;
        this.$int = handle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        kotlin.jvm.functions.Function0 firstAction = this.$boolean;
        kotlin.jvm.functions.Function0 secondAction = this.$type;
        kotlin.jvm.functions.Function0 thirdAction = this.$context;
        androidx.compose.ui.focus.FocusRequester handle = this.$int;
        // The actions keep their constructor order. Swapping them here swaps which callbacks
        // ChannelItem receives.
        ChannelComposables.ChannelItem(this.$channel, this.$isAnyDialogOpen, this.$playing, this.$favorite, firstAction, secondAction, thirdAction, handle, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
