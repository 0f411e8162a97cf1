/*
 * Click handlers for the code dialog, chosen by kind. Kind 0 passes an empty string to callback
 * and sets state to false. Kind 1 submits state's text only when it is exactly four characters,
 * and any other kind submits the text as it is.
 */
package app.ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SubmitCodeAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Holds a Boolean for kind 0 and a String for the other kinds, matching what each branch
     * writes or casts.
     */
    public final MutableState state;

    public SubmitCodeAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke("");
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                State state = this.state;
                // For "12" nothing is sent, while "1234" is sent once per click.
                if (((String) state.getValue()).length() == 4) {
                    this.callback.invoke((String) state.getValue());
                }
                break;
            default:
                this.callback.invoke((String) this.state.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
