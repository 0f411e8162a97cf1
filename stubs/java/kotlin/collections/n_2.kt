// Stand-in names: kotlin's collection helpers as the shrunk code calls them (R: the list with one
// more element at its end, CollectionsKt.plus with the arguments in the shrunk order; Z: a mutable
// copy of a list, toMutableList).
package kotlin.collections

object n_2 {
    @JvmStatic
    fun <T> R(element: T, list: Collection<T>): List<T> = list + element

    @JvmStatic
    fun <T> Z(list: Collection<T>): ArrayList<T> = ArrayList(list)
}
