/*
 * Parses text into a Gson JsonElement tree; malformed JSON throws.
 */
package app.iptv.json

import com.google.gson.JsonElement
import com.google.gson.JsonParser

object JsonParsing {
    fun parse(text: String): JsonElement = JsonParser.parseString(text)
}
