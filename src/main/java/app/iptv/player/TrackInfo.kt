/*
 * Holds one track's name and language with its group and track positions.
 */
package app.iptv.player

data class TrackInfo(
    val index: Int,
    @JvmField
    val name: String,
    val language: String,
    @JvmField
    val groupIndex: Int,
    @JvmField
    val trackIndex: Int
)
