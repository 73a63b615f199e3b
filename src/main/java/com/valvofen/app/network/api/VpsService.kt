/*
 * Retrofit POST calls to /getVps; both send vpsParams as the body unless a caller passes another.
 */
package com.valvofen.app.network.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.POST

interface VpsService {

    @POST("/getVps")
    suspend fun getVpsList(
        @Body json: JsonObject = vpsParams
    ): VpsEntity

    /**
     * Same request, but the reply stays an untyped, nullable JSON tree.
     */
    @POST("/getVps")
    suspend fun getVpsListTest(
        @Body json: JsonObject = vpsParams
    ): JsonElement?

}
