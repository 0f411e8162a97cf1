// Adapter to navigation-compose: createNavController, the NavHostController that
// rememberNavController() builds, with the Compose graph, screen and dialog navigators (Java, as
// ComposeNavGraphNavigator is internal to Kotlin callers).
package androidx.navigation.compose;

import android.content.Context;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;

public final class NavigationCalls {
    private NavigationCalls() {}

    /** NavHostController(context) with ComposeNavGraphNavigator, ComposeNavigator and DialogNavigator added. */
    public static NavHostController createNavController(Context context) {
        NavHostController controller = new NavHostController(context);
        NavigatorProvider provider = controller.getNavigatorProvider();
        provider.addNavigator(new ComposeNavGraphNavigator(provider));
        provider.addNavigator(new ComposeNavigator());
        provider.addNavigator(new DialogNavigator());
        return controller;
    }
}
