/*
 * Declares two POST calls to the same /getConfigs path, each taking a JSON body; one yields the
 * raw JSON tree, which may be null, and the other a parsed ConfigEntity.
 */
package com.valvofen.app.network.api

import com.valvofen.app.entity.ConfigEntity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigService {

    @POST("/getConfigs")
    suspend fun getConfigTest(@Body jsonObject: JsonObject): JsonElement?

    @POST("/getConfigs")
    suspend fun getConfig(@Body jsonObject: JsonObject): ConfigEntity

}
