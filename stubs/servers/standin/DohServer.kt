// Stand-in for a DNS-over-HTTPS resolver's JSON API (GET ?name=NAME&type=TXT|A, answered as application/dns-json),
// serving only the records given to the constructor: keys "NAME TYPE" (e.g. "api.example.test TXT") to their values.
package standin

import com.sun.net.httpserver.HttpExchange

class DohServer(private val records: Map<String, List<String>>) : StandIn() {
    private val types = mapOf("A" to 1, "NS" to 2, "CNAME" to 5, "MX" to 15, "TXT" to 16, "AAAA" to 28)

    fun start(): DohServer = apply { open() }

    override fun handle(ex: HttpExchange) {
        record(ex.requestURI.toString())
        val q = query(ex.requestURI.rawQuery)
        val name = q["name"]?.trimEnd('.')?.takeIf { it.isNotEmpty() }
            ?: return ex.send(400, "text/plain", "missing name".toByteArray())
        val typeParam = q["type"]?.uppercase() ?: "A"
        val type = typeParam.toIntOrNull() ?: types[typeParam] ?: return ex.send(400, "text/plain", "unknown type".toByteArray())
        val typeName = types.entries.find { it.value == type }?.key ?: typeParam
        val known = records.filterKeys { it.substringBefore(' ').trimEnd('.').equals(name, ignoreCase = true) }
        val values = known.entries.find { it.key.substringAfter(' ').equals(typeName, ignoreCase = true) }?.value.orEmpty()
        // Every answer has TTL 300 and the reply always has AD false, whereas a real resolver
        // passes on each record's own TTL and sets AD when DNSSEC validates.
        val answer = values.map { v ->
            mapOf("name" to "$name.", "type" to type, "TTL" to 300,
                "data" to if (type == 16) "\"" + v.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" else v)
        }
        val reply = linkedMapOf("Status" to if (known.isEmpty()) 3 else 0, "TC" to false, "RD" to true, "RA" to true, "AD" to false,
            "CD" to false, "Question" to listOf(mapOf("name" to "$name.", "type" to type)))
        if (answer.isNotEmpty()) reply["Answer"] = answer
        ex.sendJson(200, reply, "application/dns-json")
    }
}
