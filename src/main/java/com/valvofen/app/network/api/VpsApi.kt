package com.valvofen.app.network.api

import com.valvofen.app.network.retrofit

object VpsApi {
    /**
     * Built lazily on first access, using the shared retrofit client.
     */
    val vpsService by lazy { retrofit.create(VpsService::class.java) }
}
