// Stand-in names: Gson's classes and members under the shrinker's names, handing on to Gson.
package com.google.gson

import java.lang.reflect.Type

typealias o_2 = Gson
typealias w_2 = JsonObject
typealias t_2 = JsonElement
typealias q_2 = JsonArray

/** fromJson(json, cls), arguments in the shrunk order. */
fun <T> Gson.d(cls: Class<T>, json: String): T = fromJson(json, cls)
fun <T> Gson.b(element: JsonElement?, type: Type): T = fromJson(element, type)
fun Gson.i(element: JsonElement): String = toJson(element)
fun Gson.j(value: Any?): String = toJson(value)

fun JsonObject.m(key: String): JsonElement? = get(key)
fun JsonObject.n(key: String): JsonElement? = get(key)
fun JsonObject.l(key: String, value: String?) = addProperty(key, value)

fun JsonElement.b(): Boolean = asBoolean
fun JsonElement.h(): String = asString
