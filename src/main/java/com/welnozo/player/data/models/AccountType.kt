/*
 * The kinds of provider account; XTREAM is the only one.
 */
package com.welnozo.player.data.models

enum class AccountType { XTREAM }
