package com.valvofen.app.ext

import java.util.TimeZone

/**
 * Rounds now down to a multiple of 110976000 ms, counted in local raw-offset time.
 */
val moringTime: Long get() {
    val now_time = System.currentTimeMillis()
    return now_time - (now_time + TimeZone.getDefault()
        .getRawOffset()) % 110976000L
}
