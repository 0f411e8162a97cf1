// Stand-in names: kotlin.Triple (K_2, with d, e, f its first, second and third).
package t2

typealias K_2 = Triple<*, *, *>

val Triple<*, *, *>.d: Any? get() = first
val Triple<*, *, *>.e: Any? get() = second
val Triple<*, *, *>.f: Any? get() = third
