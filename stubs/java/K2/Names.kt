// Stand-in names for Kotlin's function types as the shrunk code uses them
// (l_2: one argument, p_2: two).
package K2

typealias l_2 = (Any?) -> Any?
typealias p_2 = (Any?, Any?) -> Any?
