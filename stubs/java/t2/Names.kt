// Stand-in names: kotlin.Triple (K_2, with d, e, f its first, second and third) and kotlin.Unit
// (M_2.a).
package t2

typealias K_2 = Triple<*, *, *>

val Triple<*, *, *>.d: Any? get() = first
val Triple<*, *, *>.e: Any? get() = second
val Triple<*, *, *>.f: Any? get() = third

object M_2 {
    @JvmField val a: Unit = Unit
}
