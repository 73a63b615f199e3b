package com.valvofen.app.network.api

import com.valvofen.app.network.getRetrofit

object ConfigApi {
    /**
     * Created lazily, so Retrofit builds this service once, on first access.
     */
    val getConfigService: ConfigService by lazy { getRetrofit().create(ConfigService::class.java) }
}
