// Common plumbing of the local stand-in servers (stands in for nothing itself): a JDK HttpServer bound to
// 127.0.0.1 on a port picked at start, a thread-safe log of requests and their headers, and small response helpers.
package standin

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class StandIn : AutoCloseable {
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private val log = mutableListOf<String>()
    private val headerLog = mutableListOf<Map<String, List<String>>>()

    /** "http://127.0.0.1:<port>", known once started. */
    val url: String get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}"

    /** Every request received so far, in order (a copy). */
    val requests: List<String> get() = synchronized(log) { log.toList() }

    /** The headers of every request so far, in the order of [requests] (names as the JDK server keeps them: "User-agent"). */
    val requestHeaders: List<Map<String, List<String>>> get() = synchronized(log) { headerLog.toList() }

    protected fun record(line: String, headers: Map<String, List<String>> = emptyMap()) = synchronized(log) {
        log += line
        headerLog += headers.mapValues { it.value.toList() }
    }

    protected abstract fun handle(ex: HttpExchange)

    protected fun open() {
        check(server == null) { "already started" }
        val threads = Executors.newCachedThreadPool { Thread(it, javaClass.simpleName).apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = threads
            createContext("/") { ex ->
                try { handle(ex) } catch (e: Exception) {
                    e.printStackTrace()
                    runCatching { ex.send(500, "text/plain", "${e.javaClass.simpleName}: ${e.message}".toByteArray()) }
                } finally { ex.close() }
            }
            start()
        }
        pool = threads
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    override fun close() = stop()
}

internal val gson = GsonBuilder().disableHtmlEscaping().create()

/** Decoded query parameters (the last one wins when repeated). */
internal fun query(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
    }

internal fun HttpExchange.send(code: Int, type: String?, body: ByteArray) {
    type?.let { responseHeaders.set("Content-Type", it) }
    if (requestMethod == "HEAD") {
        responseHeaders.set("Content-Length", body.size.toString())
        sendResponseHeaders(code, -1)
    } else {
        sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        responseBody.write(body)
    }
}

internal fun HttpExchange.sendJson(code: Int, value: Any, type: String = "application/json") =
    send(code, type, gson.toJson(value).toByteArray())

internal fun HttpExchange.notFound() = send(404, "text/plain", "404 Not Found".toByteArray())
