/*
 * Fetches an IpBean by GET from a full URL, which defaults to IP_URL.
 */
package com.valvofen.app.network.api

import com.valvofen.app.network.IP_URL
import retrofit2.http.GET
import retrofit2.http.Url

interface IpService {
    @GET
    suspend fun getIp(@Url url: String= IP_URL): IpBean
}
