package app.ui.channels;

import lang.Unit;
import navigation.NavController;

/**
 * One callback class serves six tab actions. The id chosen at construction picks the route.
 */
public final class NavigateTabAction implements functions.ActionCallback {
    public final int $r8$classId;
    public final NavController $navigator;

    public NavigateTabAction(NavController navController, int i) {
        this.$r8$classId = i;
        this.$navigator = navController;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        // Ids 0 to 4 map to fixed routes. Any other id, including a negative one, goes to
        // settings. Every call passes null and 6 unchanged.
        switch (this.$r8$classId) {
            case 0:
                NavController.navigate$default(this.$navigator, "live_tv", null, 6);
                return Unit.INSTANCE;
            case 1:
                NavController.navigate$default(this.$navigator, "movies", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavController.navigate$default(this.$navigator, "series", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavController.navigate$default(this.$navigator, "search", null, 6);
                return Unit.INSTANCE;
            case 4:
                NavController.navigate$default(this.$navigator, "accounts", null, 6);
                return Unit.INSTANCE;
            default:
                NavController.navigate$default(this.$navigator, "settings", null, 6);
                return Unit.INSTANCE;
        }
    }
}
