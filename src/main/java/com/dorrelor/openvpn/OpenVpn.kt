/*
 * Bridges the OpenVPN engine to the generic VPN interface by mapping VpnStatus state and
 * byte-count events to VPNState and forwarding them to the attached VpnStatusService. onAttach
 * must come first, because it sets the service and binds OpenVPNService, whose binder disconnect
 * uses to stop the tunnel. mLastState changes only through notifyStateChange, and it gates both
 * connect and disconnect through isActive.
 */
package com.dorrelor.openvpn

import android.content.Intent
import android.os.RemoteException

import com.dorrelor.openvpn.core.Connection
import com.dorrelor.openvpn.core.ConnectionStatus
import com.dorrelor.openvpn.core.IOpenVpnService
import com.dorrelor.openvpn.core.OpenVPNService
import com.dorrelor.openvpn.core.ProfileManager
import com.dorrelor.openvpn.core.VpnLauncher
import com.dorrelor.openvpn.core.VpnStatus
import com.dorrelor.vpncore.VpnStatusService
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VPN.VPNState
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.util.ServiceBindHolder

import com.dorrelor.vpncore.bean.ServerConnection
import com.dorrelor.vpncore.util.DebugLog

class OpenVpn : VPN,
    VpnStatus.ByteCountListener,
    VpnStatus.StateListener {

    private var vpnService: VpnStatusService? = null

    /**
     * Set in bindVpnService, so calling onDetach before any onAttach would reach it while it is
     * still uninitialized.
     */
    private lateinit var serviceHolder: ServiceBindHolder<IOpenVpnService>

    /**
     * Last state pushed to the service; it is used to drop repeated states and to keep
     * CONNECT_FAIL in place of a following NOT_CONNECTED.
     */
    private var mLastState: VPNState? = null

    override suspend fun onAttach(vpnService: VpnStatusService) {
        this.vpnService = vpnService
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
        bindVpnService()
    }

    override suspend fun onDetach() {
        unBindVpnService()
        vpnService = null
        VpnStatus.removeStateListener(this)
        VpnStatus.removeByteCountListener(this)
    }

    private suspend fun bindVpnService() {
        val service = this.vpnService!!
        val intent = Intent(service, OpenVPNService::class.java).apply {
            action = "com.dorrelor.openvpn.START_SERVICE"
        }
        serviceHolder = ServiceBindHolder(service, { IOpenVpnService.Stub.asInterface(it) })
        serviceHolder.bind(intent)
    }

    private suspend fun unBindVpnService() {
        serviceHolder.unBind()
    }

    /**
     * Fetch profile and start VPN
     **/
    override suspend fun connect() {
        // A repeated call while isActive reports true does nothing.
        if (!isActive()) {
            val profile = this.profile
            if (profile == null) {
                // A missing profile, from no setCert call or a parse failure, is reported as
                // CONNECT_FAIL instead of being thrown.
                notifyStateChange(VPNState.CONNECT_FAIL)
                return
            }
            preConnect()
            VpnLauncher.start(profile, vpnService)
        }
    }

    /**
     * Copies the current profile into the ProfileManager singleton and saves it, so VpnLauncher
     * starts that profile; this needs an attached service.
     */
    private fun preConnect() {
        vpnService!!.run service@{
            ProfileManager.getInstance(applicationContext).run {
                this.profile = this@OpenVpn.profile
                prepareContext(this@service.applicationContext)
                saveProfile(this@service.applicationContext, this@OpenVpn.profile)
            }
        }
    }

    override suspend fun disconnect() {
        if (!isActive()) return
        // stopVpn goes through the bound binder, so a dropped binding is bound again first.
        if (!serviceHolder.isBind()) {
            bindVpnService()
        }
        try {
            // A RemoteException is only printed, which leaves DISCONNECTING as the last state
            // until the engine reports another one.
            notifyStateChange(VPNState.DISCONNECTING)
            serviceHolder.binder!!.stopVpn(true)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override val type: VpnType
        get() = TYPE

    companion object TYPE : VpnType("openvpn")

    override fun isActive(): Boolean = mLastState?.isActive() ?: false

    override fun setConnection(connections: List<ServerConnection>) {
        profile?.apply {
            // Each entry becomes one Connection, and the result replaces the profile's previous
            // list; when no profile is loaded the call does nothing.
            mConnections = connections.map {
                Connection().apply {
                    mServerName = it.address
                    mServerPort = it.port
                    mUseUdp = it.useUdp
                    mConnectTimeout = it.connectTimeout
                }
            }.toTypedArray()
            if (connections.isNotEmpty()) {
                // Use the first connection name as profile name
                this.mName = connections[0].name
            }
        }
    }

    override fun updateByteCount(`in`: Long, out: Long, diffIn: Long, diffOut: Long) {
        // A count may still arrive after onDetach cleared the service.
        vpnService?.onByteCountChange(`in`, out, diffIn, diffOut)
    }

    override fun updateState(
        state: String,
        logmessage: String,
        localizedResId: Int,
        level: ConnectionStatus,
        intent: Intent?
    ) {
        DebugLog.log("Core com.dorrelor.openvpn.OpenVpn, updateState=${level.name}, state=$state")
        // Unmapped levels are ignored, and a repeat of the last state is not forwarded.
        val vpnState = getVpnState(level) ?: return
        if (mLastState == vpnState) return
        // A NOT_CONNECTED arriving after CONNECT_FAIL is sent as CONNECT_FAIL again, so the
        // failure is not shown as a plain disconnect; because mLastState stays CONNECT_FAIL, every
        // later NOT_CONNECTED is also resent as CONNECT_FAIL.
        if (mLastState == VPNState.CONNECT_FAIL && vpnState == VPNState.NOT_CONNECTED) {
            notifyStateChange(VPNState.CONNECT_FAIL)
        } else {
            notifyStateChange(vpnState)
        }
    }

    // Not need to implement
    override fun setConnectedVPN(uuid: String) {

    }

    private fun notifyStateChange(state: VPNState) {
        mLastState = state
        vpnService?.onStateChange(state)
    }

    /**
     * For example, LEVEL_AUTH_FAILED becomes CONNECT_FAIL, while any level not listed yields null.
     */
    private fun getVpnState(status: ConnectionStatus): VPNState? {
        return when (status) {
            ConnectionStatus.LEVEL_CONNECTED -> VPNState.CONNECTED
            ConnectionStatus.LEVEL_START,
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED,
            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET -> VPNState.CONNECTING

            ConnectionStatus.LEVEL_NOTCONNECTED -> VPNState.NOT_CONNECTED
            ConnectionStatus.LEVEL_AUTH_FAILED -> VPNState.CONNECT_FAIL
            else -> null
        }
    }

    /**
     * Read from OpenVpnProfile on each access, so a later setCert changes what connect and
     * setConnection use.
     */
    private val profile: VpnProfile?
        get() = OpenVpnProfile.profile
}
