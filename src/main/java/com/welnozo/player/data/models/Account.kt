package com.welnozo.player.data.models

/**
 * A stored provider login. alias is a second display name; activationCode is empty when the
 * account was added without one.
 */
data class Account(
    val id: String = "",
    val name: String = "",
    val server: String = "",
    val alias: String = "",
    val username: String = "",
    val password: String = "",
    val activationCode: String = "",
    val type: AccountType = AccountType.XTREAM
)
