/*
 * Checks that VPN credentials come from the backend once the server list names a newer credentials
 * version. The backend is pointed at a temporary copy of its data that has no credentials.json.
 * The first fetch therefore fails, and the preferences hold the bundled values with CERT_VERSION
 * 0. Writing credentials.json and requesting the server list again stores version 1 and the
 * fetched values. A new main screen then builds the IKEv2 and OpenVPN profiles from those values,
 * and a connect uses them; tearDown removes the property so other tests read the default data.
 */
package com.valvofen.app

import android.view.View
import androidx.core.content.edit
import com.dorrelor.ikev2.Ikev2Profile
import com.dorrelor.openvpn.OpenVpnProfile
import com.dorrelor.openvpn.core.ProfileManager
import com.dorrelor.vpncore.base.VPN
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.vm.MainViewModel
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowVpnService

/** Credentials named by the server list are fetched, stored and used at the next connect. */
@RunWith(HostRunner::class)
class CredentialsTest {
    private val data = File("stubs/backend/data")
    /**
     * Only config, servers and countries are copied, so the backend has no credentials.json until
     * the test writes one.
     */
    private val dir = Files.createTempDirectory("backend").toFile().also { d ->
        listOf("config.json", "servers.json", "ip_countries.json").forEach { File(data, it).copyTo(File(d, it)) }
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.data.dir")
    }

    private fun stored(key: String) = sp.getString(key, null)

    @Test
    fun fetchedCredentialsAreStoredAndUsedAtNextConnect() {
        // The backend has no credentials yet: the fetch fails.
        System.setProperty("backend.data.dir", dir.path)
        Host.start()
        val bundled = Gson().fromJson(File(data, "credentials.json").readText(), JsonObject::class.java)
        // Waits for the server list and for an OpenVPN key in the preferences, which at this point
        // holds the bundled value.
        assertTrue(Host.run(30_000) { VpsManager.loadFinish && stored("CERTFICATIO_OPENKEY") != null })
        assertEquals(0, sp.getInt("CERT_VERSION", 0))
        assertEquals(bundled["openKey"].asString, stored("CERTFICATIO_OPENKEY"))
        assertEquals(bundled["ikevName"].asString, stored("CERTIFICATION_NAME"))

        // Nothing stored: the core takes the bundled asset.
        sp.edit { remove("CERTIFICATION_PWD") }
        runBlocking { MainViewModel().initVpnCore() }
        assertEquals(bundled["ikevPwd"].asString, Ikev2Profile.password)

        // The backend now serves credentials version 1 (servers.json certVersion).
        val fetched = bundled.deepCopy().apply {
            addProperty("ikevName", "fetched-user")
            addProperty("ikevPwd", "fetched-pwd")
            addProperty("ikevId", "fetched.id")
            // The key is an OpenVPN config whose <ca> block is FETCHED-CA, so the profile used at
            // connect can be traced back to it.
            addProperty("openKey", "client\ndev tun\nremote 127.0.0.1 17003 udp\nauth-user-pass\n<ca>\nFETCHED-CA\n</ca>\n")
        }
        File(dir, "credentials.json").writeText(fetched.toString())
        // The server list request returns true on success; it also fetches the credentials, since
        // CERT_VERSION goes from 0 to 1.
        assertTrue(runBlocking { VpsManager.requestVpsList() })
        assertEquals(1, sp.getInt("CERT_VERSION", 0))
        assertEquals(fetched["openKey"].asString, stored("CERTFICATIO_OPENKEY"))
        assertEquals("fetched-pwd", stored("CERTIFICATION_PWD"))
        assertEquals("fetched.id", stored("CERTIFICATION_IKEV_ID"))

        // Next start of the main screen and connect: the profiles carry the fetched credentials.
        sp.edit { putBoolean("FIRST_USE_APP", false) }
        ShadowVpnService.setPrepareResult(null) // the user's VPN consent
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the new main screen's view is up and its IKEv2 profile carries the fetched
        // user.
        assertTrue(Host.run(10_000) { main.findViewById<View>(R.id.vpn_logo) != null && Ikev2Profile.userName == "fetched-user" })
        main.findViewById<View>(R.id.vpn_logo).performClick()
        assertTrue(Host.run(30_000) { MainViewModel.vpnStatue.value == VPN.VPNState.CONNECTED })
        val used = ProfileManager.getInstance(main).profile
        // The profile the OpenVPN profile manager holds is the same object as
        // OpenVpnProfile.profile, so its CA text shows which key was used.
        assertSame(OpenVpnProfile.profile, used)
        // The CA text is what stood between the <ca> tags, with its trailing newline.
        assertEquals("FETCHED-CA\n", used.mCaText)
        assertEquals("fetched-pwd", Ikev2Profile.password)
        assertEquals("fetched.id", Ikev2Profile.remoteId)
    }
}
