/*
 * Lazily builds the CredentilasService from the shared retrofit on first use.
 */
package com.valvofen.app.manager

import com.valvofen.app.network.retrofit

object CredentialApi {
    val credService: CredentilasService by lazy { retrofit.create(CredentilasService::class.java) }
}
