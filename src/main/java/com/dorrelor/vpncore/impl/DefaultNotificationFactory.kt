/*
 * Builds the ongoing VPN notification. The title shows the localized state. When connected, the
 * text shows traffic figures from TrafficMonitor; in every other state, the app label becomes the
 * title and the state becomes the text. The icon must be set through the companion field before
 * create is called, or create throws. The channel id and tap intent come from VpnManager.
 */
package com.dorrelor.vpncore.impl

import android.app.Notification
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.dorrelor.vpncore.VpnManager
import com.dorrelor.vpncore.base.VPN.VPNState
import com.dorrelor.vpncore.base.factory.NotificationFactory
import com.dorrelor.vpncore.util.TrafficMonitor
import kotlin.jvm.JvmField
import com.valvofen.app.R

class DefaultNotificationFactory : NotificationFactory {
    companion object {
        @JvmField
        var notificationIcon = 0
    }

    @StringRes
    private fun getVpnStatusString(state: VPNState): Int = when (state) {
        VPNState.CONNECTED -> R.string.vpn_status_connected
        VPNState.CONNECTING -> R.string.vpn_status_connecting
        VPNState.CONNECT_FAIL -> R.string.vpn_status_connect_fail
        VPNState.DISCONNECTING -> R.string.vpn_status_disconnecting
        VPNState.NOT_CONNECTED -> R.string.vpn_status_not_connected
    }

    override fun create(context: Context, state: VPNState, speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long): Notification {
        if (notificationIcon == 0) throw NotificationFactoryException("The notification icon is not set")
        var contentTitle: CharSequence = context.getString(getVpnStatusString(state))
        val contentText: CharSequence
        if (state == VPNState.CONNECTED) {
            contentText =
                TrafficMonitor.getNetStat(context, speedIn, diffIn, speedOut, diffOut)
        } else {
            // When not connected, the status string moves to the text line and the application
            // label takes the title.
            contentText = contentTitle
            contentTitle = context.packageManager.getApplicationLabel(context.applicationInfo)
        }
        val builder = NotificationCompat.Builder(
            context,
            VpnManager.notificationChannelFactory.getChannelId(context)
        )
            .setSmallIcon(notificationIcon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setOngoing(true)
        val configureIntent = VpnManager.getConfigureIntent(context)
        // If there is no configure intent, the notification has no tap action.
        if (configureIntent != null) builder.setContentIntent(configureIntent)
        return builder.build()
    }

    class NotificationFactoryException(message: String?) : RuntimeException(message)
}
