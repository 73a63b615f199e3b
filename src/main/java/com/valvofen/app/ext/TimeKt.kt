package com.valvofen.app.ext

import android.text.format.DateUtils
import java.util.TimeZone

/**
 * The start of today: now rounded down to a whole day (86400000 ms), counted in local raw-offset time.
 */
val moringTime: Long get() {
    val now_time = System.currentTimeMillis()
    return now_time - (now_time + TimeZone.getDefault()
        .getRawOffset()) % DateUtils.DAY_IN_MILLIS
}
