/*
 * Gates VPN connect and disconnect requests behind the system VPN consent check and a bound status
 * service, then suspends until the job returned by the service's binder finishes. Both connect
 * paths first get permission, then require the idle state, then make sure the service is bound
 * before calling the binder. Disconnect skips the permission step but follows the same
 * bind-then-call order. Binding and unbinding go through one shared holder, and the binder getter
 * reads from it.
 */
package com.dorrelor.vpncore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService

import androidx.fragment.app.FragmentActivity

import com.dorrelor.vpncore.base.VpnInstance
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.bean.ConnectTask
import com.dorrelor.vpncore.permission.RequestVpnPermissionCallback
import com.dorrelor.vpncore.permission.VpnPermissionHelper
import com.dorrelor.vpncore.util.ServiceBindHolder

import com.dorrelor.vpncore.bean.ServerConnection
import com.dorrelor.vpncore.util.DebugLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

class VpnHelper(private val context: Context) : VpnInstance {
    private val bindHolder = ServiceBindHolder<VpnStatusService.VpnBinder>(context)

    override fun isBind(): Boolean = bindHolder.isBind()

    override suspend fun autoConnect(context: Context, tasks: List<ConnectTask>) {
        // Without consent already granted or given now, autoConnect returns without touching the
        // service.
        if (!checkAndRequestPermission(context)) {
            return
        }
        if (!vpnState.isIdle()) {
            return
        }
        checkBind()
        val job = binder.autoConnect(tasks)
        job.join()
    }

    override suspend fun bindVpn() {
        DebugLog.log("Core VpnHelper: bindVpn")
        bindHolder.bind(VpnStatusService.getStartIntent(context))
    }

    /**
     * Returns true when already bound; otherwise it starts a bind through bindVpn and returns
     * false.
     */
    override suspend fun checkBind(): Boolean {
        if (!isBind()) {
            bindVpn()
            return false
        }
        return true
    }

    override suspend fun connect(context: Context, type: VpnType, connections: List<ServerConnection>) {
        if (!checkAndRequestPermission(context)) {
            return
        }
        // connectImpl returns null when the state is not idle, and then there is nothing to wait
        // for.
        val job = connectImpl(type, connections)
        job?.join()
    }

    override suspend fun disconnect() {
        // A disconnect is not sent again while one is in progress, nor when nothing is connected.
        if (vpnState.isDisconnecting() || vpnState.isIdle()) {
            return
        }
        checkBind()
        binder.disconnect().join()
        DebugLog.log("Core VpnHelper: disconnect")
    }

    override suspend fun unbindVpn() {
        DebugLog.log("Core VpnHelper: unbindVpn")
        bindHolder.unBind()
    }

    private suspend fun checkAndRequestPermission(context: Context): Boolean {
        // VpnService.prepare returns null when this app already holds VPN consent, otherwise an
        // intent that shows the system consent screen.
        val intent = VpnService.prepare(context)

        if (intent == null) {
            return true
        }

        // Without a FragmentActivity the consent screen can be shown but its result cannot be
        // read, so this reports false and the caller has to ask again after the user agrees.
        if (context !is FragmentActivity) {
            DebugLog.log("Core VpnHelper: connectWithCheck, requestPermission with no result")
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return false
        } else {
            DebugLog.log("Core VpnHelper: connectWithCheck, requestPermission with result")
            // Suspends until the permission callback resumes the continuation with the user's
            // answer.
            val result = suspendCancellableCoroutine<Boolean> { continuation ->
                VpnPermissionHelper.request(
                    context,
                    RequestVpnPermissionCallback(continuation)
                )
            }
            DebugLog.log("Core VpnHelper: connectWithCheck, requestPermission result=$result")
            return result
        }
    }

    private suspend fun connectImpl(type: VpnType, connections: List<ServerConnection>): Job? {
        if (!vpnState.isIdle()) {
            return null
        }
        checkBind()
        DebugLog.log("Core VpnHelper: connect")
        return binder.connect(type, connections)
    }

    /**
     * Throws NullPointerException when the holder has no binder set.
     */
    private val binder: VpnStatusService.VpnBinder
        get() = bindHolder.binder!!
}
