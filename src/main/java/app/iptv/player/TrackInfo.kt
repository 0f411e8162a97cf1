package app.iptv.player

/**
 * Holds a track's display name, language and three position indices.
 */
data class TrackInfo(
    val index: Int,
    val name: String,
    val language: String,
    val groupIndex: Int,
    val trackIndex: Int
)
