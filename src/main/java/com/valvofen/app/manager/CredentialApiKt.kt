/*
 * Sets a "cert" property on commParams and returns that same object.
 */
@file:JvmName("CredentialApiKt")

package com.valvofen.app.manager

import com.valvofen.app.cons.commParams
import com.google.gson.JsonObject

fun credParams(cert: Int): JsonObject {
    return commParams.apply { addProperty("cert", cert) }
}
