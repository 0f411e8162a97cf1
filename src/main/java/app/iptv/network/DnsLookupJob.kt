/*
 * Learns backend domains from DNS TXT records fetched over DNS-over-HTTPS;
 * DomainManager.refreshDomains runs it on the IO dispatcher and caches the list.
 */
package app.iptv.network

import app.iptv.json.JsonParsing
import app.iptv.network.DomainManager.DnsResolver
import okhttp3.Request

suspend fun DnsLookupJob(): List<String> {
    // Every API host is asked through one resolver before the next resolver is tried, and the
    // first usable list wins.
    for (dns in DomainManager.dnsResolvers) {
        for (dnsHost in DomainManager.apiHosts) {
            val txt = queryTxt(dns, dnsHost)
            if (txt != null) {
                val domains = txt.split(",").map { it.trim() }
                    .map { if (it.startsWith("https://") || it.startsWith("http://")) it else "https://$it" }
                    .filter { it.length > 10 }
                if (domains.isNotEmpty()) return domains
            }
        }
    }
    return emptyList()
}
/**
 * Any exception, non-200 status or lack of a dotted record gives null.
 */
private fun queryTxt(dns: DnsResolver, dnsHost: String): String? = try {
    val reqUrl = "${dns.url}?name=$dnsHost&type=TXT"
    val req = Request.Builder().url(reqUrl).apply {
        dns.accept?.let { header("Accept", it) }
    }.build()
    val resp = NetworkConfig.httpClient.newCall(req).execute()
    if (resp.code != 200) null
    else {
        val answers = JsonParsing.parse(resp.body!!.string()).asJsonObject.getAsJsonArray("Answer")
        answers?.forEach { el ->
            el.asJsonObject.get("data")?.let { d -> d.asString?.trim('"')?.takeIf { it.isNotEmpty() && it.contains('.') } }?.let { return it }
        }
        null
    }
} catch (e: Exception) { null }
