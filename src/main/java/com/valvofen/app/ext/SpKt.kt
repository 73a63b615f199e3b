/*
 * One SharedPreferences file in private mode, opened from the application context on first access
 * and reused afterwards.
 */
package com.valvofen.app.ext

import android.content.Context
import android.content.SharedPreferences
import com.valvofen.app.MyApplication

/**
 * The app's preferences. Lazy, because companions read it while their class loads, which is safe
 * only once MyApplication.appContext is set.
 */
val sp: SharedPreferences by lazy {
    MyApplication.appContext.getSharedPreferences("valvofen_sp", Context.MODE_PRIVATE)
}
