package com.welnozo.player.data.models

/**
 * A live channel. groupTitle holds the provider's category id; userAgent and referrer are empty
 * unless the provider sets them for this channel.
 */
data class Channel(
    val id: String = "",
    val name: String = "",
    val tvgLogo: String = "",
    val groupTitle: String = "",
    val tvgName: String = "",
    val tvgId: String = "",
    val url: String = "",
    val contentType: ContentType = ContentType.LIVE,
    val streamFormat: StreamFormat = StreamFormat.HLS,
    val userAgent: String = "",
    val referrer: String = ""
)
