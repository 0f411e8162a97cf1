package app.ui.channels

import com.welnozo.player.data.models.Episode

/** An episode of a season's list, with the list and its position, as DispatchAction's episode kind takes it. */
class EpisodeEntry(val episodes: List<Episode>, val index: Int) {
    val episode: Episode get() = episodes[index]
}
