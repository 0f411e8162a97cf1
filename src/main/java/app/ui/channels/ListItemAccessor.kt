package app.ui.channels

// Reads the item at the index and reports no content type for it.
class ListItemAccessor(
    private val variant: Int,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
