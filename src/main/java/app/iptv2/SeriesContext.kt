package app.iptv2

import com.welnozo.player.data.models.Episode

/**
 * currentIndex is a position in episodes.
 */
data class SeriesContext(
    @JvmField
    val seriesName: String,
    @JvmField
    val seriesCover: String,
    @JvmField
    val episodes: List<Episode>,
    @JvmField
    val currentIndex: Int,
) {
    companion object {
        @JvmStatic
        fun withCurrentIndex(context: SeriesContext, index: Int) = context.copy(currentIndex = index)

        /** withCurrentIndex, as the player's previous-episode action names it. */
        @JvmStatic
        fun withIndex(context: SeriesContext, index: Int) = withCurrentIndex(context, index)
    }
}
