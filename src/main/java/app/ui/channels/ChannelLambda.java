package app.ui.channels;

import com.welnozo.player.data.models.Channel;

/**
 * Recomposition body for a channel list item. It passes the channel, three flags, three actions
 * and the handle in the order the constructor received them.
 */
public final class ChannelLambda implements K2.p_2 {
    public final K2.a_2 $boolean;
    public final K2.a_2 $context;
    public final i0.s_2 $int;
    public final boolean $isAnyDialogOpen;
    public final boolean $isLive;
    public final boolean $isVirtualScroll;
    public final Channel $this_nodes;
    public final K2.a_2 $type;

    public ChannelLambda(Channel channel, boolean isAnyDialogOpen, boolean isVirtualScroll, boolean isLive, K2.a_2 firstAction, K2.a_2 secondAction, K2.a_2 thirdAction, i0.s_2 handle, int changedFlags) {
        this.$this_nodes = channel;
        this.$isAnyDialogOpen = isAnyDialogOpen;
        this.$isVirtualScroll = isVirtualScroll;
        this.$isLive = isLive;
        this.$boolean = firstAction;
        this.$type = secondAction;
        this.$context = thirdAction;
        this.$int = handle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        K2.a_2 firstAction = this.$boolean;
        K2.a_2 secondAction = this.$type;
        K2.a_2 thirdAction = this.$context;
        i0.s_2 handle = this.$int;
        // The actions keep their constructor order. Swapping them here swaps which callbacks
        // ChannelItem receives.
        ChannelComposables.ChannelItem(this.$this_nodes, this.$isAnyDialogOpen, this.$isVirtualScroll, this.$isLive, firstAction, secondAction, thirdAction, handle, (R.t_2) composer, R.d_2.N(1));
        return t2.M_2.a;
    }
}
