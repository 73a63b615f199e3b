// Stand-in for the app's backend, not the real server: reads the data files (stubs/backend/data,
// or the directory in the system property backend.data.dir) and builds the answers of the
// endpoints (ConfigEntity, VpsEntity, CreEntity, IpBean, ResponseStatus) as JSON.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

object BackendData {
    fun dataDir(): File = File(System.getProperty("backend.data.dir") ?: "stubs/backend/data")

    private fun read(name: String): JsonObject =
        JsonParser.parseString(File(dataDir(), name).readText()).asJsonObject

    /** ConfigEntity: {code, data: ConfigData (config.json), message, time}. */
    fun configEntity(time: Long): JsonObject = JsonObject().apply {
        addProperty("code", 200)
        add("data", read("config.json"))
        addProperty("message", "ok")
        addProperty("time", time)
    }

    /** VpsEntity: {code, data: {certUrl, certVersion, freeServers, vipServers, limitConf}, message}. */
    fun vpsEntity(certUrl: String): JsonObject {
        val servers = read("servers.json")
        val data = JsonObject().apply {
            addProperty("certUrl", certUrl)
            addProperty("certVersion", servers.get("certVersion").asInt)
            add("freeServers", servers.getAsJsonArray("freeServers") ?: JsonArray())
            add("vipServers", servers.getAsJsonArray("vipServers") ?: JsonArray())
            add("limitConf", servers.getAsJsonObject("limitConf"))
        }
        return JsonObject().apply {
            addProperty("code", 200)
            add("data", data)
            addProperty("message", "ok")
        }
    }

    /** CreEntity: {code, data: {ikevId, ikevKey, ikevName, ikevPwd, openKey}, message}. */
    fun creEntity(): JsonObject = JsonObject().apply {
        addProperty("code", 200)
        add("data", read("credentials.json"))
        addProperty("message", "ok")
    }

    fun status(code: Int, message: String): JsonObject = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    }

    /**
     * IpBean for [address]: the country from ip_countries.json; for this machine's addresses the
     * system property backend.ip.country (read on each call) overrides it.
     */
    fun ipBean(address: String, isLocal: Boolean): JsonObject {
        val table = read("ip_countries.json")
        val addresses = table.getAsJsonObject("addresses")
        val countries = table.getAsJsonObject("countries")
        val override = System.getProperty("backend.ip.country")?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }
        val lookupKey = if (isLocal && !addresses.has(address)) "127.0.0.1" else address
        val code = (if (isLocal) override else null) ?: addresses.get(lookupKey)?.asString
        val bean = JsonObject()
        val info = code?.let { countries.getAsJsonObject(it) }
        bean.addProperty("status", if (code != null) "success" else "fail")
        bean.addProperty("query", address)
        bean.addProperty("countryCode", code ?: "")
        bean.addProperty("country", info?.get("country")?.asString ?: code ?: "")
        for (field in listOf("as", "city", "isp", "org", "region", "regionName", "timezone", "zip")) {
            bean.addProperty(field, info?.get(field)?.asString ?: "")
        }
        bean.addProperty("lat", info?.get("lat")?.asDouble ?: 0.0)
        bean.addProperty("lon", info?.get("lon")?.asDouble ?: 0.0)
        return bean
    }

    /** The VPN endpoint ports named by servers.json: (tcp ports, udp ports). */
    fun endpointPorts(): Pair<Set<Int>, Set<Int>> {
        val tcp = sortedSetOf<Int>()
        val udp = sortedSetOf<Int>()
        val servers = read("servers.json")
        val all = (servers.getAsJsonArray("freeServers") ?: JsonArray()) + (servers.getAsJsonArray("vipServers") ?: JsonArray())
        for (server in all) {
            val obj = server.asJsonObject
            for (field in listOf("tcpPorts", "udpPorts", "ikevPorts", "encryptPort")) {
                val list = obj.get(field)?.asString ?: continue
                for (entry in list.split(",").map { it.trim().lowercase() }) {
                    when {
                        entry.startsWith("tcp:") -> tcp += entry.removePrefix("tcp:").toInt()
                        entry.startsWith("udp:") -> udp += entry.removePrefix("udp:").toInt()
                    }
                }
            }
        }
        return tcp to udp
    }
}
