// Stand-in for the app's backend, not the real server: the cipher the backend shares with
// com.crypt.CryptUtils (AES-256/CBC/PKCS5Padding, key = SHA-256 of crypt_key, IV || ciphertext)
// and the gzip layer of the network protocol (EncryptInterceptor).
package backend

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BackendCipher {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16
    private const val CRYPT_XML = "src/main/res/values/crypt.xml"

    /** The crypt_key string: system property backend.crypt.key, else the app's crypt.xml. */
    fun keyString(): String {
        System.getProperty("backend.crypt.key")?.let { return it }
        val xml = File(CRYPT_XML).readText()
        val match = Regex("<string\\s+name=\"crypt_key\"[^>]*>([^<]*)</string>").find(xml)
            ?: error("no crypt_key in $CRYPT_XML")
        return match.groupValues[1]
    }

    private fun key(): SecretKeySpec =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyString().toByteArray(Charsets.UTF_8)), "AES")

    fun encrypt(data: ByteArray): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        return iv + cipher.doFinal(data)
    }

    fun decrypt(data: ByteArray): ByteArray {
        require(data.size > IV_SIZE) { "ciphertext too short" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(data, 0, IV_SIZE))
        return cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }

    fun gzip(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    fun gunzip(data: ByteArray): ByteArray = GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }

    /** A request body of the protocol: gunzip, then decrypt. */
    fun openBody(body: ByteArray): ByteArray = decrypt(gunzip(body))

    /** An answer body of the protocol: encrypt, then gzip. */
    fun sealBody(json: String): ByteArray = gzip(encrypt(json.toByteArray(Charsets.UTF_8)))
}
