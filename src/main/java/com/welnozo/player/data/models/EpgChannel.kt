/*
 * A guide channel and its programmes; EpgParser keys these by channel id.
 */
package com.welnozo.player.data.models

data class EpgChannel(
    val id: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val programs: List<EpgProgram> = emptyList()
)
