/*
 * Holds the IKEv2 credentials read at connect time and handles a server certificate, which is
 * parsed at once and installed directly if the SDK is initialized, otherwise kept until
 * initCertificate installs it.
 */
package com.dorrelor.ikev2

import com.dorrelor.vpncore.VpnSdk

import java.security.cert.X509Certificate

object Ikev2Profile {
    @JvmStatic
    var userName: String? = null
    @JvmStatic
    var password: String? = null
    @JvmStatic
    var remoteId: String? = null

    private var certificate: X509Certificate? = null


    @JvmStatic
    fun storeCertificate(cert: String) {
        val certificate = CertificateUtils.parse(cert.toByteArray())
        if (!VpnSdk.isInitialized) {
            this.certificate = certificate
        } else {
            CertificateUtils.install(certificate)
        }
    }

    @JvmStatic
    fun initCertificate() {
        certificate?.let {
            CertificateUtils.install(it)
            // Clearing stops a second install on repeated calls.
            certificate = null
        }
    }
}
