/*
 * Groups three integer limits, for cpu, load and vps, as a plain value type.
 */
package com.valvofen.app.network.api

data class LimitConf(
        val cpuLimit: Int,
        val loadLimit: Int,
        val vpsLimit: Int
)
