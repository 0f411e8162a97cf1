// Stand-in names: kotlin's collection helpers as the shrunk code calls them (R: the list with one
// more element at its end, CollectionsKt.plus with the arguments in the shrunk order; Z: a mutable
// copy of a list, toMutableList; J: getOrNull with the index first).
package kotlin.collections

object n_2 {
    @JvmStatic
    fun <T> R(element: T, list: Collection<T>): List<T> = list + element

    @JvmStatic
    fun <T> Z(list: Collection<T>): ArrayList<T> = ArrayList(list)

    @JvmStatic
    fun J(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
