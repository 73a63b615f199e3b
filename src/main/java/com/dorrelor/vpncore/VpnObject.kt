/*
 * Provides a main-looper Handler and a StateFlow that starts at NOT_CONNECTED and takes every
 * state VpnListener reports after this file's properties are first initialized.
 */
package com.dorrelor.vpncore

import android.os.Handler
import android.os.Looper
import com.dorrelor.vpncore.base.VPN.VPNState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

val mainHandler = Handler(Looper.getMainLooper())

val vpnState: StateFlow<VPNState> = createVpnState()

private fun createVpnState(): StateFlow<VPNState> {
    val flow = MutableStateFlow(VPNState.NOT_CONNECTED)
    VpnListener.addStateListener {
        flow.value = it
    }
    return flow
}
