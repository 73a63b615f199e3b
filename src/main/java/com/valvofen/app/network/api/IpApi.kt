package com.valvofen.app.network.api

import com.valvofen.app.network.getRetrofit

object IpApi {
    /**
     * Lazy, so the IpService proxy is built once, when first read.
     */
    val getIpService by lazy { getRetrofit().create(IpService::class.java) }
}
