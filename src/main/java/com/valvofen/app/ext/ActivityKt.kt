/*
 * Starts the activity of the reified type T from this activity; the second variant then also
 * finishes the calling activity.
 */
package com.valvofen.app.ext

import android.content.Intent
import androidx.activity.ComponentActivity

inline fun <reified T> ComponentActivity.startAct() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T> ComponentActivity.startActWithFinish() {
    startActivity(Intent(this, T::class.java))
    finish()
}
