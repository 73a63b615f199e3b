/*
 * Declares a single suspending Retrofit POST whose address the caller passes in full.
 */
package com.valvofen.app.manager

import com.valvofen.app.entity.CreEntity
import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CredentilasService {
    @POST
    suspend fun getCredentials(@Url url: String, @Body jsonObject: JsonObject): CreEntity
}
