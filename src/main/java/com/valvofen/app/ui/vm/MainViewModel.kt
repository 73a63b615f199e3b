/*
 * Builds VPN connection attempts from a selected server and hands them to the shared VPN instance,
 * retrying through the configured connect plan on failure. The expected order is: initVpnCore
 * registers listeners and loads certificates, preConnData turns a BaseServer into connectEntity,
 * and startConnect resets state and runs autoConnect for the plan at autoIndex. onStateChange
 * moves autoIndex forward after each CONNECT_FAIL until the plan runs out, then publishes the
 * state and reports connection info once. All connection state lives in the companion object, so
 * every instance shares it.
 */
package com.valvofen.app.ui.vm

import android.annotation.SuppressLint
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorrelor.ikev2.Ikev2
import com.dorrelor.ikev2.Ikev2Profile
import com.dorrelor.openvpn.OpenVpn
import com.dorrelor.openvpn.OpenVpnProfile
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VpnInstance
import com.dorrelor.vpncore.bean.ConnectTask
import com.valvofen.app.MyApplication
import com.valvofen.app.entity.ConnectEntity
import com.valvofen.app.entity.CreEntity
import com.valvofen.app.ext.sp
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.network.api.BaseServer
import com.crypt.CryptUtils
import com.google.gson.Gson

import com.dorrelor.vpncore.bean.ServerConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : VPN.ByteCountListener, VPN.VPNStateListener,
    ViewModel() {
    companion object {
        const val AUTO_MODE_OPEN = 1
        const val AUTO_MODE_IKEV2 = 2
        const val MODE_TCP = 1
        const val MODE_UDP = 2
        /**
         * Holds the way of the plan most recently attempted, copied from plan.way in autoConnect.
         */
        var wayMode = 0

        //连接索引
        var autoIndex = 0
        /**
         * Must be assigned before autoConnect or cancelConnect runs, or the lateinit access
         * throws.
         */
        lateinit var vpnInstance: VpnInstance
        /**
         * Receives every state except a CONNECT_FAIL that still has a later plan to try.
         */
        var vpnStatue = MutableLiveData<VPN.VPNState>()

        /**
         * Kept so that a retry started from onStateChange can reuse the activity passed to the
         * last autoConnect.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var fragmentActivity: FragmentActivity
        /**
         * Set by preConnData; while null, autoConnect builds no server connections.
         */
        var connectEntity: ConnectEntity? = null
        val speedDownLiveData = MutableLiveData<Long>()
        val speedUpLiveData = MutableLiveData<Long>()

        //已经使用的流量
        var usedFlow = sp.getInt("USED_FLOW", 0)

        /**
         * Posted true when the byte count passes ConfigManager.limitFlow.
         */
        var flowLiveData = MutableLiveData<Boolean>()
    }

    /**
     * Builds one ConnectTask from the plan at autoIndex, using connectEntity for host, name, ports
     * and credentials, then starts it on the main thread.
     */
    private suspend fun autoConnect(activity: FragmentActivity) {
        withContext(Dispatchers.IO) {
            Log.d("ConnectLog", "连接的服务器${VpsManager.homeServer.value} " + "pingServers 个数${VpsManager.pingServers.size}")
            fragmentActivity = activity
            val connectPlan = ConfigManager.connectPlan
            val list = arrayListOf<ServerConnection>()
            // An index past the end of the plan returns without starting anything.
            if (autoIndex >= connectPlan.size) return@withContext
            val plan = connectPlan[autoIndex]
            val way = plan.way
            wayMode = way
            val connectTaskList = arrayListOf<ConnectTask>()
            when (way) {
                // OpenVpn
                AUTO_MODE_OPEN -> {
                    plan.configList.forEach {
                        val mode = it.protocol
                        // Port priority: a nonzero portNum from the config, then a random
                        // encrypted port, then a random plain port; if none exist the config entry
                        // is skipped. Example: portNum 0 with enTcpPorts ["443"] gives "443".
                        val port = when (mode) {
                            MODE_TCP -> {
                                val enTcpPorts = connectEntity?.enTcpPorts
                                (if (it.portNum != 0) it.portNum else if (!enTcpPorts.isNullOrEmpty()) {
                                    // random() is reached only after the encrypted list was
                                    // checked as non-empty.
                                    connectEntity?.enTcpPorts?.random()
                                } else connectEntity?.tcpPorts?.randomOrNull() ?: return@forEach)
                            }

                            MODE_UDP -> {
                                val enUdpPorts = connectEntity?.enUdpPorts
                                if (it.portNum != 0) it.portNum else if (!enUdpPorts.isNullOrEmpty()) {
                                    connectEntity?.enUdpPorts?.random()
                                } else connectEntity?.udpPorts?.randomOrNull() ?: return@forEach
                            }

                            else -> {
                                // Protocols other than TCP and UDP add no connection for this
                                // entry.
                                return@forEach
                            }
                        }
                        // The port is used only if connectEntity is still set; otherwise nothing
                        // is added.
                        connectEntity?.apply {
                            list.add(
                                ServerConnection(
                                    name, host, port.toString(), mode == MODE_UDP, it.overTime
                                )
                            )
                        }
                    }
                }
                //IKev
                AUTO_MODE_IKEV2 -> {
                    plan.configList.forEach {
                        // IKEv2 uses the same fallback as OpenVPN but only one port list, and
                        // always passes true where OpenVPN passes mode == MODE_UDP.
                        val port = (if (it.portNum != 0) it.portNum else connectEntity?.ikevPorts?.randomOrNull() ?: return@forEach)
                        connectEntity?.apply {
                            list.add(
                                ServerConnection(
                                    name,
                                    host,
                                    port.toString(),
                                    true,
                                    it.overTime
                                )
                            )
                        }
                    }
                }

                else -> {}
            }


            // An unknown way leaves connectTaskList empty, but it is still passed to
            // vpnInstance.autoConnect.
            when (way) {
                AUTO_MODE_OPEN -> {
                    connectTaskList.add(
                        ConnectTask(
                            OpenVpn.TYPE, list
                        )
                    )
                }

                AUTO_MODE_IKEV2 -> {
                    connectTaskList.add(
                        ConnectTask(
                            Ikev2.TYPE, list
                        )
                    )
                }

                else -> {
                }
            }
            // The OpenVPN profile gets its credentials before the connect call; the authentication
            // type depends on whether the user name is blank.
            withContext(Dispatchers.Main.immediate) {
                OpenVpnProfile.profile?.let {
                    it.mUsername = connectEntity?.userName
                    it.mPassword = connectEntity?.userPwd
                    OpenVpnProfile.profile?.mCheckRemoteCN = false
                    it.mAuthenticationType =
                        if (!it.mUsername.isNullOrBlank()) 5 else 0
                }
                vpnInstance.autoConnect(activity, connectTaskList)
            }
        }

    }

    /**
     * Keeps only entries tagged with a protocol and strips the tag. Example:
     * "udp:1194,tcp:443,8080" becomes ["1194", "443"].
     */
    private fun getPorts(tports: String): ArrayList<String> {
        val ports = arrayListOf<String>()
        tports.split(",").forEach {
            if (it.contains("udp:", true)) {
                ports.add(it.replace("udp:", ""))
            } else if (it.contains("tcp:", true)) {
                ports.add(it.replace("tcp:", ""))
            }
        }
        return ports
    }

    /**
     * Limits reporting to once per startConnect, which resets it to false.
     */
    var noUpload = false
    /**
     * Takes a copy of the collected connect info, waits one second, then reports it for the home
     * server and clears the shared list, unless the copy is empty or a report was already sent.
     */
    private fun uploadServer() {
        //服务器延迟上报
        MyApplication.appScope.launch {
            val connectInfos = VpnListener.connectInfoList.toList()
            Log.d("uploadLog", connectInfos.toString())
            delay(1000)
            if (connectInfos.isEmpty() || noUpload) return@launch
            VpsManager.reportServer(VpsManager.homeServer.value!!, connectInfos)
            VpnListener.connectInfoList.clear()
            noUpload = true
        }

    }

    /**
     * Resetting autoIndex makes the next attempt start at the first plan.
     */
    suspend fun cancelConnect() {
        autoIndex = 0
        if (vpnInstance.isActive) {
            vpnInstance.disconnect()
        }
    }

    /**
     * Registers this model for state and byte-count callbacks, then configures the OpenVPN and
     * IKEv2 profiles.
     */
    suspend fun initVpnCore() = withContext(Dispatchers.IO) {
        VpnListener.addStateListener(this@MainViewModel)
        VpnListener.addByteCountListener(this@MainViewModel)

        val cert = sp.getString("CERTFICATIO_OPENKEY", "")
        val certName = sp.getString("CERTIFICATION_NAME", "")
        val certPWD = sp.getString("CERTIFICATION_PWD", "")
        val certIKEV2 = sp.getString("CERTIFICATION_IKEV_KEY", "")
        val ikevId = sp.getString("CERTIFICATION_IKEV_ID", "")

//仅当不为空是才使用
        if (cert.isNullOrEmpty() || certName.isNullOrEmpty() || certPWD.isNullOrEmpty() ||
            certIKEV2.isNullOrEmpty() || ikevId.isNullOrEmpty()
        ) {
            // If the asset cannot be opened, the profiles are left unconfigured.
            val open = try {
                MyApplication.appContext.assets.open("credentials")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            open?.use {
                //解密证书
                val decryptData = CryptUtils.decryptData(it.readBytes())
                val content = decryptData.decodeToString()
                val creEntity = Gson().fromJson(content, CreEntity::class.java)
                OpenVpnProfile.setCert(creEntity.data.openKey)
                Ikev2Profile.userName = creEntity.data.ikevName
                Ikev2Profile.password = creEntity.data.ikevPwd
                Ikev2Profile.remoteId = creEntity.data.ikevId
                Ikev2Profile.storeCertificate(creEntity.data.ikevKey)
                creEntity
            }
        } else {
            OpenVpnProfile.setCert(cert)
            Ikev2Profile.userName = certName
            Ikev2Profile.password = certPWD
            Ikev2Profile.remoteId = ikevId
            Ikev2Profile.storeCertificate(certIKEV2)
        }
    }


    override fun onByteCountChange(speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long) {
        speedDownLiveData.postValue(speedIn)
        speedUpLiveData.postValue(speedOut)
        usedFlow = speedIn.toInt()
        //限制流量
        if (usedFlow >= ConfigManager.limitFlow) {
            flowLiveData.postValue(true)
            viewModelScope.launch {
                cancelConnect()
            }
            usedFlow = 0
        }
    }

    /**
     * Resets the plan index and the report flag; a null activity leaves the VPN untouched.
     */
    suspend fun startConnect(activity: FragmentActivity?) {
        autoIndex = 0
        noUpload = false
        activity?.let { autoConnect(it) }
    }

    /**
     * Removes the listeners added in initVpnCore so the shared VpnListener no longer calls back
     * into a cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        VpnListener.removeStateListener(this)
        VpnListener.removeByteCountListener(this)
    }

    override fun onStateChange(state: VPN.VPNState) {
        // Example with three plans: a failure at index 0 moves to 1, a failure at 1 moves to 2,
        // and a failure at 2 is posted to vpnStatue.
        if (state == VPN.VPNState.CONNECT_FAIL && autoIndex < ConfigManager.connectPlan.size - 1) {
            Log.d("uploadLog", "CONNECT_FAIL")
            autoIndex++
            viewModelScope.launch {
                autoConnect(fragmentActivity)
            }
        } else {
            vpnStatue.postValue(state)
        }
        // Failures that lead to a retry also trigger a report, but noUpload keeps it to one per
        // startConnect.
        if (state == VPN.VPNState.CONNECTED || state == VPN.VPNState.CONNECT_FAIL) uploadServer()
    }


    /**
     * 准备连接数据
     */

    fun preConnData(baseServer: BaseServer) {
        // Splits the server's port strings by protocol tag and stores them, with host, name, ping
        // and credentials, as the new connectEntity.
        val tcpPorts = getPorts(baseServer.tcpPorts)
        val udpPorts = getPorts(baseServer.udpPorts)
        val ikevPorts = getPorts(baseServer.ikevPorts)
        val enTcp = arrayListOf<String>()
        val enUdp = arrayListOf<String>()
        // An empty encryptPort leaves both encrypted lists empty, so autoConnect falls back to the
        // plain ports.
        if (baseServer.encryptPort.isNotEmpty()) {
            val enPorts = baseServer.encryptPort.split(",")
            enPorts.forEach {
                if (it.contains("udp:", true)) {
                    enUdp.add(it.replace("udp:", ""))
                } else if (it.contains("tcp:", true)) {
                    enTcp.add(it.replace("tcp:", ""))
                }
            }
        }
        //配置所有连接数据
        connectEntity = ConnectEntity(
            baseServer.hostIp,
            baseServer.name,
            baseServer.ping,
            tcpPorts, udpPorts, ikevPorts, enTcp, enUdp,
            userName = baseServer.userName,
            userPwd = baseServer.passWord
        )
    }
}
