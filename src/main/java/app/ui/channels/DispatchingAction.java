/*
 * Packages a call to one of four composable functions as a Function2 of a Composer and a changed
 * value, so the call can be run again later with the captured arguments. kind picks the target: 0
 * the movie backdrop, 1 a movie card, 2 a channel card, and any other value an episode item. first
 * and second hold that target's two arguments and are cast to the types it expects. Every branch
 * passes updateChangedFlags(1) and returns Unit.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Channel;
import com.welnozo.player.data.models.Episode;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.WatchHistoryItem;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchingAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The target's first argument: a Movie for kinds 0 and 1, a Channel for kind 2 and an Episode
     * otherwise.
     */
    public final Object first;
    /**
     * The target's second argument: a WatchHistoryItem for kind 0 and the click callback
     * (Function0) for every other kind.
     */
    public final Object second;

    public DispatchingAction(int changedFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Each branch first calls getClass() on changed, which throws if changed is null, and then
        // casts it to Number.
        switch (this.kind) {
            case 0:
                ((Number) changed).getClass();
                MovieDetailScreens.MovieBackdrop((Movie) this.first, (WatchHistoryItem) this.second, (androidx.compose.runtime.Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changed).getClass();
                MediaCardsKt.MovieCard((Movie) this.first, (kotlin.jvm.functions.Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ((Number) changed).getClass();
                MediaCardsKt.ChannelCard((Channel) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.runtime.Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer episodeComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changed).getClass();
                SeriesScreens.EpisodeItem((Episode) this.first, (kotlin.jvm.functions.Function0) this.second, episodeComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
