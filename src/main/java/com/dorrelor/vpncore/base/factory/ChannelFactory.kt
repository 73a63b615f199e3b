/*
 * Gives the channel's id and name, and builds its NotificationChannel, which create may do only on
 * Android O and later.
 */
package com.dorrelor.vpncore.base.factory

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel the VPN state notification is posted to.
 */
interface ChannelFactory {
    fun getChannelId(context: Context): String

    @RequiresApi(Build.VERSION_CODES.O)
    fun create(context: Context): NotificationChannel

    fun getChannelName(context: Context): String
}
