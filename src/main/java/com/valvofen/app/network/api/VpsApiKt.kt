@file:JvmName("VpsApiKt")

package com.valvofen.app.network.api

import com.valvofen.app.cons.commParams
import com.google.gson.JsonObject

/**
 * vps相关api的公共参数
 */
val vpsParams: JsonObject = commParams
