/*
 * Keys the OpenVpn engine under OpenVpn.TYPE. install calls prepareContext on the ProfileManager
 * instance for that context, and each create returns a new OpenVpn.
 */
package com.dorrelor.openvpn

import android.content.Context
import com.dorrelor.openvpn.core.ProfileManager
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.base.factory.VpnFactory

/**
 * Registered in META-INF/services. Installing prepares the engine's profile store.
 */
class OpenVpnFactory : VpnFactory<OpenVpn> {
    override fun getType(): VpnType = OpenVpn.TYPE

    override fun install(context: Context) {
        ProfileManager.getInstance(context).prepareContext(context)
    }

    override fun create(): OpenVpn = OpenVpn()
}
