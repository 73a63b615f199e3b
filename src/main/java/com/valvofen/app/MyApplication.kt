/*
 * Sets up process-wide state when the app starts. It creates the VPN helper, hooks an
 * activity-lifecycle listener and starts the ads, attribution and analytics libraries. It then
 * loads cached config and server lists on a background scope before asking the network for fresh
 * ones. Lifecycle events come back through onForeground and onBackground, which route returning
 * users through SplashActivity and stop a VPN connection still being set up when the app is
 * backgrounded.
 */
package com.valvofen.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.dorrelor.vpncore.VpnHelper
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.VpnManager
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.impl.DefaultNotificationFactory
import com.valvofen.app.cons.commParams
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.activity.MainActivity
import com.valvofen.app.ui.activity.PrivacyActivity
import com.valvofen.app.ui.activity.SplashActivity
import com.valvofen.app.ui.vm.MainViewModel
import com.crypt.CryptUtils
import com.facebook.FacebookSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyApplication : Application(), AppStatuListener.onAppStatusChangeListener {
    /**
     * Runs when the Application object is constructed, so the notification icon and VPN target
     * activity are set before onCreate creates the VPN helper.
     */
    init {
        DefaultNotificationFactory.notificationIcon = R.mipmap.logo
        VpnManager.vpnClass = MainActivity::class.java
    }

    companion object {
        /**
         * SupervisorJob keeps one failing child coroutine from cancelling the others launched on
         * this shared IO scope.
         */
        val appScope: CoroutineScope by lazy{ CoroutineScope(SupervisorJob() + Dispatchers.IO)}
        var startStatue = false
        lateinit var appContext: Context
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate() {
        super.onCreate()
        CryptUtils.init(this)
        // appContext must be assigned here, before the coroutine below calls getGoogleId, which
        // reads it.
        appContext = applicationContext
        startStatue = true
        MainViewModel.vpnInstance = VpnHelper(this)


        AppStatuListener.setAppListener(this)
        registerActivityLifecycleCallbacks(AppStatuListener)

        //mobileads 初始化
        MobileAds.initialize(this) {}
        val config =
            AdjustConfig(this, "ADJUST_APP_TOKEN", "sandbox")
        config.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(config)
        //FaceBook安装归因 SDK初始化
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)


        ConfigManager.initConnectPlan()
        appScope.launch {

            // The advertising-ID lookup finishes before the cached config and server list are
            // loaded; if it fails, an empty string is stored.
            commParams.addProperty("googleId", getGoogleId())
            async {
                ConfigManager.useSpConfig()
            }.apply {
                // Waits for the cached config to load before posting the finish flag and starting
                // the network request and refresh.
                join()
                if (isCompleted) {
                    async {
                        ConfigManager.requestConfigFinish.postValue(true)
                        ConfigManager.requestConfig()
                        ConfigManager.refreshConfig()
                    }.apply { start() }
                }
            }
            launch {
                VpsManager.userSpVps()
            }.apply {
                // Same order for servers: the saved list is read first, then a fresh list is
                // requested without waiting for it.
                join()
                if (isCompleted) {
                    async {
                        VpsManager.requestVpsList()
                    }.start()
                }
            }
        }

    }


    override fun onForeground(activity: Activity) {

        // Any other activity coming to the foreground opens SplashActivity on top of it.
        if (activity !is SplashActivity && activity !is PrivacyActivity) {
            activity.startActivity(Intent(activity.baseContext, SplashActivity::class.java))
        }

    }

    override fun onBackground(activity: Activity) {
        // Only a connection still in CONNECTING is stopped; an established connection keeps
        // running.
        if (VpnListener.getCurVpnState() == VPN.VPNState.CONNECTING) {
            appScope.launch {
                MainViewModel.vpnInstance.disconnect()
            }
        }
    }


    /**
     * Returns the advertising ID, or an empty string if the lookup throws.
     */
    private suspend fun getGoogleId(): String = withContext(Dispatchers.IO) {
        return@withContext try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            adInfo.id.toString().apply {
                Log.d("ADID",this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
