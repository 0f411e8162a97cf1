// Stand-in names for androidx.navigation types.
package G1

typealias Q_2 = androidx.navigation.NavHostController
typealias e0_2 = androidx.navigation.Navigator<*>
