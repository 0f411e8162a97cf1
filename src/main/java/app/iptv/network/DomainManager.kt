package app.iptv.network

import android.content.SharedPreferences
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object DomainManager {
    val defaultDomains = listOf("https://mirror-one.example", "https://mirror-two.example", "https://mirror-three.example")
    
    val apiHosts = listOf("api.mirror-three.example", "api.mirror-two.example")

    data class DnsResolver(val url: String, val accept: String?)
    // The resolvers DnsLookupJob asks, in order: a setting, so that a local resolver can stand in.
    var dnsResolvers: List<DnsResolver> = listOf(
        DnsResolver("https://cloudflare-dns.com/dns-query", "application/dns-json"),
        DnsResolver("https://dns.google/resolve", null),
        DnsResolver("https://dns.quad9.net:5053/dns-query", "application/dns-json"),
    )

    var prefs: SharedPreferences? = null

    @JvmField
    var domains: List<String> = defaultDomains.toList()

    /**
     * A stored working domain (https only) is moved to the front. The rest keep their order,
     * without duplicates.
     */
    fun getDomains(): MutableList<String> {
        val list = domains.toMutableList()
        val stored = prefs?.getString("iptv_working_domain", null)
        if (stored != null && stored.startsWith("https://")) {
            val result = mutableListOf(stored)
            list.filter { it != stored }.forEach { result.add(it) }
            return result
        }
        return list
    }

    suspend fun refreshDomains() {
        // Domains found over DNS are cached for an hour.
        val cached = prefs?.let { p ->
            val ts = p.getLong("iptv_dns_timestamp", 0)
            // Older than 3,600,000 ms (one hour) means refetch. A missing timestamp reads as 0, so
            // it is always stale.
            if (System.currentTimeMillis() - ts > 3600000) null
            else try { p.getString("iptv_dns_domains", null)?.split("|")?.filter { it.isNotEmpty() } } catch (_: Exception) { null }
        }
        if (cached != null) { domains = cached; return }

        val fetched = withContext(Dispatchers.IO) { DnsLookupJob() }
        // An empty lookup keeps the current domains and leaves the cache untouched.
        if (fetched.isNotEmpty()) {
            domains = fetched
            prefs?.edit()?.apply {
                putString("iptv_dns_domains", fetched.joinToString("|"))
                // The timestamp is written in the same edit as the list, so both are saved
                // together.
                putLong("iptv_dns_timestamp", System.currentTimeMillis())
            }?.apply()
        }
    }

    /**
     * POSTs [body] as JSON to [endpoint] on each domain of getDomains() in turn, until one answers.
     * The answer's JSON object is the data; a failure status without one gets an object holding
     * only the mapped "message". A domain that answers is stored as the working one. When none
     * answers, data is null, status 0 and domain empty.
     */
    suspend fun postRequest(endpoint: String, body: String, customHeaders: Map<String, String>): ApiResponse = withContext(Dispatchers.IO) {
        for (domain in getDomains()) {
            val reqUrl = if (endpoint.startsWith("http")) endpoint else "${domain.trimEnd('/')}$endpoint"
            try {
                val builder = Request.Builder().url(reqUrl).post(body.toRequestBody("application/json".toMediaType()))
                    .header("Accept", "application/json, text/plain, */*")
                customHeaders.forEach { (k, v) -> builder.header(k, v) }
                NetworkConfig.httpClient.newCall(builder.build()).execute().use { resp ->
                    val text = resp.body?.string().orEmpty()
                    val data = try { JsonParser.parseString(text).asJsonObject } catch (_: Exception) { null }
                        ?: if (resp.code in 200..299) null
                        else JsonObject().apply { addProperty("message", mapHttpErrorMessage(resp.code, text)) }
                    prefs?.edit()?.putString("iptv_working_domain", domain)?.apply()
                    return@withContext ApiResponse(data, resp.code, domain)
                }
            } catch (e: Exception) {
                // Any exception moves on to the next domain; the details go only to the log.
                Log.e("IPTV_HTTP", "postRequest EXC on $reqUrl: ${e.message}", e)
            }
        }
        ApiResponse(null, 0, "")
    }

    /** The user-facing message for a failed backend call. */
    fun mapHttpErrorMessage(code: Int, body: String): String = when (code) {
        401, 403, 404 -> "Aplicativo nao autorizado. Contate o suporte"
        429 -> "Muitas tentativas. Aguarde alguns minutos e tente novamente"
        in 500..599 -> "Servidor temporariamente indisponivel. Tente novamente em alguns minutos"
        else -> "Erro de conex\u00E3o: Verifique sua internet (codigo $code)"
    }
}

/** The first backend domain that answers at all, or null when none does. */
fun findWorkingDomain(): String? = DomainManager.getDomains().firstOrNull { domain ->
    try {
        NetworkConfig.httpClient.newCall(Request.Builder().url(domain).head().build()).execute().use { true }
    } catch (_: Exception) { false }
}
