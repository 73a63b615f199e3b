/*
 * Covers the rules beneath the data managers. DataRulesTest checks where ConfigManager gets its
 * config: the encrypted cache file, or else the bundled asset, and then the backend, whose answer
 * replaces the config and is cached again; a backend that is down changes nothing. It also sends a
 * request through newClient's client to a MockWebServer to check the encrypted, gzipped format in
 * both directions and the error raised for a code other than 200. DataRulesVpsTest gives
 * VpsManager a hand-made server list and checks the order, the auto pool, the country groups and
 * which server is picked when a group is chosen.
 */
package com.valvofen.app

import androidx.core.content.edit
import com.crypt.CryptUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.network.api.BaseServer
import com.valvofen.app.network.api.ConfigService
import com.valvofen.app.network.exception.ApiException
import com.valvofen.app.network.newClient
import com.valvofen.app.ui.provider.VpsRootNode
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** ConfigManager's sources and the network protocol. */
@RunWith(HostRunner::class)
class DataRulesTest {
    @Test
    fun configComesFromCacheElseAssetThenBackendAndSurvivesBackendDown() {
        Host.start()
        val cache = Host.app.getFileStreamPath("config_file.txt")
        val backendData = Files.createTempDirectory("backend").toFile()
        // The stub config with limitnowTime set to the given minutes, so each source leaves its
        // own mark.
        fun config(minutes: Int) = JsonParser.parseString(File("stubs/backend/data/config.json").readText())
            .asJsonObject.apply { addProperty("limitnowTime", minutes) }
        // Decrypts the cache file and reads the cached limitnowTime; it throws while the file is
        // missing or unreadable.
        fun cached() = JsonParser.parseString(String(CryptUtils.decryptData(cache.readBytes())))
            .asJsonObject["data"].asJsonObject["limitnowTime"].asInt
        assertTrue(Host.run(30_000) { runCatching { cached() }.isSuccess }) // the app's own start is through
        try {
            // A readable cache file is used rather than the bundled asset.
            val entity = JsonObject().apply { addProperty("code", 200); add("data", config(7)); addProperty("message", "") }
            cache.writeBytes(CryptUtils.encryptData(entity.toString().toByteArray()))
            runBlocking { ConfigManager.useSpConfig() }
            assertEquals(7 * 60_000L, ConfigManager.limitTime)
            // An unreadable one: the bundled asset (60 minutes).
            cache.writeBytes(byteArrayOf(1, 2, 3))
            runBlocking { ConfigManager.useSpConfig() }
            assertEquals(60 * 60_000L, ConfigManager.limitTime)
            // The backend's config replaces it and is cached.
            System.setProperty("backend.data.dir", backendData.path)
            // The backend's data directory needs the servers and countries files as well as the
            // config.
            listOf("servers.json", "ip_countries.json").forEach { File("stubs/backend/data", it).copyTo(File(backendData, it)) }
            File(backendData, "config.json").writeText(config(45).toString())
            runBlocking { ConfigManager.requestConfig() }
            assertEquals(45 * 60_000L, ConfigManager.limitTime)
            assertEquals(45, cached())
            // Backend down: what was loaded stays, and so does the cache.
            Host.backend.stop()
            // requestConfig must not throw when the backend is down, or runBlocking would fail the
            // test here.
            runBlocking { ConfigManager.requestConfig() }
            assertEquals(45 * 60_000L, ConfigManager.limitTime)
            assertEquals(45, cached())
        } finally {
            // Cleared even on failure, so later tests use the default data.
            System.clearProperty("backend.data.dir")
        }
    }

    /**
     * Builds an answer as the server sends it: encrypted with encryptAESData, then gzipped.
     */
    private fun sealed(json: String) = Buffer().write(ByteArrayOutputStream().also { out ->
        GZIPOutputStream(out).use { it.write(CryptUtils.encryptAESData(json.toByteArray())) }
    }.toByteArray())

    @Test
    fun encryptInterceptorRoundTrip() {
        Host.start()
        MockWebServer().use { server ->
            val service = Retrofit.Builder().client(newClient()).baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigService::class.java)
            val body = JsonObject().apply { addProperty("pkgName", "com.valvofen.app") }
            // Request: JSON, encrypted, then gzipped. Answer: gunzipped, decrypted, handed on.
            val answer = """{"code":200,"message":"ok","data":{"x":1}}"""
            server.enqueue(MockResponse().setBody(sealed(answer)))
            // The converter receives the decrypted JSON, so the parsed answer equals the plain
            // text.
            assertEquals(JsonParser.parseString(answer), runBlocking { service.getConfigTest(body) })
            val sent = server.takeRequest().body.inputStream()
            // The request body is undone in reverse order, gunzip and then decrypt, which gives
            // back the JSON that was sent.
            assertEquals(body, JsonParser.parseString(String(CryptUtils.decryptAESData(GZIPInputStream(sent).readBytes()))))
            // An answer whose code is not 200 reaches the caller as the API's error.
            server.enqueue(MockResponse().setBody(sealed("""{"code":403,"message":"denied"}""")))
            val error = runCatching { runBlocking { service.getConfigTest(body) } }.exceptionOrNull()
            // ApiException carries the answer's code and message.
            assertEquals(403 to "denied", (error as ApiException).let { it.errCode to it.errMsg })
        }
    }
}

/** VpsManager's order, auto pool, groups and group pick (the server list at start, the pick on the list screen). */
@RunWith(HostRunner::class)
class DataRulesVpsTest {
    /**
     * Only name, country, ping and rate are set; rate defaults to 1.
     */
    private fun server(name: String, country: String, ping: Float, rate: Int = 1) =
        BaseServer(name = name, shortCountry = country, ping = ping, rate = rate)

    @Test
    fun serversSortPoolGroupAndPick() {
        Host.start()
        // The app's own start is through before the rules are driven by hand.
        assertTrue(Host.run(30_000) { VpsManager.homeServer.value != null && VpsManager.loadFinish })
        // JP is put before US, unlike the backend's US,JP, so the group order must come from this
        // value.
        sp.edit { putString("BEST_COUNTRYS", "JP,US") }
        val us60 = server("us60", "US", 60f)
        val us130 = server("us130", "US", 130f)
        val jp100 = server("jp100", "JP", 100f)
        val jp120 = server("jp120", "JP", 120f)
        val de50 = server("de50", "DE", 50f)
        val gb125 = server("gb125", "GB", 125f)
        // The input is shuffled so that no order comes from the list itself.
        runBlocking { VpsManager.sortFreeVpsByGroup(mutableListOf(us130, gb125, jp120, de50, us60, jp100)) }
        Host.run(100)
        // BEST_COUNTRYS in their order (each by ping), then the rest by ping; the first is home.
        assertSame(jp100, VpsManager.homeServer.value)
        // Auto pool: within 20% of the first server's ping (<= 120), lower pings included.
        assertEquals(setOf(jp100, jp120, us60, de50), VpsManager.pingServers.toSet())
        val groups = VpsManager.vpsFreeNodeData.map { it as VpsRootNode }
        assertEquals(listOf("JP", "US", "DE", "GB"), groups.map { it.shortCountry })
        assertEquals(listOf(listOf(jp100, jp120), listOf(us60, us130), listOf(de50), listOf(gb125)), groups.map { it.childServer })
        // A group's ping is that of its best server: JP 100, US 60, DE 50, GB 125.
        assertEquals(listOf(100f, 60f, 50f, 125f), groups.map { it.ping })

        // Picking a group: a server of that group under its root ping * 1.2 (strictly).
        VpsManager.changeVpsNode(groups[1])
        Host.run(100)
        assertSame(us60, VpsManager.homeServer.value)
        // Only the picked group is marked selected, and picking a group turns auto off.
        assertEquals(listOf(false, true, false, false), groups.map { it.isSelect })
        assertFalse(VpsManager.selectAuto)
        // None under the bound: any server of the group.
        VpsManager.changeVpsNode(VpsRootNode("DE", false, listOf(de50), 10f))
        Host.run(100)
        assertSame(de50, VpsManager.homeServer.value)
    }
}
