/*
 * A numbered season of a series and its episodes, numbered 1 by default.
 */
package com.welnozo.player.data.models

data class Season(
    val number: Int = 1,
    val name: String = "",
    val episodes: List<Episode> = emptyList()
)
