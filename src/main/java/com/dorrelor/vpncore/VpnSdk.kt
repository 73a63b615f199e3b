/*
 * Performs one-time SDK setup. init runs defaults, factory discovery, notification channel
 * creation and blacklist setup in that order, then sets isInitialized. The order matters because
 * the channel step reads notificationChannelFactory, which initDefault guarantees is set.
 */
package com.dorrelor.vpncore

import android.content.Context
import android.os.Build
import com.dorrelor.vpncore.base.factory.VpnFactory
import com.dorrelor.vpncore.util.AppBlackList
import com.dorrelor.vpncore.util.DebugLog
import java.util.ServiceLoader
import androidx.core.app.NotificationManagerCompat

object VpnSdk {

    const val META_DATA_NOTIFICATION = "vpn.component.notification.factory"

    const val META_DATA_NOTIFICATION_CHANNEL = "vpn.component.notification.channel.factory"

    @Volatile
    var isInitialized: Boolean = false
        private set

    private fun initDefault() = VpnManager.initDefault()

    private fun initNotificationChannel(applicationContext: Context) {
        // Notification channels exist only from Android O (API 26); below that this step does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = VpnManager.notificationChannelFactory.create(applicationContext)
            NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
            DebugLog.log("Core VpnSdk, createNotificationChannel, id=${channel.id}")
        }
    }

    private fun initVpnImpl(appContext: Context) {
        // ServiceLoader returns the VpnFactory implementations declared under META-INF/services.
        // Each one is registered under its type and then installed.
        ServiceLoader.load(VpnFactory::class.java)
            .forEach {
                VpnManager.addImplementation(it.getType(), it)
                DebugLog.log("Core VpnSdk, Add ${it.getType()} implementation")
                it.install(appContext)
                DebugLog.log("Core VpnSdk, init vpn factory, class=${it.javaClass.name}")
            }
    }

    @Throws(Exception::class)
    fun init(
        context: Context
    ) {
        // The flag is set only after every step. If a step throws, it stays false and a later call
        // reruns all the steps.
        if (isInitialized) {
            DebugLog.log("Core VpnSdk, want to initialize the SDK, but it's done")
            return
        }

        DebugLog.log("Core VpnSdk, start initializing VPN SDK")

        // AppContext
        val appContext = context.applicationContext

        // 初始化默认实现
        initDefault()

        // 初始化vpn实现
        initVpnImpl(appContext)

        // 初始化通知
        initNotificationChannel(appContext)

        // 黑名单初始化
        AppBlackList.init(appContext)

        isInitialized = true
        DebugLog.log("core VpnSdk, VPN SDK initialization complete")
    }
}
