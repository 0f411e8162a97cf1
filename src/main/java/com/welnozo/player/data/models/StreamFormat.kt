/*
 * Picks a stream format from substrings of a lowercased URL, testing the branches in order so that
 * the first match wins.
 */
package com.welnozo.player.data.models

enum class StreamFormat {
    HLS, DASH, MP4, TS, MKV, UNKNOWN;

    companion object {
        fun fromUrl(url: String): StreamFormat {
            val lower = url.lowercase()
            return when {
                // "A.MP4/live/x" lowercases to "a.mp4/live/x" and returns HLS, because this branch
                // is checked before the mp4 one.
                lower.contains(".m3u8") || lower.contains("/live/") -> HLS
                lower.contains(".mpd") -> DASH
                lower.contains(".mp4") -> MP4
                lower.contains(".ts") -> TS
                lower.contains(".mkv") -> MKV
                else -> HLS
            }
        }
    }
}
