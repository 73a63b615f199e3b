/*
 * Turns credential bytes into one X509Certificate, throwing CertificateException when they hold
 * none. install gives that certificate to VpnProfileManager as a CA certificate.
 */
package com.dorrelor.ikev2

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * The server certificate of the IKEv2 credentials (PEM or DER) and its hand-over to the engine.
 */
object CertificateUtils {
    @JvmStatic
    fun parse(data: ByteArray): X509Certificate =
        CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(data)) as X509Certificate

    @JvmStatic
    fun install(certificate: X509Certificate) {
        VpnProfileManager.getInstance().addCaCertificate(certificate)
    }
}
