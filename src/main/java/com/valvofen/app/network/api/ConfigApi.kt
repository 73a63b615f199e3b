/*
 * Holds one ConfigService, created from the shared retrofit client on first access.
 */
package com.valvofen.app.network.api

import com.valvofen.app.network.retrofit

object ConfigApi {
    val configService: ConfigService by lazy { retrofit.create(ConfigService::class.java) }
}
