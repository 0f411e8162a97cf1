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

    // The names the cache restore (Java) calls them by.
    @JvmStatic
    fun filterByParental(categories: List<Category>, enabled: Boolean) = filter(categories, enabled)

    @JvmStatic
    fun isBlockedGroup(group: String) = isBlocked(group)

    /** The home screen's name: items of a restricted group are hidden there. */
    @JvmStatic
    fun isHidden(group: String) = isBlocked(group)

    /** The live list's name: a channel of a restricted group asks for the PIN before it plays. */
    @JvmStatic
    fun isListed(group: String) = isBlocked(group)

    /** The catalogue cards' name (PremiumGroups): a movie or series of a restricted group asks for the PIN. */
    @JvmStatic
    fun isPremium(group: String) = isBlocked(group)
}
