/*
 * Advances a pager one page every 6.5 seconds, endlessly, until its coroutine is cancelled.
 */
package app.ui.channels

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

class CarouselAutoScroll(private val items: List<Any>, private val pager: PagerState) {

    private val delayMs = 6500L

    suspend fun run() {
        if (items.size <= 1) return
        delay(delayMs)
        while (true) {
            // Wraps to the first page: with 3 items, page 2 goes to 0.
            val next = (pager.currentPage + 1) % items.size
            pager.animateScrollToPage(next)
            delay(delayMs)
        }
    }
}
