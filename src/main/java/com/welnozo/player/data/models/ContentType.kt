/*
 * The three content kinds: live channels, movies and series.
 */
package com.welnozo.player.data.models

enum class ContentType { LIVE, MOVIE, SERIES }
