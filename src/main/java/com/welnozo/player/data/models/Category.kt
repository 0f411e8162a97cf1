/*
 * A content category, tagged with its kind, live by default.
 */
package com.welnozo.player.data.models

data class Category(
    val id: String = "",
    val name: String = "",
    val type: ContentType = ContentType.LIVE
)
