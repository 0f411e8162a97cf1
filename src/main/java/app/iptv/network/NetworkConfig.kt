package app.iptv.network

import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Centralized network configuration — DNS mode, HTTP client, Retrofit API service.
 */
object NetworkConfig {

    var baseUrl: String = "http://localhost/"

    /**
     * Volatile so threads calling after setDnsMode see the replaced client.
     */
    @Volatile
    var httpClient: OkHttpClient = buildClient(Dns.SYSTEM)

    var api: ApiService? = null

    /** The base URL [api] was built for. */
    var currentBaseUrl: String? = null

    @JvmField
    var dnsMode: String = "system"

    val gson: Gson by lazy { Gson() }

    fun setDnsMode(mode: String) {
        // Setting the current mode again keeps both the client and the DoH cache.
        if (mode == dnsMode) return
        dnsMode = mode
        // The cache is cleared so answers from the previous resolver are not reused.
        DohDns.cache.clear()
        val dns = when (mode) {
            "cloudflare" -> DohDns(DnsProvider.CLOUDFLARE)
            "google" -> DohDns(DnsProvider.GOOGLE)
            "opendns" -> DohDns(DnsProvider.OPENDNS)
            else -> Dns.SYSTEM
        }
        httpClient = buildClient(dns)
        // Reset together with the client swap.
        api = null
        Log.d("IPTV_HTTP", "DNS mode set to '$mode'")
    }

    fun buildClient(dns: Dns): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor { message -> Log.d("IPTV_HTTP", message.replace(Regex("password=[^&\\s]*"), "password=***")) }.apply {
            // BASIC logs only request and response lines, without headers or bodies, and their
            // URLs with the password parameter masked.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        return OkHttpClient.Builder()
            .dns(dns)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(HeaderLoggingInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build()
    }

}
