/*
 * Carries the data part of a ConfigEntity: ad placements, plans, limits, timings and flags. Only
 * str can change after construction.
 */
package com.valvofen.app.entity

data class ConfigData(
    val adList: List<Ad>,
    val bestCountry: String,
    val extraAd: Boolean,
    val limitFlow: Int,
    val limitnowTime: Int,
    val navLimitClick: Int,
    val planList: List<Plan>,
    val refreshnowTime: Int,

    val loadingtime: Int,
    val ad_closebottom: Boolean,
    val ad_request_ture: Boolean,
    val adremind_page: Boolean,
    var str: String
)
