/*
 * Declares Retrofit GET calls that take their whole address from the @Url argument, so each call
 * can target any domain. They differ only in name and in whether the body is decoded as a Gson
 * object, array or String.
 */
package app.iptv.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun fetchObject(@Url url: String): JsonObject

    @GET
    suspend fun fetchText(@Url url: String): String

    @GET
    suspend fun fetchList(@Url url: String): JsonArray

    @GET
    suspend fun fetchRecords(@Url url: String): JsonArray

    @GET
    suspend fun fetchPayload(@Url url: String): JsonObject

    @GET
    suspend fun fetchEntries(@Url url: String): JsonArray

    @GET
    suspend fun fetchItems(@Url url: String): JsonArray

    @GET
    suspend fun fetchSummary(@Url url: String): JsonArray

    @GET
    suspend fun fetchDetails(@Url url: String): JsonArray
}
