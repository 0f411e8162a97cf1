// Stand-in name: the shrunk code's one-argument lambda class over a list (a lazy list's content type by
// index, as ListItemAccessor reads it; a vector node's invalidate listener in the copied graphics code).
package kotlin.collections

import app.ui.channels.ListItemAccessor

class a_2(variant: Int, items: List<Any?>) : (Any?) -> Any? {
    private val accessor = ListItemAccessor(variant, items)

    override fun invoke(index: Any?): Any? = accessor(index as Int)
}
