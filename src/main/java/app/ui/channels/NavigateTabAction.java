/*
 * Click action that maps a tab index, fixed at construction, to a route and navigates there with
 * the captured controller.
 */
package app.ui.channels;

import kotlin.Unit;
import androidx.navigation.NavController;

public final class NavigateTabAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final NavController $navigator;

    /**
     * kind is stored without any range check; an out-of-range value is valid input and reaches the
     * default branch.
     */
    public NavigateTabAction(NavController navController, int kind) {
        this.kind = kind;
        this.$navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 map to fixed routes. Any other id, including a negative one, goes to
        // settings. No call passes navigation options.
        switch (this.kind) {
            // Each case returns directly, so no route ever falls through into the next.
            case 0:
                this.$navigator.navigate("live_tv", null, null);
                return Unit.INSTANCE;
            case 1:
                this.$navigator.navigate("movies", null, null);
                return Unit.INSTANCE;
            case 2:
                this.$navigator.navigate("series", null, null);
                return Unit.INSTANCE;
            case 3:
                this.$navigator.navigate("search", null, null);
                return Unit.INSTANCE;
            case 4:
                this.$navigator.navigate("accounts", null, null);
                return Unit.INSTANCE;
            default:
                this.$navigator.navigate("settings", null, null);
                return Unit.INSTANCE;
        }
    }
}
