// Stand-in name: navigation's navOptions { } under a made-up class name.
package navigation;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.jvm.functions.Function1;

public final class RouteArgs {
    private RouteArgs() {}

    @SuppressWarnings("unchecked")
    public static NavOptions build(Function1 block) {
        return NavOptionsBuilderKt.navOptions((Function1<? super NavOptionsBuilder, kotlin.Unit>) block);
    }
}
