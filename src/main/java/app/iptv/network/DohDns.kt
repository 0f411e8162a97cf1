package app.iptv.network

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

/** The public DNS-over-HTTPS resolvers the DNS setting offers. */
enum class DnsProvider(val url: String) {
    CLOUDFLARE("https://cloudflare-dns.com/dns-query"),
    GOOGLE("https://dns.google/dns-query"),
    OPENDNS("https://doh.opendns.com/dns-query"),
}

/**
 * Resolves host names over HTTPS at [provider]. Answers are kept in [cache], which the DNS mode
 * switch empties.
 */
class DohDns(val provider: DnsProvider) : Dns {
    private val doh = DnsOverHttps.Builder()
        .client(OkHttpClient())
        .url(provider.url.toHttpUrl())
        .build()

    override fun lookup(hostname: String): List<InetAddress> =
        cache.getOrPut(hostname) { doh.lookup(hostname) }

    companion object {
        val cache = ConcurrentHashMap<String, List<InetAddress>>()
    }
}
