/*
 * Carries one backend answer: its JSON data, HTTP status and the domain that answered.
 */
package app.iptv.network

import com.google.gson.JsonObject

data class ApiResponse(
    val data: JsonObject?,
    val status: Int,
    val domain: String,
)
