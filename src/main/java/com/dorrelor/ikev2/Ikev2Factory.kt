/*
 * Keys the Ikev2 engine under Ikev2.TYPE, runs Ikev2Profile.initCertificate when installed, and
 * builds a new Ikev2 on each create.
 */
package com.dorrelor.ikev2

import android.content.Context
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.base.factory.VpnFactory

/**
 * Registered in META-INF/services. Installing hands the engine the certificate stored before the
 * SDK was ready.
 */
class Ikev2Factory : VpnFactory<Ikev2> {
    override fun getType(): VpnType = Ikev2.TYPE

    override fun install(context: Context) {
        Ikev2Profile.initCertificate()
    }

    override fun create(): Ikev2 = Ikev2()
}
