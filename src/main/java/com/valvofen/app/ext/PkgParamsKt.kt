/*
 * Gathers app and device facts into top-level values: package name and version, SDK level, locale
 * language, Android ID, SIM operator and country, and install time. Kotlin sets all these vals
 * together the first time any of them is read, so nowTime holds that moment and not the time of a
 * later read. getDeviceId and iPAddress instead compute their result on each call. Each guarded
 * lookup prints its failure rather than throwing.
 */
package com.valvofen.app.ext

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.valvofen.app.MyApplication
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import androidx.core.content.pm.PackageInfoCompat

val pkgName: String=MyApplication.appContext.packageName
val androidSdk = Build.VERSION.SDK_INT
/**
 * From N on, the first entry of the locale list is used; older releases read the single
 * configuration locale.
 */
val language = if (androidSdk >= Build.VERSION_CODES.N) MyApplication.appContext.resources.configuration.locales[0].language else MyApplication.appContext.resources.configuration.locale.language
val androidId: String = Settings.Secure.getString(
    MyApplication.appContext.contentResolver,
    Settings.Secure.ANDROID_ID
)
val pkgVersion: Int = try {
    // From P on, the long version code is cut to an Int; a package lookup that fails gives 0.
    MyApplication.appContext.packageManager.getPackageInfo(pkgName, 0)
        .let { if (androidSdk >= Build.VERSION_CODES.P) PackageInfoCompat.getLongVersionCode(it).toInt() else @Suppress("Deprecation") it.versionCode }
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    0
}
val nowTime = System.currentTimeMillis()
val simNetwork = try {
    (MyApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
        // Uses the registered network operator and falls back to the SIM operator when that is
        // empty; any Throwable gives an empty string.
        networkOperator.ifEmpty { simOperator }
    }
}catch (e :Throwable){
    e.printStackTrace()
    ""
}

val simCountry = try {
    val telephonyManager: TelephonyManager = MyApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    telephonyManager.simCountryIso
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

val version_name= try {
    MyApplication.appContext.packageManager.getPackageInfo(pkgName, 0).versionName

} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()

}
// SIM card country code
val nation= try {
    // This is the same SIM country ISO lookup as simCountry, with an empty string on failure.
    val telephonyManager: TelephonyManager = MyApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    telephonyManager.simCountryIso
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

val installTime = try {
    // First install time in epoch milliseconds, or 0 when the lookup throws.
    MyApplication.appContext.packageManager.getPackageInfo(pkgName, 0).firstInstallTime
}catch (e :Exception){
    e.printStackTrace()
    0L
}
@SuppressLint("HardwareIds")
@RequiresApi(Build.VERSION_CODES.M)
fun getDeviceId(context: Context): String? {
    val sdkVersion: Int = Build.VERSION.SDK_INT
    var deviceId: String? = null
    // From Q on, only ANDROID_ID is read and the telephony path is skipped.
    if (sdkVersion >= Build.VERSION_CODES.Q) { //android10.0
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } else {
        val mTelephony =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without READ_PHONE_STATE the result is an empty string, which differs from a null
        // result.
        if (context.checkSelfPermission(permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        // When telephony reports an id, O and later read the IMEI and older releases the device
        // id; otherwise ANDROID_ID is used.
        if (mTelephony.deviceId != null) {
            deviceId =
                if (sdkVersion >= Build.VERSION_CODES.O) { //android8.0
                    mTelephony.imei
                } else {
                    mTelephony.deviceId
                }
        } else {
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
    return deviceId
}
val iPAddress: String
    /**
     * Recomputed on each read from the active network: mobile gives an interface address, Wi-Fi
     * gives the Wi-Fi address, and any other type or no connection gives an empty string.
     */
    @SuppressLint("MissingPermission") get() {
        var ipAddressStr = ""
        val context = MyApplication.appContext.applicationContext
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val ni = connectivityManager.activeNetworkInfo
        if (ni != null && ni.isConnected) {
            if (ni.type == ConnectivityManager.TYPE_MOBILE) {
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val intf = en.nextElement()
                        val enumIpAddr = intf.inetAddresses
                        while (enumIpAddr.hasMoreElements()) {
                            val inetAddress = enumIpAddr.nextElement()
                            // The first non-loopback IPv4 address found on any interface is
                            // returned at once, so IPv6 addresses are skipped.
                            if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                                ipAddressStr = inetAddress.getHostAddress()
                                return ipAddressStr
                            }
                        }
                    }
                } catch (e: SocketException) {
                    e.printStackTrace()
                }
            } else if (ni.type == ConnectivityManager.TYPE_WIFI) {
                val wifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val ipAddress = wifiInfo.ipAddress
                ipAddressStr = intIP2StringIP(ipAddress)
            }
        }
        return ipAddressStr
    }
/**
 * Reads the lowest byte first, matching the int that WifiInfo gives: 0x0100A8C0 becomes
 * 192.168.0.1.
 */
fun intIP2StringIP(ip: Int) = StringBuilder()
    .append(ip and 0xff).append('.')
    .append(ip shr 8 and 0xff).append('.')
    .append(ip shr 16 and 0xff).append('.')
    .append(ip shr 24 and 0xff)
    .toString()
