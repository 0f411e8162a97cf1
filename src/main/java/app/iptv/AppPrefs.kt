package app.iptv

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.LocaleList
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.U_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.J_2
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.collections.m_2
import kotlin.reflect.KClass
import n.G_2
import n.x_2
import t2.r_2
import tokens.AccountListToken
import tokens.HistoryListToken
import tokens.RecentListToken
import B.F_2
import I.A_2
import N0.q_2
import R.T1_2
import U0.n_2
import Z.p_2
import k0.t_2

/**
 * Each constructor sets kind and fills the three untyped slots with its own types, and each method
 * casts the slots to the types one constructor stored. Calling a method on an object of another
 * kind throws ClassCastException.
 */
class AppPrefs : q_2, O0.c_2, m0.d_2 {
    @JvmField
    val kind: Int

    @JvmField
    var extra: Any? = null

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        extra = third
    }

    fun attachHiddenView(view: View?, i: Int, params: ViewGroup.LayoutParams?, z: Boolean) {
        val callback = (primary) as J_2
        val recyclerView = callback.a
        // A negative index appends after the last child.
        val childCount: Int = if (i < 0) recyclerView.childCount else getPositionToOffset(i)
        (secondary as androidx.recyclerview.widget.e_2).e(childCount, z)
        // A hidden view is recorded and its holder notified before the attach.
        if (z) {
            (extra as ArrayList<View?>).add(view)
            val holder = RecyclerView.G(view)
            holder?.onEnteredHiddenState(callback.a)
        }
        val holder = RecyclerView.G(view)
        if (holder != null) {
            // Attaching is allowed only when the holder is temporarily detached or ignored, and
            // the temp-detach flag is then cleared.
            if (!holder.isTmpDetached() && !holder.shouldIgnore()) {
                throw IllegalArgumentException(
                    U_2.w(
                        recyclerView,
                        StringBuilder("Called attach on a child which is not detached: ").append(holder)
                    )
                )
            } else {
                holder.clearTmpDetachFlag()
            }
        }
        RecyclerView.a(recyclerView, view, childCount, params)
    }

    fun updateSelectionRange(i: Int, i2: Int, i3: Int, i4: Int) {
        ((secondary as t2.q_2).value as InputMethodManager).updateSelection(primary as View, i, i2, i3, i4)
    }

    /**
     * The cache is keyed on the identity of the default LocaleList, so an equal but new instance
     * still causes a rebuild. This locks on extra, which only the Int constructor's else branch
     * sets.
     */
    override fun a(): O0.b_2 {
        val list = LocaleList.getDefault()
        synchronized(extra as C.g_2) {
            val current = secondary as O0.b_2?
            if (current != null && list === primary) {
                return current
            }
            // Rebuild the cached list whenever the platform locale list changes.
            val size = list.size()
            val locales = ArrayList<O0.a_2>(size)
            for (i in 0 until size) {
                locales.add(O0.a_2(list.get(i)))
            }
            val result = O0.b_2(locales)
            primary = list
            secondary = result
            return result
        }
    }

    fun addNodePath(pointerId: Long, nodes: List<*>, removeStale: Boolean) {
        val root = secondary as v.c_2
        val pointerNodes = extra as n.t_2
        // Empty the pointer map before the path is rebuilt.
        pointerNodes.e = 0
        val metadata = pointerNodes.a
        if (metadata !== G_2.a) {
            m_2.F(metadata)
            val meta = pointerNodes.a
            val capacity = pointerNodes.d
            // The byte at index capacity is set to all ones. For example, capacity 7 writes byte 7
            // of word 0, using slot 0 and a shift of 56.
            val slot = capacity shr 3
            val old = meta[slot]
            val mask = 255L shl ((capacity and 7) shl 3)
            meta[slot] = (mask.inv() and old) or mask
        }
        m_2.D(pointerNodes.c, 0, pointerNodes.d)
        pointerNodes.f = G_2.c(pointerNodes.d) - pointerNodes.e
        val size = nodes.size
        var parent: v.c_2 = root
        var merging = true
        // While merging, each node reuses a matching child of the current parent. After the first
        // miss, every later node gets a new child, because a newly created child has nothing to
        // match.
        for (index in 0 until size) {
            val modifierNode = nodes[index] as d0.q_2
            if (merging) {
                // Reuse an existing child that already wraps this modifier node.
                val children = parent.a
                val count = children.f
                var found: Any? = null
                if (count > 0) {
                    val content = children.d
                    var j = 0
                    do {
                        val child = content[j]
                        if ((child as v0.h_2).b == modifierNode) {
                            found = child
                            break
                        }
                        j++
                    } while (j < count)
                }
                val existing = found as v0.h_2?
                if (existing != null) {
                    existing.h = true
                    // Reused and new children alike record the pointer id and are appended to that
                    // pointer's list, so the list follows the whole path in order.
                    existing.c.b(pointerId)
                    var list = pointerNodes.c(pointerId)
                    if (list == null) {
                        val created = x_2()
                        list = created
                        pointerNodes.e(pointerId, created)
                    }
                    (list as x_2).a(existing)
                    parent = existing
                    continue
                }
                merging = false
            }
            val created = v0.h_2(modifierNode)
            created.c.b(pointerId)
            var list = pointerNodes.c(pointerId)
            if (list == null) {
                val newList = x_2()
                list = newList
                pointerNodes.e(pointerId, newList)
            }
            (list as x_2).a(created)
            parent.a.b(created)
            parent = created
        }
        // Every pointer recorded in the map is passed with its list to each top-level child.
        if (removeStale) {
            val keys = pointerNodes.b
            val values = pointerNodes.c
            val meta = pointerNodes.a
            // The metadata array holds one word past the last group, so the last real group is
            // size - 2. An array of one word has no group and skips the scan.
            val lastGroup = meta.size - 2
            if (lastGroup >= 0) {
                var group = 0
                // Visit every occupied slot of the map.
                while (true) {
                    var word = meta[group]
                    // A group is skipped only when every control byte in it has the high bit set
                    // and the low bit clear; a group with any occupied slot is scanned.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group but the last yields 8 slots; the last yields 7. For example,
                        // group 2 of lastGroup 2 gives 8 - 1 = 7, and group 0 gives 8 - 0 = 8.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            // A control byte below 128 marks an occupied slot. The word is shifted
                            // 8 bits per slot so that the low byte is always the current one.
                            if ((word and 0xffL) < 128L) {
                                val slot = (group shl 3) + j
                                val id = keys[slot]
                                val list = values[slot] as x_2
                                val children = root.a
                                val count = children.f
                                if (count > 0) {
                                    val content = children.d
                                    var k = 0
                                    do {
                                        (content[k] as v0.h_2).i(id, list)
                                        k++
                                    } while (k < count)
                                }
                            }
                            word = word shr 8
                        }
                        // Only the last group has fewer than 8 slots, so this return ends the scan
                        // after it.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (group == lastGroup) {
                        return
                    }
                    group++
                }
            }
        }
    }

    /**
     * Returns true only when the root accepts the event and at least one child reports handling it
     * in either pass.
     */
    fun dispatch(event: L1.f_2, inBounds: Boolean): Boolean {
        val root = secondary as v.c_2
        if (root.a(event.c as n.m_2, primary as z0.t_2, event, inBounds)) {
            val children = root.a
            val count = children.f
            var mainDispatched = false
            if (count > 0) {
                val content = children.d
                var j = 0
                do {
                    // The call comes before the "||" so that every child is reached even after one
                    // has returned true.
                    mainDispatched = (content[j] as v0.h_2).h(event, inBounds) || mainDispatched
                } while (++j < count)
            }
            val finalCount = children.f
            var finalDispatched = false
            if (finalCount > 0) {
                val content = children.d
                var j = 0
                do {
                    finalDispatched = (content[j] as v0.h_2).g(event) || finalDispatched
                } while (++j < finalCount)
            }
            // The root's c runs only after both passes over the children have finished.
            root.c(event)
            if (finalDispatched || mainDispatched) {
                return true
            }
        }
        return false
    }

    override fun g(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // An ill-formed tag is logged but still returned as the undetermined locale. A literal
        // "und" tag also triggers the log.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    fun getChildAt(i: Int): View {
        val offset = getPositionToOffset(i)
        return (primary as J_2).a.getChildAt(offset)
    }

    constructor(view: View) {
        kind = 3
        this.primary = view
        secondary = j0.h_2.m(
            r_2.NONE,
            A0.d_2(
                22,
                this
            )
        )
        extra = F_2(view)
    }

    constructor(application: Application) {
        kind = 12
        secondary = Gson()
        // The files directory is kept for clearCache, which deletes content_cache.json from it.
        extra = application.filesDir
        // Mode 0 is MODE_PRIVATE.
        primary = application.getSharedPreferences("iptv_prefs", 0)
    }

    constructor(callback: J_2?) {
        kind = 9
        this.primary = callback
        secondary = androidx.recyclerview.widget.e_2()
        extra = ArrayList<View?>()
    }

    constructor(coordinates: z0.t_2) {
        kind = 13
        primary = coordinates
        secondary = v.c_2(1)
        val map = n.t_2()
        map.a = G_2.a
        map.b = n.l_2.a
        map.c = o.a_2.c
        map.d(G_2.f(10))
        extra = map
    }

    constructor(i: Int) {
        kind = i
        when (i) {
            6 -> {
                primary = WeakHashMap<Any, Any>()
                secondary = WeakHashMap<Any, Any>()
                extra = WeakHashMap<Any, Any>()
            }

            7 -> {
                primary = AtomicReference(Z.c_2.b)
                secondary = Any()
            }

            8 -> {
                primary = androidx.leanback.widget.E_2(1)
                // secondary and extra share one instance, so a change made through either is seen
                // by both.
                val shared = androidx.leanback.widget.E_2(0)
                secondary = shared
                extra = shared
            }

            else -> extra = C.g_2(11)
        }
    }

    constructor(intent: Intent) {
        kind = 2
        val data = intent.data
        val action = intent.action
        val type = intent.type
        primary = data
        secondary = action
        extra = type
    }

    constructor(scope: m0.b_2) {
        kind = 11
        extra = scope
        primary = F_2(27, this)
    }

    constructor(name: String) {
        kind = 10
        val head = A_2(15, false)
        // secondary and extra start out as the same head node.
        secondary = head
        extra = head
        primary = name
    }

    constructor(state: T1_2, next: AppPrefs?) {
        kind = 5
        primary = state
        secondary = next
        // The state's value at construction is the snapshot that isStale compares against.
        extra = state.value
    }

    /**
     * Maps a visible index to a child index by stepping offset by the gap between i and offset
     * minus b(offset), then moving past positions where d is true. Returns -1 for a negative i or
     * when it runs past childCount.
     */
    fun getPositionToOffset(i: Int): Int {
        if (i < 0) {
            return -1
        }
        val childCount = (primary as J_2).a.childCount
        var offset = i
        while (offset < childCount) {
            val bucket = secondary as androidx.recyclerview.widget.e_2
            val diff = i - (offset - bucket.b(offset))
            if (diff == 0) {
                while (bucket.d(offset)) {
                    offset++
                }
                return offset
            }
            offset += diff
        }
        return -1
    }

    override fun toString(): String {
        when (this.kind) {
            2 -> {
                val reflectiveStringBuilder = StringBuilder("NavDeepLinkRequest{")
                // Null fields are left out of the string entirely.
                if ((this.primary as Uri?) != null) {
                    reflectiveStringBuilder.append(" uri=")
                    reflectiveStringBuilder.append((this.primary) as Uri)
                }
                if ((this.secondary) != null) {
                    reflectiveStringBuilder.append(" action=")
                    reflectiveStringBuilder.append((this.secondary) as String)
                }
                if ((this.extra) != null) {
                    reflectiveStringBuilder.append(" mimetype=")
                    reflectiveStringBuilder.append((this.extra) as String)
                }
                reflectiveStringBuilder.append(" }")
                var sb = reflectiveStringBuilder.toString()
                return sb
            }

            9 -> {
                val builder = (secondary) as androidx.recyclerview.widget.e_2
                val sb2 = builder.toString()
                return sb2.plus(", hidden list:" + (extra as ArrayList<*>).size)
            }

            10 -> {
                    val sb2 = StringBuilder(32)
                    sb2.append((primary) as String)
                    sb2.append('{')
                    // Printing starts at head.f, so the head node itself is never printed.
                    var current = ((secondary) as A_2).f as A_2?
                    var prefix: String? = ""
                    while (current != null) {
                        val value = current.e
                        sb2.append(prefix)
                        // Arrays are wrapped once and printed with deepToString, then the outer
                        // brackets are cut. For example, intArrayOf(1, 2) gives "[[1, 2]]", which
                        // becomes "[1, 2]".
                        if (value != null && value.javaClass.isArray) {
                            val array = arrayOf(value)
                            val s =
                                Arrays.deepToString(array)
                            sb2.append(s, 1, s.length - 1)
                        } else {
                            sb2.append(value)
                        }
                        current = current.f as A_2?
                        prefix = ", "
                    }
                    sb2.append('}')
                    val v =  sb2.toString()
                    return v
            }

            else ->                 return super.toString()

        }
    }

    fun indexOfVisible(view: View?): Int {
        val indexOfChild = ((primary) as J_2).a.indexOfChild(view)
        if (indexOfChild == -1) {
            return -1
        }
        return if ((secondary as androidx.recyclerview.widget.e_2)
                .d(indexOfChild)
        ) -1 else indexOfChild - (secondary as androidx.recyclerview.widget.e_2)
                .b(indexOfChild)
    }

    fun getVisibleCount(): Int {
        // Hidden views are still children, so they are subtracted here.
        return (primary as J_2).a.childCount - (extra as ArrayList<*>).size
    }

    fun removeHiddenView(view: View?) {
        // g is called only for views that were tracked as hidden.
        if ((extra as ArrayList<View?>).remove(view)) {
            (primary as J_2).g(view)
        }
    }

    /**
     * Stale when this state's value is no longer the snapshot taken at construction, or when any
     * later link in the chain is stale.
     */
    fun isStale(): Boolean {
        if ((primary as T1_2).value === extra) {
            val next = secondary as AppPrefs?
            if (next == null || !next.isStale()) {
                return false
            }
        }
        return true
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 1
        this.primary = store
        this.secondary = factory
        this.extra = extras
    }

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val store = primary as ViewModelStore
        val viewModel = store[key]
        val factory = secondary as ViewModelProvider.Factory
        // A null stored value fails isInstance, so it falls through to creation.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        val extras = MutableCreationExtras(extra as CreationExtras)
        // The key is added to a copy, which leaves the caller's extras unchanged.
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // Fall back to the older factory methods when the newer ones are not implemented.
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // Storing under an existing key clears the previous view model.
        store.put(key, created)
        return created
    }

    fun getForCurrentThread(): Any? {
        val id = Thread.currentThread().id
        // The thread whose id is R.b_2.a uses the extra field directly and takes no lock.
        if (id == R.b_2.a) {
            return extra
        }
        // Reads take no lock and see whichever map the reference holds at that moment.
        val map = (primary as AtomicReference<p_2>).get()
        val index = map.a(id)
        return if (index >= 0) map.c[index] else null
    }

    fun setForCurrentThread(value: Any?) {
        val id = Thread.currentThread().id
        if (id == R.b_2.a) {
            extra = value
            return
        }
        synchronized(secondary!!) {
            val map = (primary as AtomicReference<p_2>).get()
            val index = map.a(id)
            // An existing entry is overwritten in place. A new id installs the map returned by b.
            if (index >= 0) {
                map.c[index] = value
            }
            else {
                (primary as AtomicReference<p_2>).set(map.b(id, value))
            }
        }
    }

    /**
     * These accessors read through the scope stored by the m0.b_2 constructor, kind 11.
     */
    fun getViewMode(): n_2 = (extra as m0.b_2).d.b
    fun setViewMode(b: n_2) { (extra as m0.b_2).d.b = b }

    fun getFilterState(): U0.b_2 = (extra as m0.b_2).d.a
    fun setFilterState(b: U0.b_2) { (extra as m0.b_2).d.a = b }

    fun getSortState(): t_2 = (extra as m0.b_2).d.c
    fun setSortState(b: t_2) { (extra as m0.b_2).d.c = b }

    /**
     * A missing key, malformed JSON or a literal "null" all yield an empty list.
     */
    fun getAccounts(): List<Any?> {
        val json = (primary as SharedPreferences).getString("iptv_accounts", "[]")
        return try { (secondary as Gson).fromJson<List<Any?>>((json ?: "[]"), AccountListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }
    fun saveAccounts(list: ArrayList<*>) {
        (primary as SharedPreferences).edit().putString("iptv_accounts", (secondary as Gson).toJson(list)).apply()
    }

    /**
     * A missing key yields an empty string, never null.
     */
    fun getLastServer(): String = (primary as SharedPreferences).getString("iptv_last_server", "") ?: ""
    fun getLastUser(): String = (primary as SharedPreferences).getString("iptv_last_user", "") ?: ""
    fun getLastPass(): String = (primary as SharedPreferences).getString("iptv_last_pass", "") ?: ""
    fun saveLastLogin(server: String, user: String, pass: String) {
        (primary as SharedPreferences).edit()
            .putString("iptv_last_server", server).putString("iptv_last_user", user).putString("iptv_last_pass", pass).apply()
    }

    fun getRecentItems(): List<Any?> {
        val json = (primary as SharedPreferences).getString("iptv_recent", "[]")
        return try { (secondary as Gson).fromJson<List<Any?>>((json ?: "[]"), RecentListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }

    fun getWatchHistory(): List<Any?> {
        val json = (primary as SharedPreferences).getString("iptv_watch_history", "[]")
        return try { (secondary as Gson).fromJson<List<Any?>>((json ?: "[]"), HistoryListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }

    /**
     * Settings are stored under a "setting_" prefix, so the key "theme" is saved as
     * "setting_theme".
     */
    fun getSetting(key: String, default: String): String =
        (primary as SharedPreferences).getString("setting_$key", default) ?: default

    fun putSetting(key: String, value: String) {
        (primary as SharedPreferences).edit().putString("setting_$key", value).apply()
    }

    fun setDeviceToken(token: String) { (primary as SharedPreferences).edit().putString("iptv_device_token", token).apply() }

    /**
     * Only the cache, history and recent entries are removed; accounts, last login, settings and
     * the device token are kept. apply() writes asynchronously.
     */
    fun clearCache() {
        (primary as SharedPreferences).edit()
            .remove("iptv_content_cache").remove("iptv_watch_history").remove("iptv_recent").apply()
        // A failed delete is ignored.
        try { java.io.File(extra as java.io.File, "content_cache.json").delete() } catch (_: Exception) {}
    }

    fun getLastUpdated(): Long = (extra as m0.b_2).d.d
    fun setLastUpdated(t: Long) { (extra as m0.b_2).d.d = t }
}
