/*
 * Each implementation reports the VpnType it is stored under, readies its engine in install, and
 * builds VPN instances of type T in create.
 */
package com.dorrelor.vpncore.base.factory

import android.content.Context
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VpnType

/**
 * One VPN implementation, found by VpnSdk through ServiceLoader (META-INF/services) and kept by
 * VpnManager under its type.
 */
interface VpnFactory<T : VPN> {
    fun getType(): VpnType

    /** Prepares the engine once, when the SDK initialises. */
    fun install(context: Context)

    /** A new VPN instance for each connect. */
    fun create(): T
}
