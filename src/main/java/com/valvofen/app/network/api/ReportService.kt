/*
 * Declares two POST calls, to /reportServer and /reportPin, each taking a JSON body and yielding a
 * ResponseStatus that may be null.
 */
package com.valvofen.app.network.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportService {

    /**
     * 上报服务器状态
     */
    @POST("/reportServer")
    suspend fun reportServer(@Body jsonObject: JsonObject): ResponseStatus?

    /**
     * 上报ping
     */
    @POST("/reportPin")
    suspend fun reportPing(@Body jsonObject: JsonObject): ResponseStatus?

}
