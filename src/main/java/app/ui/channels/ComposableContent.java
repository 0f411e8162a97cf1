package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Button content lambda. It remembers a TrackSelectionAction and hands it to a material3
 * composable whose content is a ButtonAndFieldContent.
 */
public final class ComposableContent implements Function2 {
    public final functions.TripleCallback onItemClick;
    public final MutableIntState state;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public ComposableContent(functions.TripleCallback onItemClick, MutableIntState state, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.onItemClick = onItemClick;
        this.state = state;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        Composer composer = (Composer) composerProp;
        int flags = ((Number) changedProp).intValue();

        // (flags & 3) == 2 means no parameter changed. Only then, and only if the composer allows
        // skipping, is the body skipped.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-621818307);

            // onItemClick is the only key. New state, stateA, stateB or stateC instances do not
            // rebuild the action, which keeps the ones it was first built with.
            boolean changed = composer.changed(this.onItemClick);
            Object remembered = composer.rememberedValue();
            MutableIntState mutableIntState = this.state;

            // Build the click action only when the callback changed or nothing is remembered yet
            if (changed || remembered == R.s_2.a) {
                TrackSelectionAction newAction = new TrackSelectionAction(
                        this.onItemClick,
                        mutableIntState,
                        this.stateA,
                        this.stateB,
                        this.stateC);
                composer.updateRememberedValue(newAction);
                remembered = newAction;
            }

            Function0 click = (Function0) remembered;
            composer.endReplaceGroup();

            // The content lambda receives the same MutableIntState as the remembered action.
            androidx.compose.material3.Material3Calls.TextButton(
                    click,
                    null,
                    false,
                    null,
                    null,
                    null,
                    Z.c_2.c(-959079941, new ButtonAndFieldContent(0, mutableIntState), composer),
                    composer,
                    805306368,
                    510);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
