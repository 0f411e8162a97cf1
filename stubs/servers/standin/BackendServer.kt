// Stand-in for the app maker's activation / licence backend (POST /api/activate, /api/client-config, /api/heartbeat).
// It always refuses: every request, whatever its method, path or body, gets 403 and a JSON refusal. Nothing turns that off.
package standin

import com.sun.net.httpserver.HttpExchange

class BackendServer : StandIn() {
    fun start(): BackendServer = apply { open() }

    override fun handle(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        record("${ex.requestMethod} ${ex.requestURI}" + if (body.isEmpty()) "" else " $body")
        ex.sendJson(403, mapOf("success" to false, "message" to "Dispositivo nao autorizado (servidor de teste)"))
    }
}
