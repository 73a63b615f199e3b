/*
 * Holds the single shared VpnProfile, built by parsing the OpenVPN config text passed to setCert.
 */
package com.dorrelor.openvpn

import com.dorrelor.openvpn.core.ConfigParser

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader

object OpenVpnProfile {

    var profile: VpnProfile? = null
        private set

    @JvmStatic
    fun setCert(cert: String) {
        val input = ByteArrayInputStream(cert.toByteArray())
        val isr = InputStreamReader(input)
        val cp = ConfigParser()
        // Any I/O or parse error sets profile to null, replacing the previous one, so connect then
        // reports CONNECT_FAIL.
        profile = try {
            cp.parseConfig(isr)
            isr.close()
            cp.convertProfile()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: ConfigParser.ConfigParseError) {
            e.printStackTrace()
            null
        }
    }
}
