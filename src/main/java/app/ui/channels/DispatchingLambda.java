package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.WatchHistoryItem;

/**
 * Recomposition body shared by three views. The four Object fields hold different types for each
 * switch value and are cast when used. Callers must pass them in the order the chosen case
 * expects.
 */
public final class DispatchingLambda implements K2.p_2 {
    public final int $switch_field;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchingLambda(Object first, Object second, Object third, Object fourth, int changedFlags, int switchField) {
        this.$switch_field = switchField;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.$switch_field) {
            // Case 0 expects Movie, WatchHistoryItem, the navigation type and IptvViewModel, in
            // that order. Any mismatch throws ClassCastException here.
            case 0:
                R.t_2 composer = (R.t_2) composerArg;
                ((Number) changed).getClass();
                Movie movie = (Movie) this.first;
                IptvViewModel viewModel = (IptvViewModel) this.fourth;
                MovieDetailScreens.MovieDetailLayout(movie, (WatchHistoryItem) this.second, (G1.Q_2) this.third, viewModel, composer, R.d_2.N(4097));
                return t2.M_2.a;
            case 1:
                ((Number) changed).getClass();
                kotlin.collections.B_2.j((q0.d_2) this.first, (String) this.second, (K2.a_2) this.third, (d0.p_2) this.fourth, (R.t_2) composerArg, R.d_2.N(1));
                return t2.M_2.a;
            // Any value other than 0 and 1 shows the PIN change dialog. It expects a String
            // followed by three actions.
            default:
                R.t_2 dialogComposer = (R.t_2) composerArg;
                ((Number) changed).getClass();
                SettingsDialogsKt.PinChangeDialog((String) this.first, (K2.a_2) this.second, (K2.a_2) this.third, (K2.a_2) this.fourth, dialogComposer, R.d_2.N(391));
                return t2.M_2.a;
        }
    }
}
