// Stand-in name: the shrunk code's read-only list class (b_2), a kotlin List.
package v2

typealias b_2 = List<*>

/** List.size */
fun List<*>.c(): Int = size
