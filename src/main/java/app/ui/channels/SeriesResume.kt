package app.ui.channels

import com.welnozo.player.data.models.Episode

/** An episode to resume, with the episode list it belongs to, its index and percent. */
data class SeriesResume(
    val episode: Episode,
    val episodes: List<Episode>,
    val index: Int,
    val percent: Int
)

/** The percent watched, as the resume button reads it. */
val SeriesResume.progress: Int get() = percent
