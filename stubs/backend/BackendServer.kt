// Stand-in for the app's backend, not the real server: one small HTTP server (JDK HttpServer)
// speaking the app's protocol (EncryptInterceptor: body = gzip(AES(JSON)), answers the same way,
// GET /json plain), plus the VPN endpoints (TCP echo / UDP reply) its server list names.
//
//   java ... backend.BackendServer                 serve on 127.0.0.1:<backend.port, 18080>
//   java ... backend.BackendServer assets <dir>    write <dir>/config and <dir>/credentials
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One report received on /reportServer or /reportPin. */
data class Report(val path: String, val time: Long, val body: JsonObject)

class BackendServer private constructor(port: Int) {
    private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "backend-http").apply { isDaemon = true }
    }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(HOST, port), 0)
    private val endpoints: VpnEndpoints
    private val stopped = CountDownLatch(1)

    private val received = CopyOnWriteArrayList<Report>()

    /** Reports received so far, in order. */
    val reports: List<Report> get() = received

    /** The HTTP port actually bound (useful with port 0). */
    val port: Int get() = http.address.port

    init {
        val (tcp, udp) = BackendData.endpointPorts()
        endpoints = VpnEndpoints(HOST, tcp, udp)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                runCatching { send(exchange, 500, "text/plain", "error".toByteArray()) }
            } finally {
                exchange.close()
            }
        }
        http.executor = executor
    }

    private fun run() {
        try {
            endpoints.up()
            http.start()
        } catch (e: Exception) {
            stop()
            throw e
        }
    }

    /** Takes the VPN endpoints down (false) or brings them back (true). */
    fun setEndpointsUp(up: Boolean) = if (up) endpoints.up() else endpoints.down()

    val endpointsUp: Boolean get() = endpoints.isUp

    fun stop() {
        runCatching { http.stop(0) }
        endpoints.down()
        executor.shutdownNow()
        stopped.countDown()
    }

    fun awaitStop() = stopped.await()

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path
        val status = when {
            method == "GET" && path == "/json" -> {
                val remote = exchange.remoteAddress.address
                val bean = BackendData.ipBean(remote.hostAddress.substringBefore('%'), remote.isLoopbackAddress)
                send(exchange, 200, "application/json; charset=utf-8", bean.toString().toByteArray())
                200
            }
            method == "POST" && path in POST_PATHS -> {
                val answer = answerPost(exchange, path)
                send(exchange, 200, "application/octet-stream", BackendCipher.sealBody(answer.toString()))
                answer.get("code").asInt
            }
            else -> {
                send(exchange, 404, "text/plain", "not found".toByteArray())
                404
            }
        }
        println("backend: $method $path -> $status")
    }

    private fun answerPost(exchange: HttpExchange, path: String): JsonObject {
        val raw = exchange.requestBody.readBytes()
        val body: JsonObject = try {
            val element: JsonElement = JsonParser.parseString(String(BackendCipher.openBody(raw), Charsets.UTF_8))
            if (!element.isJsonObject) return BackendData.status(400, "body is not a JSON object")
            element.asJsonObject
        } catch (e: Exception) {
            return BackendData.status(400, "body does not decrypt to JSON: ${e.message}")
        }
        return when (path) {
            "/getConfigs" ->
                if (!body.has("pkgName")) BackendData.status(400, "pkgName missing")
                else BackendData.configEntity(System.currentTimeMillis())
            "/getVps" -> {
                val host = exchange.requestHeaders.getFirst("Host") ?: "$HOST:$port"
                BackendData.vpsEntity("http://$host/getCert")
            }
            "/getCert" ->
                if (body.get("cert")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber } == null)
                    BackendData.status(400, "cert version missing")
                else BackendData.creEntity()
            "/reportServer" -> {
                val portList = body.get("serverInfo")?.takeIf { it.isJsonObject }?.asJsonObject?.get("portList")
                if (portList == null || !portList.isJsonArray) BackendData.status(400, "serverInfo.portList missing")
                else record(path, body)
            }
            "/reportPin" ->
                if (body.get("statusList")?.isJsonArray != true) BackendData.status(400, "statusList missing")
                else record(path, body)
            else -> BackendData.status(404, "unknown path")
        }
    }

    private fun record(path: String, body: JsonObject): JsonObject {
        val report = Report(path, System.currentTimeMillis(), body)
        val line = JsonObject().apply {
            addProperty("path", report.path)
            addProperty("time", report.time)
            add("body", report.body)
        }
        synchronized(this) {
            REPORT_LOG.parentFile?.mkdirs()
            REPORT_LOG.appendText(line.toString() + "\n")
            received.add(report)
        }
        return BackendData.status(200, "ok")
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val HOST = "127.0.0.1"
        val DEFAULT_PORT: Int get() = System.getProperty("backend.port")?.toIntOrNull() ?: 18080
        private val POST_PATHS = setOf("/getConfigs", "/getVps", "/getCert", "/reportServer", "/reportPin")
        private val REPORT_LOG = File("target/backend-reports.log")

        /** Starts the HTTP server and the VPN endpoints; returns the running instance. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = DEFAULT_PORT): BackendServer = BackendServer(port).also { it.run() }

        /** Writes the bundled assets config and credentials (CryptUtils.encryptData format, no gzip). */
        @JvmStatic
        fun writeAssets(dir: File) {
            dir.mkdirs()
            File(dir, "config").writeBytes(BackendCipher.encrypt(BackendData.configEntity(0).toString().toByteArray()))
            File(dir, "credentials").writeBytes(BackendCipher.encrypt(BackendData.creEntity().toString().toByteArray()))
        }

        @JvmStatic
        fun main(args: Array<String>) {
            if (args.firstOrNull() == "assets") {
                val dir = File(args.getOrNull(1) ?: "src/main/assets")
                writeAssets(dir)
                println("backend: wrote ${File(dir, "config")} and ${File(dir, "credentials")}")
                return
            }
            val server = start()
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("backend: serving http://$HOST:${server.port}/ (VPN endpoints on 127.0.0.1, ports from servers.json)")
            server.awaitStop()
        }
    }
}

/** Same as BackendServer.main (the main class of this file is backend.BackendServerKt). */
fun main(args: Array<String>) = BackendServer.main(args)
