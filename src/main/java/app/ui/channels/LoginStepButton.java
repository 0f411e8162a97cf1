/*
 * Composable content that draws a TextButton whose click action is a TrackSelectionAction built
 * from onSubmit and the loginStep, serverCode, username and password states. The action is
 * remembered inside a replace group, so recompositions reuse it. The button label is a
 * ButtonAndFieldContent in mode 0 over loginStep, wrapped with rememberComposableLambda.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RuntimeCalls;

public final class LoginStepButton implements Function2 {
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final MutableIntState loginStep;
    public final MutableState serverCode;
    public final MutableState username;
    public final MutableState password;

    public LoginStepButton(kotlin.jvm.functions.Function3 onSubmit, MutableIntState loginStep, MutableState serverCode, MutableState username, MutableState password) {
        this.onSubmit = onSubmit;
        this.loginStep = loginStep;
        this.serverCode = serverCode;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        Composer composer = (Composer) composerProp;
        int flags = ((Number) changedProp).intValue();

        // Draws when the low two bits of the changed flags differ from 2 or the composer is not
        // skipping. Otherwise skipToGroupEnd keeps the previous output.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // startReplaceGroup and endReplaceGroup must stay paired around the remember logic so
            // that the remembered slot lines up across recompositions.
            composer.startReplaceGroup(-621818307);

            // onSubmit is the only key. New loginStep, serverCode, username or password instances do not
            // rebuild the action, which keeps the ones it was first built with.
            boolean changed = composer.changed(this.onSubmit);
            Object remembered = composer.rememberedValue();
            MutableIntState loginStep = this.loginStep;

            // Build the click action only when the callback changed or nothing is remembered yet
            if (changed || remembered == Composer.Companion.getEmpty()) {
                TrackSelectionAction newAction = new TrackSelectionAction(
                        this.onSubmit,
                        loginStep,
                        this.serverCode,
                        this.username,
                        this.password);
                composer.updateRememberedValue(newAction);
                // remembered is reassigned so that this same pass uses the new action rather than
                // the old or empty slot value.
                remembered = newAction;
            }

            Function0 click = (Function0) remembered;
            // The group is closed before TextButton is called, so the button's own slots lie
            // outside it.
            composer.endReplaceGroup();

            androidx.compose.material3.Material3Calls.TextButton(
                    click,
                    null,
                    false,
                    null,
                    null,
                    null,
                    RuntimeCalls.rememberComposableLambda(-959079941, new ButtonAndFieldContent(0, loginStep), composer),
                    composer,
                    805306368,
                    510);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
