/*
 * Records playback position and duration for one content item; timestamp takes the current epoch
 * milliseconds at construction.
 */
package com.welnozo.player.data.models

data class WatchHistoryItem(
    val contentId: String = "",
    val name: String = "",
    val logo: String = "",
    val position: Long = 0,
    val duration: Long = 0,
    val contentType: ContentType = ContentType.MOVIE,
    val url: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
