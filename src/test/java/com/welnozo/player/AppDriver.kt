package com.welnozo.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Starts MainActivity under Robolectric and reads and drives its Compose screen; with a [route],
 * the activity opens on it (as a deep link to that destination does).
 */
class AppDriver(route: String? = null) : AutoCloseable {
    init {
        // Frames come only as the clock advances, so the screens' endless animations can't spin.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Each test has a new Application, but this factory keeps the one it was first made with,
        // and would give the view model an earlier test's prefs and files.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java, route?.let {
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(0, NavDestination.createRoute(it).hashCode()))
    }).apply {
        // Navigation follows only the app's own deep links.
        shadowOf(get()).setCallingPackage(get().packageName)
    }.setup()
    val activity: MainActivity = controller.get()

    /** Finishes the activity, as leaving the app does. */
    override fun close() {
        controller.pause().stop().destroy()
        settle()
    }

    /** Lets the main looper run for [ms] of clock time, in small steps, while other threads work. */
    fun settle(ms: Long = 300) {
        repeat((ms / 20).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Compose lays out when the view draws, which Robolectric does not do by itself.
            roots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(5)
        }
    }

    private fun root(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) root(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The Compose roots of every window: the activity's and any dialog's. */
    private fun roots(): List<ViewRootForTest> =
        (listOf(activity.window.decorView) + WindowManagerGlobal.getInstance().windowViews)
            .distinct().filter { it.isAttachedToWindow }.mapNotNull { root(it) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun unmerged() = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    // The front-most window (a dialog) first, as it is the one that takes a tap.
    private fun merged() = roots().reversed().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /** Every text on screen, dialogs included. */
    fun texts(): List<String> = unmerged().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun descriptions(): List<String> = unmerged().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Waits up to [timeoutMs] for [condition], settling the UI between checks. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            settle(100)
            if (condition()) return
        }
        fail("timed out waiting for $what; texts on screen: ${texts()}, images: ${descriptions()}")
    }

    fun waitForText(text: String, timeoutMs: Long = 30_000) = waitUntil("\"$text\"", timeoutMs) { text in texts() }

    /** Long-clicks the node that carries [text] (or that content description). */
    fun longClick(text: String) {
        val node = merged().firstOrNull { n ->
            SemanticsActions.OnLongClick in n.config &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
        } ?: fail("nothing long-clickable shows \"$text\"; texts on screen: ${texts()}") as Nothing
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the text field in front (the last one, a dialog's), or the first one that holds [field]. */
    fun type(text: String, field: String? = null) {
        val fields = unmerged().filter { SemanticsActions.SetText in it.config }
        val node = (if (field == null) fields.lastOrNull() else fields.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == field ||
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(field) }
        }) ?: fail("no text field${field?.let { " \"$it\"" }.orEmpty()}; texts on screen: ${texts()}") as Nothing
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Types [text] into the [index]th text field on screen (dialogs included), replacing its text. */
    fun type(text: String, index: Int) {
        val field = unmerged().filter { SemanticsActions.SetText in it.config }.getOrNull(index)
            ?: fail("no text field $index; texts on screen: ${texts()}") as Nothing
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Clicks the clickable node that carries [text] (or that content description). */
    fun click(text: String) {
        val node = merged().firstOrNull { n ->
            SemanticsActions.OnClick in n.config &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
        } ?: fail("nothing clickable shows \"$text\"; texts on screen: ${texts()}") as Nothing
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Where the texts that [matches] show, in window pixels. */
    fun bounds(matches: (String) -> Boolean): List<androidx.compose.ui.geometry.Rect> = unmerged()
        .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) } }
        .map { it.boundsInWindow }

    /** Taps the screen at ([x], [y]) window pixels, as a finger does. */
    fun tap(x: Float, y: Float) {
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** Presses and releases the key [keyCode], as the remote does. */
    fun press(keyCode: Int) {
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode))
        settle()
    }

    /** Scrolls down the scrollable list that shows [shown], as moving down it does. */
    fun scrollDown(shown: String) {
        val node = merged().firstOrNull { n ->
            SemanticsActions.ScrollBy in n.config && nodes(n).any { c ->
                c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == shown }
            }
        } ?: fail("no list shows \"$shown\"; texts on screen: ${texts()}") as Nothing
        node.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        settle()
    }
}
