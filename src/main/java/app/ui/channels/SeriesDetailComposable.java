package app.ui.channels;

import com.welnozo.player.data.models.Series;

/**
 * Re-invokes SeriesCard with the captured arguments.
 */
public final class SeriesDetailComposable implements K2.p_2 {
    public final Series series;
    public final boolean isFavorite;
    public final boolean isWatched;
    public final K2.a_2 onClick;
    public final int flags;

    public SeriesDetailComposable(Series series, boolean isFavorite, boolean isWatched, K2.a_2 actionCallback, int i) {
        this.series = series;
        this.isFavorite = isFavorite;
        this.isWatched = isWatched;
        this.onClick = actionCallback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.t_2 composer = (R.t_2) obj;
        // flags | 1 forces the lowest bit on (6 becomes 7) before R.d_2.N turns it into the value
        // SeriesCard receives.
        int $i$f$SeriesCard = R.d_2.N(flags | 1);
        Series series = this.series;
        boolean isWatched = this.isWatched;
        K2.a_2 onClick = this.onClick;
        SeriesComponents.SeriesCard(series, isFavorite, isWatched, onClick, composer, $i$f$SeriesCard);
        return t2.M_2.a;
    }
}
