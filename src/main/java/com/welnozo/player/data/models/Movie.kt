package com.welnozo.player.data.models

/**
 * added is the provider's epoch-seconds timestamp, 0 when unknown.
 */
data class Movie(
    val id: String = "",
    val name: String = "",
    val streamUrl: String = "",
    val logo: String = "",
    val backdrop: String = "",
    val groupTitle: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    val genre: String = "",
    val rating: String = "",
    val year: String = "",
    val duration: String = "",
    val containerExtension: String = "",
    val added: Long = 0L
)
