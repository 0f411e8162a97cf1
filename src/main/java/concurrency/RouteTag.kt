package concurrency

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of the redirects, picked by [tag]: 7 goes home from the login form,
 * leaving the form off the back stack. Other tags add nothing.
 */
class RouteTag(val tag: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        if (tag == 7) options.popUpTo("login") { inclusive = true }
    }
}
