/*
 * Holds string constants used as storage keys, file names, and ad type or event labels. It also
 * builds one shared JSON object of package and device fields from extension properties.
 */
package com.valvofen.app.cons

import com.google.gson.JsonObject
import com.valvofen.app.ext.androidId
import com.valvofen.app.ext.androidSdk
import com.valvofen.app.ext.installTime
import com.valvofen.app.ext.language
import com.valvofen.app.ext.pkgName
import com.valvofen.app.ext.pkgVersion

const val FIRST_USE_APP: String = "FIRST_USE_APP"
const val EMAIL_ADDRESS: String = "contact@mail.example"

const val VPS_FILE: String = "vps_file.txt"
const val CONFIG_FILE: String = "config_file.txt"
const val USED_FLOW: String = "USED_FLOW"
const val LIMIT_FLOW: String = "LIMIT_FLOW"
const val WAIT_TIME: String = "WAIT_TIME"
const val CERT_VERSION: String = "CERT_VERSION"
const val CERTIFICATION_NAME: String = "CERTIFICATION_NAME"
const val CERTIFICATION_PWD: String = "CERTIFICATION_PWD"
const val CERTFICATIO_OPENKEY: String = "CERTFICATIO_OPENKEY"
const val CERTIFICATION_IKEV_ID: String = "CERTIFICATION_IKEV_ID"
const val CERTIFICATION_IKEV_KEY: String = "CERTIFICATION_IKEV_KEY"

const val AD_CAN_SHOW: String = "AD_CAN_SHOW"
const val LAST_USE_TIME: String = "LAST_USE_TIME"

const val TYPE_SPEED: String = "TYPE_SPEED"
const val TYPE_OPTIMIZE: String = "TYPE_OPTIMIZE"
const val TYPE_GAME: String = "TYPE_GAME"
const val BEST_COUNTRYS: String = "BEST_COUNTRYS"
const val AD_CLICK_LAST_TIME = "AD_CLICK_LAST_TIME"

/**
 * These short labels match the genre values noted on AdInfo.type: ban, nav and int.
 */
const val AD_TYPE_BANNER = "ban"
const val AD_TYPE_NAV = "nav"
const val AD_TYPE_INT = "int"
/**
 * AD_TYPE_OPEN and AD_START hold the same string, so comparing against one also matches the other.
 */
const val AD_TYPE_OPEN = "start"
const val AD_START= "start"
const val AD_FINISH = "finish"
const val AD_REPORT = "report"
const val AD_BANNER = "banner"
const val AD_NATIVE = "native"



// Common parameters describing the installed package and device
val commParams: JsonObject = JsonObject().apply {
    // These values are read once, when top-level properties here are initialized. The single
    // JsonObject is mutable and shared, so any property a caller adds appears for every user.
    addProperty("pkgName", pkgName)
    addProperty("pkgVersion", pkgVersion)
    addProperty("androidId", androidId)
    addProperty("language", language)
    addProperty("androidSdk", androidSdk)
    addProperty("installTime", installTime)
}
