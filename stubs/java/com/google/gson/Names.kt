// Stand-in names: Gson's JsonObject and the members the view model's activation request calls
// under other names (IptvViewModel.activateAccount, whose lines stay as they are), handing on to
// Gson.
package com.google.gson

typealias w_2 = JsonObject

/** fromJson(json, cls), the arguments the other way round. */
fun <T> Gson.d(cls: Class<T>, json: String): T = fromJson(json, cls)
fun Gson.i(element: JsonElement): String = toJson(element)

fun JsonObject.m(key: String): JsonElement? = get(key)
fun JsonObject.l(key: String, value: String?) = addProperty(key, value)

fun JsonElement.b(): Boolean = asBoolean
fun JsonElement.h(): String = asString
