package com.valvofen.app.network.api

import retrofit2.http.GET
import retrofit2.http.Url

interface IpService {
    @GET
    suspend fun getIp(@Url url: String= "http://ip-api.com/json"): IpBean?
}
