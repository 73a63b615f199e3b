/*
 * Adapts an IKEv2 state service to the VPN core interface. onAttach binds the service through a
 * ServiceBindHolder whose bind callback creates the state flow and registers this class as a
 * listener, and onDetach undoes all of it. connect builds one profile per server passed to
 * setConnection, stores them in the profile manager and asks the bound service to start with the
 * first server's name. State callbacks map the service state to VPNState, push it to the status
 * service and start or stop traffic monitoring, whose byte counts are forwarded too.
 */
package com.dorrelor.ikev2

import android.content.Intent
import android.os.Bundle
import android.os.IBinder

import com.dorrelor.ikev2.data.VpnProfile
import com.dorrelor.ikev2.data.VpnType
import com.dorrelor.ikev2.logic.VpnStateService
import com.dorrelor.ikev2.logic.VpnStateService.ErrorState
import com.dorrelor.ikev2.logic.VpnStateService.State
import com.dorrelor.vpncore.VpnStatusService
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VPN.VPNState
import com.dorrelor.vpncore.util.ServiceBindHolder
import com.dorrelor.vpncore.util.TrafficMonitor

import kotlinx.coroutines.flow.MutableStateFlow

import com.dorrelor.vpncore.util.DebugLog
import com.dorrelor.vpncore.bean.ServerConnection

class Ikev2 : VPN, VpnStateService.StateListener, TrafficMonitor.TrafficListener {


    /**
     * The companion doubles as this class's VpnType, returned by type; PROFILE_NAME is the Bundle
     * key naming the profile to start.
     */
    companion object TYPE : com.dorrelor.vpncore.base.VpnType("ikev2") {
        private const val PROFILE_NAME = "PROFILE_NAME"
    }


    private val trafficMonitor = TrafficMonitor()

    private var serviceHolder: ServiceBindHolder<VpnStateService>? = null
    private var vpnService: VpnStatusService? = null

    /**
     * Null until the service binds and again after onDetach, so the write in stateChanged is
     * skipped in those windows.
     */
    private var state: MutableStateFlow<VPNState?>? = null

    init {
        trafficMonitor.addListener(this)
    }

    override val type: com.dorrelor.vpncore.base.VpnType
        get() = TYPE

    /**
     * Servers to build profiles from; while null, connect stores no profiles and sets no profile
     * name.
     */
    private var mConnections: List<ServerConnection>? = null

    override suspend fun onAttach(vpnService: VpnStatusService) {
        this.vpnService = vpnService
        // The first lambda runs on bind and seeds the flow from the service's current state before
        // listening; the second runs on unbind and drops the listener.
        serviceHolder = ServiceBindHolder(
            vpnService,
            { binder: IBinder ->
                val service = (binder as VpnStateService.LocalBinder).getService()
                state = MutableStateFlow(getState(service))
                service.addListener(this)
                DebugLog.log("Ikev2, registerListener")
                service
            },
            {
                it.removeListener(this)
            }
        )
        bindVpnService()
    }

    override suspend fun onDetach() {
        // Clears every reference after unbinding, so later connect and disconnect calls do nothing
        // until the next onAttach.
        serviceHolder?.binder?.removeListener(this)
        unBindVpnService()
        DebugLog.log("Ikev2, unregisterListener")
        state = null
        serviceHolder = null
        vpnService = null
    }


    private suspend fun bindVpnService() {
        val intent = Intent(vpnService, VpnStateService::class.java)
        serviceHolder?.bind(intent)
    }


    private suspend fun unBindVpnService() {
        serviceHolder?.unBind()
    }

    override suspend fun connect() {

        // Does nothing before onAttach; rebinds first if the service was unbound, then starts.
        serviceHolder?.let { holder ->
            if (!holder.isBind()) {
                bindVpnService()
            }
            DebugLog.log("Ikev2: startConnect")
            connectService()
        }
    }


    override suspend fun disconnect() {
        serviceHolder?.let { holder ->
            if (!holder.isBind()) {
                bindVpnService()
            }
            DebugLog.log("Ikev2: disconnect")
            serviceHolder?.binder?.disconnect()
        }
    }


    private fun getVpnState(): VPNState? {
        val service = serviceHolder?.binder ?: return null
        return getState(service)
    }

    private fun connectService() {
        // Credentials are read at call time, so Ikev2Profile must be filled in before connect.
        val username = Ikev2Profile.userName
        val password = Ikev2Profile.password
        val remoteId = Ikev2Profile.remoteId

        //#定义配置
        val profiles = mutableListOf<VpnProfile>()
        mConnections?.forEachIndexed { index, connection ->
            val profile = VpnProfile().apply {
                // Ids follow list order, so three servers get ids 0, 1 and 2.
                this.setId(index)
                this.setFlags(0)
                this.setVpnType(VpnType.IKEV2_EAP)
                this.setUsername(username)
                this.setPassword(password)
                this.setRemoteId(remoteId)
                this.setName(connection.name)
                this.setServer(connection.address)
                this.setPort(connection.port.toInt())
            }
            profiles.add(profile)
        }

        val vpnProfileManager = VpnProfileManager.getInstance()
        // Clearing first replaces profiles from an earlier connect instead of merging with them.
        vpnProfileManager.clear()
        vpnProfileManager.setProfiles(profiles)

        //# options
        val options = Bundle()
        options.putString("username", username)
        options.putString("password", password)
        mConnections?.let {
            if (it.isNotEmpty()) {
                // Only the first server is named for startup; an empty list leaves the key unset.
                options.putString(PROFILE_NAME, it[0].name)
            }
        }
        serviceHolder?.binder?.startConnect(options, true)
    }

    override fun setConnection(connections: List<ServerConnection>) {
        this.mConnections = connections
    }


    private fun getState(service: VpnStateService): VPNState {
        // Any error outranks the current state, so a service that reports an error while
        // connecting yields CONNECT_FAIL.
        return if (service.error != ErrorState.NO_ERROR) {
            VPNState.CONNECT_FAIL
        } else when (service.currentState) {
            State.CONNECTING -> VPNState.CONNECTING
            State.CONNECTED -> VPNState.CONNECTED
            State.DISCONNECTING -> VPNState.DISCONNECTING
            else -> VPNState.NOT_CONNECTED
        }
    }

    override fun isActive(): Boolean {
        // Reports false when no service is bound.
        return getVpnState()?.isActive() ?: false
    }


    override fun stateChanged() {
        // State is read fresh from the service; a null result with no binder still clears the flow
        // but skips monitoring and notification.
        val state = getVpnState()
        this.state?.value = state
        state?.let {
            // Traffic counting starts on CONNECTED and stops on any state that is not active
            // (disconnecting, not connected, failed); CONNECTING leaves it running.
            if (it == VPNState.CONNECTED) {
                trafficMonitor.start()
            } else if (!it.isActive()) {
                trafficMonitor.stop()
            }
            vpnService?.onStateChange(it)
        }
    }

    override fun updateByteCount(speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long) {
        // Forwards the monitor's figures unchanged; does nothing once detached.
        vpnService?.onByteCountChange(speedIn, speedOut, diffIn, diffOut)
    }


}
