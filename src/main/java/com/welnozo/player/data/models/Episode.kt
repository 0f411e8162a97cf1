package com.welnozo.player.data.models

data class Episode(
    val id: String = "",
    val number: Int = 1,
    val season: Int = 1,
    val name: String = "",
    val url: String = "",
    val plot: String = "",
    val containerExtension: String = ""
) {
    /** The episode's number, as UiLambda's badge names it. */
    val episodeNumber: Int get() = number
}
