/*
 * Holds one IP lookup reply from IpService.getIp, with location, network and status fields; `as`
 * is backquoted because as is a Kotlin keyword.
 */
package com.valvofen.app.network.api

data class IpBean(
        val `as`: String,
        val city: String,
        val country: String,
        val countryCode: String,
        val isp: String,
        val lat: Double,
        val lon: Double,
        val org: String,
        val query: String,
        val region: String,
        val regionName: String,
        val status: String,
        val timezone: String,
        val zip: String
)
