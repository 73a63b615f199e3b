/*
 * OkHttp interceptor that AES-encrypts and then gzips the body of each non-GET request, and undoes
 * this on a successful reply by gunzipping and then decrypting. The decrypted JSON must have code
 * 200. Otherwise it throws ApiException. On success the response is rebuilt around the plaintext.
 * A GET passes through unchanged, and a non-GET with an empty body is sent to localhost as a GET.
 */
package com.valvofen.app.network.interceptor

import android.util.Log

import com.valvofen.app.network.exception.ApiException
import com.crypt.CryptUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.text.Charsets

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.json.JSONObject

class EncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The case-insensitive check means only GET skips encryption, and every other method is
        // sent as POST below.
        if (!request.method.equals("get", true)) {
            // Copies the body into a buffer to get its bytes; a null body leaves the buffer empty.
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            var json = buffer.readByteArray()
            // Requests without a body are redirected to a local GET
            if (json.isEmpty()) {
                request = chain.request().newBuilder().url("http://localhost").get().build()
                return chain.proceed(request)
            }
            // Failures are rethrown as IOException, so they travel through the OkHttp call like
            // other I/O errors.
            try {
                json = CryptUtils.encryptAESData(json)
            } catch (e: Exception) {
                e.printStackTrace()
                throw IOException("Failed to encrypt request body", e)
            }
            // Order matters: encrypt then gzip here, gunzip then decrypt on the reply.
            json = compress(json)
            val requestBody = json.toRequestBody(
                request.body?.contentType(), 0, json.size
            )
            val newRequestBuilder = request.newBuilder()
            newRequestBuilder.addHeader("Content-Type", "application/octet-stream")
            newRequestBuilder.post(requestBody)
            val response = chain.proceed(newRequestBuilder.build())
            // Failed HTTP statuses come back untouched, with the body still compressed and
            // encrypted.
            if (!response.isSuccessful) return response
            val body = response.body
            if (body != null) {
                try {
                    json = body.bytes()
                    if (json.isNotEmpty()) {
                        json = CryptUtils.decryptAESData(uncompress(json))
                        Log.d("解密", String(json, Charsets.UTF_8))
                        val resBody = json.toResponseBody(body.contentType())
                        val resNewResponse: Response = response.newBuilder()
                            .body(resBody)
                            .build()
                        val myBody = resNewResponse.body ?: return response
                        // Buffers the whole new body and reads a clone, so the body of
                        // resNewResponse stays unread for the caller.
                        val source = myBody.source()
                        source.request(Long.MAX_VALUE)
                        val responseBuffer = source.buffer
                        var charset: Charset = StandardCharsets.UTF_8
                        val contentType = myBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                        }
                        val jsonObj = JSONObject(responseBuffer.clone().readString(charset))
                        // optInt gives 0 when code is missing or not numeric, so {"message":"x"}
                        // throws ApiException(0, "x").
                        val statusCode = jsonObj.optInt("code")
                        if (statusCode != 200) {
                            throw ApiException(statusCode, jsonObj.optString("message"))
                        }
                        return resNewResponse
                    }
                } catch (e: Exception) {
                    // The API's own error reaches the caller; the consumed response must not.
                    if (e is ApiException) throw e
                    // Other failures, such as input that is not gzip, bad ciphertext or text that
                    // is not JSON, end here, and the original response is returned.
                    e.printStackTrace();
                }
            }
            return response
        }
        request = chain.request().newBuilder().get().build()
        return chain.proceed(request)
    }

    /**
     * close() must run before toByteArray() so the gzip trailer is written.
     */
    private fun compress(data: ByteArray): ByteArray {
        val bao = ByteArrayOutputStream()
        val gzip = GZIPOutputStream(bao)
        gzip.write(data)
        gzip.close()
        return bao.toByteArray()
    }

    /**
     * Inflates in 2048-byte reads until read returns -1; input that is not gzip throws when the
     * stream is built.
     */
    private fun uncompress(data: ByteArray): ByteArray {
        val bao = ByteArrayOutputStream()
        val bai = ByteArrayInputStream(data)
        val gis = GZIPInputStream(bai)
        val buffer = ByteArray(2048)
        var bytesRead = 0
        while ((gis.read(buffer).also { bytesRead = it }) >= 0) { // 将未压缩数据读入字节数组
            // 将字节数组的指定部分写入byteoutputstream
            bao.write(buffer, 0, bytesRead)
        }
        gis.close()
        return bao.toByteArray()
    }
}
