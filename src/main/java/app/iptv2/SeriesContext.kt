package app.iptv2

/**
 * currentIndex is a position in episodes, whose elements may be of any type, including null.
 */
internal data class SeriesContext(
    val seriesName: String,
    val seriesCover: String,
    val episodes: List<Any?>,
    val currentIndex: Int,
)
