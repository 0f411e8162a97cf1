/*
 * Supplies the composable content for two text buttons of a code-entry dialog, choosing between
 * them by kind. Each branch remembers a SubmitCodeAction across recompositions and passes it to
 * the button as its click handler. It builds that action again only when callback changes or
 * nothing is stored yet. Kind 0 builds action kind 1, which submits only a four-character code.
 * Its button's third argument is true only when state holds exactly four characters. Any other
 * kind builds action kind 2, which submits the current text whatever its length, and passes false
 * in that position.
 */
package app.ui.channels;

import androidx.compose.material3.Material3Calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CodeDialogContent implements Function2 {
    /**
     * Picks which button invoke renders: 0 is the length-gated submit button, and every other
     * value is the second button.
     */
    public final int kind;
    public final Function1 callback;
    /**
     * Must hold a String, since both branches cast getValue() to String and kind 0 reads its
     * length.
     */
    public final MutableState state;

    public CodeDialogContent(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Skips only when the low two bits of changedArg equal 2 and the composer allows
                // skipping. Otherwise the body runs.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(855542858);
                    boolean changed = composer.changed(this.callback);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when callback differs from the last composition or the
                    // slot is still empty, so the stored action never calls a stale callback.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SubmitCodeAction(this.callback, this.state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 actionCallback = (Function0) remembered;
                    composer.endReplaceGroup();
                    // With state "123" the third argument is false, and with "1234" it is true,
                    // the same check SubmitCodeAction kind 1 makes again at click time.
                    Material3Calls.TextButton(actionCallback, null, ((String) this.state.getValue()).length() == 4, null, null, null, DialogLambdas.submitContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !otherComposer.getSkipping()) {
                    otherComposer.startReplaceGroup(1707685003);
                    boolean otherChanged = otherComposer.changed(this.callback);
                    Object otherRemembered = otherComposer.rememberedValue();
                    if (otherChanged || otherRemembered == Composer.Companion.getEmpty()) {
                        // Unlike the first branch, this action kind forwards whatever text state
                        // holds, even an empty one.
                        otherRemembered = new SubmitCodeAction(this.callback, this.state, 2);
                        otherComposer.updateRememberedValue(otherRemembered);
                    }
                    Function0 otherAction = (Function0) otherRemembered;
                    otherComposer.endReplaceGroup();
                    Material3Calls.TextButton(otherAction, null, false, null, null, null, DialogLambdas.confirmContent, otherComposer, 805306368, 510);
                } else {
                    otherComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
