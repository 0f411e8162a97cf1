/*
 * Holds one series' display metadata as strings that default to empty, along with its seasons list
 * and an added value that defaults to zero.
 */
package com.welnozo.player.data.models

data class Series(
    val id: String = "",
    val name: String = "",
    val cover: String = "",
    val backdrop: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    val genre: String = "",
    val rating: String = "",
    val year: String = "",
    val groupTitle: String = "",
    val seasons: List<Season> = emptyList(),
    val added: Long = 0L
)
