package epg

import com.welnozo.player.data.models.EpgChannel
import nordero.ComposeUtils

/** The XMLTV guide that EpgLoadCoroutine downloads: parsed by ComposeUtils.parseEpgXml, the last one kept. */
object EpgParser {
    /** The last guide parsed, by channel id (a channel's tvg-id). */
    @Volatile
    var channels: Map<String, EpgChannel> = emptyMap()
        private set

    @JvmStatic
    fun parse(xml: String): Map<String, EpgChannel> = ComposeUtils.parseEpgXml(xml).also { channels = it }
}
