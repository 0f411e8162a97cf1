/*
 * Coroutine body that decides whether to show an up-next prompt during series playback. It reads
 * the elapsed-time, dismissal and prompt states and looks up the episode after the current one in
 * the view model's series context. When the timing window fits, it publishes that episode's name,
 * raises the prompt flag and sets the controls timeout tick to 8. Each run is a single
 * non-suspending pass over the current state values.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Episode;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import app.iptv2.IptvViewModel;
import app.iptv2.SeriesContext;

public final class NextEpisodePromptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $controlsTimeoutTick$delegate;
    public final String $contentType;
    public final MutableState $nextEpisodeDismissed$delegate;
    public final MutableState $nextEpisodeName$delegate;
    public final MutableState $showNextEpisodePrompt$delegate;
    public final MutableLongState $startupElapsed$delegate;
    public final MutableLongState $streamElapsed$delegate;
    public final IptvViewModel $viewModel;

    public NextEpisodePromptJob(String contentType, IptvViewModel viewModel, MutableLongState streamElapsed, MutableState nextEpisodeDismissed, MutableState showNextEpisodePrompt, MutableLongState startupElapsed, MutableState nextEpisodeName, MutableIntState controlsTimeoutTick, Continuation continuation) {
        super(2, continuation);
        this.$contentType = contentType;
        this.$viewModel = viewModel;
        this.$streamElapsed$delegate = streamElapsed;
        this.$nextEpisodeDismissed$delegate = nextEpisodeDismissed;
        this.$showNextEpisodePrompt$delegate = showNextEpisodePrompt;
        this.$startupElapsed$delegate = startupElapsed;
        this.$nextEpisodeName$delegate = nextEpisodeName;
        this.$controlsTimeoutTick$delegate = controlsTimeoutTick;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new NextEpisodePromptJob(this.$contentType, this.$viewModel, this.$streamElapsed$delegate, this.$nextEpisodeDismissed$delegate, this.$showNextEpisodePrompt$delegate, this.$startupElapsed$delegate, this.$nextEpisodeName$delegate, this.$controlsTimeoutTick$delegate, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((NextEpisodePromptJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the exact content type "series" qualifies; equals is case-sensitive, and the call
        // would throw if contentType were null.
        if (this.$contentType.equals("series")) {
            LongState streamElapsed = this.$streamElapsed$delegate;
            // Stream time must be strictly over 60000 ms, so exactly 60000 does not qualify, and
            // the prompt must not have been dismissed.
            if (streamElapsed.getLongValue() > 60000L && !((Boolean) this.$nextEpisodeDismissed$delegate.getValue()).booleanValue()) {
                MutableState showPrompt = this.$showNextEpisodePrompt$delegate;
                // A prompt that is already showing is left alone, so the name and tick are not
                // rewritten on later runs.
                if (!((Boolean) showPrompt.getValue())) {
                    SeriesContext seriesContext = this.$viewModel.seriesContext;
                    Episode episode = null;
                    if (seriesContext != null) {
                        // The next episode is the one after currentIndex. For example, with 10
                        // episodes and currentIndex 9, nextIndex is 10 and no prompt is offered. A null
                        // series context also leaves the episode null.
                        int nextIndex = seriesContext.currentIndex + 1;
                        List episodes = seriesContext.episodes;
                        if (nextIndex < episodes.size()) {
                            episode = (Episode) episodes.get(nextIndex);
                        }
                    }
                    if (episode != null) {
                        // The window uses stream time minus startup time and spans 1 to 30000
                        // inclusive. Example: stream 75000 minus startup 60000 is 15000, so the
                        // prompt shows; stream 95000 minus startup 60000 is 35000, so it does not.
                        // A result of zero or less also shows nothing.
                        long elapsed = streamElapsed.getLongValue() - this.$startupElapsed$delegate.getLongValue();
                        // Offer the next episode only inside a 30 second window
                        if (1L <= elapsed && elapsed < 30001L) {
                            String name = episode.getName();
                            this.$nextEpisodeName$delegate.setValue(name);
                            showPrompt.setValue(Boolean.TRUE);
                            // The tick is set only together with showing the prompt, never on its
                            // own.
                            this.$controlsTimeoutTick$delegate.setValue(8);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
