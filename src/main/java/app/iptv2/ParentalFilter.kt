package app.iptv2

import com.welnozo.player.data.models.Category
import java.util.Collections

/**
 * Adult content. A category is restricted when its name holds one of [names]. The ids of the
 * restricted categories that pass through [filter] are kept, so that items, whose groupTitle is
 * their category id, are recognised too.
 */
object ParentalFilter {
    @JvmField
    val names = listOf("adult", "xxx", "+18", "18+", "porn", "erot", "sexy")

    private val restrictedIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    @JvmStatic
    fun isRestricted(name: String): Boolean = names.any { name.contains(it, ignoreCase = true) }

    /** Keeps every category when parental control is off, and drops the restricted ones when on. */
    @JvmStatic
    fun filter(categories: List<Category>, enabled: Boolean): List<Category> {
        categories.filter { isRestricted(it.name) }.mapTo(restrictedIds) { it.id }
        return if (enabled) categories.filterNot { isRestricted(it.name) } else categories
    }

    /** True when an item's group, a category id or a name, is restricted. */
    @JvmStatic
    fun isBlocked(group: String): Boolean = group in restrictedIds || isRestricted(group)
}
