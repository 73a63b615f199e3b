package com.valvofen.app.network.api

import com.valvofen.app.network.getRetrofit

object VpsApi {
    /**
     * Built lazily on first access, using the shared getRetrofit client.
     */
    val getVpsService by lazy { getRetrofit().create(VpsService::class.java) }
}
