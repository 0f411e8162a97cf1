// Stand-in name: listOf(vararg) as the shrunk code calls it.
package kotlin.collections

object o_2 {
    @JvmStatic
    fun <T> t(vararg elements: T): List<T> = elements.asList()
}
