/*
 * Checks IptvViewModel's episode navigation without any screen. Each test starts from a fresh view
 * model whose series context is a three-episode season at index 0. Plain Compose states take the
 * place of the player screen's title, ended, loading and overlay flags, so playAdjacentEpisode's
 * effects can be read off directly. NextEpisodePromptJob and PlayerStartJob run under runTest's
 * virtual clock, where advanceTimeBy moves time exactly. The backend starts when the test instance
 * is built, and @After stops it after releasing the ExoPlayer.
 */
package com.welnozo.player

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.iptv2.IptvViewModel
import app.ui.channels.NextEpisodePromptJob
import app.ui.channels.PlayerStartJob
import com.welnozo.player.data.models.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer

/** The rules the player's episode parts rest on: the series context, previous/next, the prompt and the countdown. */
@RunWith(RobolectricTestRunner::class)
class NextEpisodeTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own backend, stopped in
     * stop().
     */
    private val backend = BackendServer().start()
    private lateinit var vm: IptvViewModel
    /**
     * The ids run "3011" to "3013", and the tests compare currentUrl against these urls.
     */
    private val episodes = (1..3).map { Episode(id = "301$it", name = "Ep $it", url = "http://127.0.0.1:1/series/u/p/301$it.mp4") }

    // the player's states: title, ended, loading, controls shown
    private val title = mutableStateOf("Show - Ep 1")
    /**
     * ended, loading and overlay start true, so a test can see playAdjacentEpisode clear all
     * three.
     */
    private val ended = mutableStateOf(true)
    private val loading = mutableStateOf(true)
    private val overlay = mutableStateOf(true)

    @Before
    fun start() {
        StandIns.pointAppAt(backend)
        vm = IptvViewModel(ApplicationProvider.getApplicationContext<Application>())
        // Index 0 makes "Ep 2" the first episode nextEpisode returns.
        vm.setSeries("Show", "", episodes, 0)
    }

    @After
    fun stop() {
        vm.playerHolder.exoPlayer?.release()
        backend.stop()
    }

    @Test
    fun nextEpisodeStepsThroughTheSeasonAndStopsAfterTheLast() {
        // Each call moves currentIndex on by one. At the last episode it returns null and leaves
        // the index at 2.
        assertEquals("Ep 2", vm.nextEpisode()?.name)
        assertEquals("Ep 3", vm.nextEpisode()?.name)
        assertNull(vm.nextEpisode())
        assertEquals(2, vm.seriesContext!!.currentIndex)
    }

    @Test
    fun nextAndPreviousPlayTheAdjacentEpisodesStreamAndStopAtEitherEnd() {
        val player = vm.playerHolder
        // false asks for the previous episode, but at index 0 nothing plays, so currentUrl stays
        // null.
        vm.playAdjacentEpisode(player, title, ended, loading, overlay, false)
        assertEquals(null, player.currentUrl)
        assertEquals(0, vm.seriesContext!!.currentIndex)

        vm.playAdjacentEpisode(player, title, ended, loading, overlay, true)
        assertEquals(episodes[1].url, player.currentUrl)
        // The title is the series name and the episode name joined by " - ".
        assertEquals("Show - Ep 2", title.value)
        assertFalse(ended.value || loading.value || overlay.value)

        vm.playAdjacentEpisode(player, title, ended, loading, overlay, true)
        // The second call reaches Ep 3. The third finds no next episode and changes nothing.
        vm.playAdjacentEpisode(player, title, ended, loading, overlay, true)
        assertEquals(episodes[2].url, player.currentUrl)
        assertEquals(2, vm.seriesContext!!.currentIndex)

        vm.playAdjacentEpisode(player, title, ended, loading, overlay, false)
        assertEquals(episodes[1].url, player.currentUrl)
        assertEquals("Show - Ep 2", title.value)
        assertEquals(1, vm.seriesContext!!.currentIndex)
    }

    @Test
    fun thePromptOffersTheNextEpisodeAfterAMinuteOfAnEpisodeInsideItsWindow() = runTest {
        val dismissed = mutableStateOf(false)
        val shown = mutableStateOf(false)
        val name = mutableStateOf("")
        val tick = mutableIntStateOf(0)
        fun prompt(type: String, stream: Long, startup: Long) {
            @Suppress("UNCHECKED_CAST")
            val job = NextEpisodePromptJob(type, vm, mutableLongStateOf(stream), dismissed, shown, mutableLongStateOf(startup), name, tick, null)
                as suspend CoroutineScope.() -> Unit
            launch(block = job)
            runCurrent()
        }
        prompt("movie", 95_000, 70_000)
        prompt("series", 60_000, 40_000)
        prompt("series", 95_000, 50_000)
        // None of the first three calls shows the prompt. The movie type fails, and so does a
        // series with 50_000 or less as its last argument.
        assertFalse(shown.value)

        prompt("series", 95_000, 70_000)
        assertTrue(shown.value)
        assertEquals("Ep 2", name.value)
        // The prompt starts tick at 8, the same count the countdown test runs down in seconds.
        assertEquals(8, tick.intValue)

        shown.value = false
        // Index 2 is the last episode, so there is no next one to offer and the prompt stays
        // hidden.
        vm.setSeries("Show", "", episodes, 2)
        prompt("series", 95_000, 70_000)
        assertFalse(shown.value)
    }

    @Test
    fun theCountdownPlaysTheNextEpisodeAfterEightSecondsUnlessTheCardWasClosed() = runTest {
        val player = vm.playerHolder
        val shown = mutableStateOf(true)
        val tick = mutableIntStateOf(0)
        val pending = mutableStateOf(true)
        launch { PlayerStartJob(vm, player, shown, tick, title, overlay, pending).run() }
        runCurrent()
        assertEquals(8, tick.intValue)
        // At 7.5 virtual seconds nothing has played yet. The next second passes the 8 s mark and
        // starts Ep 2.
        advanceTimeBy(7_500)
        assertEquals(null, player.currentUrl)
        advanceTimeBy(1_000)
        assertEquals(episodes[1].url, player.currentUrl)
        assertEquals("Show - Ep 2", title.value)
        // Starting the episode also hides the card and the controls and clears the pending flag.
        assertFalse(shown.value || overlay.value || pending.value)

        shown.value = true
        launch { PlayerStartJob(vm, player, shown, tick, title, overlay, pending).run() }
        advanceTimeBy(3_000)
        // Closing the card after 3 s cancels this countdown. Even after 9 s in all, Ep 3 never
        // starts and the index stays at 1.
        shown.value = false
        advanceTimeBy(6_000)
        assertEquals(episodes[1].url, player.currentUrl)
        assertEquals(1, vm.seriesContext!!.currentIndex)
    }
}
