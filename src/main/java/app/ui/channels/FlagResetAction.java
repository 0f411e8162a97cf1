/*
 * Callback that writes false into its MutableState through ChannelComposables.setBoolValue and
 * returns Unit. The three switch branches do the same thing, so kind has no effect on the outcome.
 */
package app.ui.channels;

public final class FlagResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Every call writes the same state, so repeated calls just leave it false.
     */
    public final androidx.compose.runtime.MutableState state;

    public FlagResetAction(int kind, androidx.compose.runtime.MutableState mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelComposables.setBoolValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 1:
                ChannelComposables.setBoolValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            default:
                ChannelComposables.setBoolValue(this.state, false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
