package app.ui.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of the redirects, picked by [tag]: 7 goes home from the login form,
 * leaving the form off the back stack; 3 goes to the login form once the last account is removed,
 * leaving home and the accounts screen behind. Other tags add nothing.
 */
class NavOptionsBlock(val tag: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        if (tag == 7) options.popUpTo("login") { inclusive = true }
        if (tag == 3) options.popUpTo("main") { inclusive = true }
    }
}
