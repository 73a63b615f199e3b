/*
 * Encrypts and decrypts byte arrays with one AES key held in the object. init must run before any
 * encrypt or decrypt call, because until then the lateinit key is unset and reading it throws.
 * Both public pairs go through the same private encrypt and decrypt.
 */
package com.crypt

import android.content.Context
import com.valvofen.app.R
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's cipher: AES/CBC/PKCS5Padding with a 256-bit key (SHA-256 of R.string.crypt_key) and
 * a fresh IV per message, written in front of the ciphertext.
 */
object CryptUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val IV_SIZE = 16
    private lateinit var key: SecretKeySpec

    @JvmStatic
    fun init(context: Context) {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(context.getString(R.string.crypt_key).toByteArray(Charsets.UTF_8))
        key = SecretKeySpec(digest, "AES")
    }

    /** Cached config and server list, bundled assets. */
    @JvmStatic
    fun encryptData(data: ByteArray): ByteArray = encrypt(data)

    @JvmStatic
    fun decryptData(data: ByteArray): ByteArray = decrypt(data)

    /** Request and answer bodies of the backend protocol. */
    @JvmStatic
    fun encryptAESData(data: ByteArray): ByteArray = encrypt(data)

    @JvmStatic
    fun decryptAESData(data: ByteArray): ByteArray = decrypt(data)

    private fun encrypt(data: ByteArray): ByteArray {
        // A new SecureRandom and IV on every call, so encrypting the same bytes twice gives
        // different output.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        // Output is the 16 IV bytes followed by the ciphertext, which padding makes a multiple of
        // 16. For example, 20 input bytes give 16 + 32 = 48.
        return iv + cipher.doFinal(data)
    }

    private fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is read from the first 16 bytes, so input shorter than that throws here before
        // any decryption.
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data, 0, IV_SIZE))
        return cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
    }
}
