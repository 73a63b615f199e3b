package com.valvofen.app.network.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.valvofen.app.MyApplication

/**
 * Loads flag icons from assets
 * File naming: /assets/flag/[COUNTRY CODE].jpg
 * An empty country loads flag/i_fast.png; on failure flag/KZ.jpg is used
 */
fun getFlag(country: String?): Bitmap {
    // A missing asset makes open throw, which the catch below handles; null and empty country are
    // treated alike.
    return try {
        if (country.isNullOrEmpty()) {
            MyApplication.appContext.assets.open("flag/i_fast.png")
        } else {
            MyApplication.appContext.assets.open("flag/${country}.jpg")
        }.use {
            BitmapFactory.decodeStream(it)
        }
    } catch (e: Exception) {
        // This fallback open is not guarded, so its exception leaves getFlag.
        MyApplication.appContext.assets.open("flag/KZ.jpg").use {
            BitmapFactory.decodeStream(it)
        }
    }
}
