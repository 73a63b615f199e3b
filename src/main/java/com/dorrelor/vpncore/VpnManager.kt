/*
 * Keeps the process-wide VPN registry: factories keyed by VpnType, the notification and channel
 * factories, and the class opened from the notification. VpnSdk.init fills it by calling
 * initDefault and then addImplementation for each discovered factory. getVpnService then builds a
 * new VPN from the matching factory. Both lateinit factories must be assigned, by the app or by
 * initDefault, before they are read, or the read throws UninitializedPropertyAccessException.
 */
package com.dorrelor.vpncore

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.base.factory.ChannelFactory
import com.dorrelor.vpncore.base.factory.NotificationFactory
import com.dorrelor.vpncore.base.factory.VpnFactory
import com.dorrelor.vpncore.impl.DefaultChannelFactory
import com.dorrelor.vpncore.impl.DefaultNotificationFactory
import java.util.NoSuchElementException

object VpnManager {

    /**
     * Class targeted by the intent from getConfigureIntent; while it is null that method returns
     * null.
     */
    var vpnClass: Class<*>? = null

    // vpn 工厂
    val vpnServiceMap = mutableMapOf<VpnType, VpnFactory<*>>()
    // 通知栏
    lateinit var notificationFactory: NotificationFactory
    lateinit var notificationChannelFactory: ChannelFactory

    @JvmStatic
    fun getConfigureIntent(context: Context): PendingIntent? {
        if (vpnClass == null) return null
        val contentIntent = Intent(context, vpnClass)
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there; request code 0 with FLAG_UPDATE_CURRENT makes repeated calls update one
        // PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else PendingIntent.getActivity(
            context,
            0,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @JvmStatic
    fun addImplementation(type: VpnType, factory: VpnFactory<*>) {
        // A later registration for an equal type replaces the earlier factory.
        vpnServiceMap[type] = factory
    }

    /**
     * 获取VpnService
     */
    fun getVpnService(type: VpnType): VPN {
        // Each call creates a fresh VPN; an unregistered type throws instead of returning null.
        return vpnServiceMap[type]?.let { createVpn(it) }
            ?: throw NoSuchElementException("can`t find VpnFactory, type=$type")
    }

    /**
     * 初始化默认实现
     */
    internal fun initDefault() {
        // The isInitialized checks keep any factory the app assigned before SDK init and fill in
        // defaults only where none was set.
        if (!this::notificationChannelFactory.isInitialized) {
            notificationChannelFactory = DefaultChannelFactory()
        }
        if (!this::notificationFactory.isInitialized) {
            notificationFactory = DefaultNotificationFactory()
        }
    }

    private fun createVpn(factory: VpnFactory<*>): VPN {
        return factory.create()
    }

}
