package app.iptv.network

import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object DomainManager {
    val defaultDomains = listOf("https://mirror-one.example", "https://mirror-two.example", "https://mirror-three.example")
    
    val apiHosts = listOf("api.mirror-three.example", "api.mirror-two.example")

    data class DnsResolver(val url: String, val accept: String?)
    val dnsResolvers: List<DnsResolver> = listOf(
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
     * Returns the body on 2xx. On failure it returns a message string instead of null, so null
     * only comes from a 2xx without a body.
     */
    suspend fun postRequest(url: String, json: String, headers: Map<String, String>): String? = withContext(Dispatchers.IO) {
        val h = url.substringAfter("://").substringBefore("/")
        val reqUrl = if (url.startsWith("http")) url else "https://$h$url"
        var lastError: String? = null

        try {
            val builder = Request.Builder().url(reqUrl).post(json.toRequestBody("application/json".toMediaType()))
            headers.forEach { (k, v) -> builder.header(k, v) }
            val resp = NetworkConfig.httpClient.newCall(builder.build()).execute()
            if (resp.code in 200..299) return@withContext resp.body?.string()
            val errBody = mapHttpErrorMessage(resp.code, resp.body?.string().orEmpty())
            lastError = errBody
        } catch (e: Exception) {
            Log.e("IPTV_HTTP", "postRequest EXC on $reqUrl: ${e.message}", e)
            // Any exception becomes the generic connection message, and the details go only to the
            // log.
            lastError = "Erro de conex\u00E3o: Verifique sua internet"
        }

        lastError ?: "Erro de conex\u00E3o: Verifique sua internet"
    }
}
