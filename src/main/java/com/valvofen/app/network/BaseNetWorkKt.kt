/*
 * Builds the HTTP clients and Retrofit instances. Both clients add EncryptInterceptor and differ
 * only in timeouts. Both Retrofit instances use the same base URL and Gson conversion.
 */
@file:JvmName("BaseNetWorkKt")

package com.valvofen.app.network

import com.valvofen.app.network.interceptor.EncryptInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Settings (JVM system properties); the defaults are the production addresses.
private val API_URL = System.getProperty("valvofen.api.url") ?: "https://api.service.example/"
/**
 * Unlike API_URL, this is public. A system property set before first use replaces the default.
 */
val IP_URL: String = System.getProperty("valvofen.ip.url") ?: "http://ip-api.com/json"
private const val TIME_OUT: Long = 30
private const val READ_TIME_OUT: Long = 10
private const val WRITE_TIME_OUT: Long = 10

fun newClient(): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
        writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
        addInterceptor(EncryptInterceptor())
    }.build()
}

/**
 * Has longer limits than newClient: 60 s to connect and 30 s to read or write, against 30, 10 and
 * 10.
 */
fun newReportClient(): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
        writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
        addInterceptor(EncryptInterceptor())
    }.build()
}

private val client by lazy { newClient() }

private val reportClient by lazy { newReportClient() }

/**
 * Retrofit is built eagerly, so reading client here creates the lazy client at the same moment.
 */
val retrofit: Retrofit = Retrofit.Builder()
    .client(client)
    .baseUrl(API_URL)
    .addConverterFactory(GsonConverterFactory.create())
    .build()

val reportRetrofit: Retrofit = Retrofit.Builder()
    .client(reportClient)
    .baseUrl(API_URL)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
