/*
 * Holds one IpService, created lazily from the shared retrofit client.
 */
package com.valvofen.app.network.api

import com.valvofen.app.network.retrofit

object IpApi {
    val ipService by lazy { retrofit.create(IpService::class.java) }
}
