/*
 * Keeps the app's server list and the currently chosen server in one process-wide object. A list
 * is loaded from the network, the encrypted cache file or a bundled asset, and every path runs
 * dealVpsList, which pings each free server and then sorts and groups them in sortFreeVpsByGroup.
 * The grouping feeds vpsFreeLiveData for the list screen, the low-ping pool feeds automatic picks,
 * and homeServer carries the server to connect to. A network load also refreshes the credentials
 * kept in shared preferences when the server reports a newer version.
 */
package com.valvofen.app.manager

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.dorrelor.vpncore.base.VPN
import com.valvofen.app.MyApplication
import com.valvofen.app.entity.CreEntity
import com.valvofen.app.ext.iPAddress
import com.valvofen.app.ext.sp
import com.valvofen.app.network.api.BaseServer
import com.valvofen.app.network.api.ReportApi
import com.valvofen.app.network.api.VpsApi
import com.valvofen.app.network.api.VpsEntity
import com.valvofen.app.network.api.reportPingParams
import com.valvofen.app.network.api.reportServerParams
import com.valvofen.app.network.utils.PingUtil
import com.valvofen.app.ui.provider.VpsRootNode
import com.valvofen.app.ui.vm.MainViewModel
import com.crypt.CryptUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object VpsManager {
    /**
     * Set by each loader before dealVpsList runs; reading it before any load succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vpsList: VpsEntity
    var vpsFreeNodeData = mutableListOf<BaseNode>()
    var vpsFreeLiveData = MutableLiveData<List<BaseNode>>()
    var homeServer = MutableLiveData<BaseServer>()


    /**
     * False only while requestVpsList runs; set back to true at the end of sortFreeVpsByGroup or
     * when the request fails.
     */
    var loadFinish = true
    var selectAuto = true
    /**
     * Ping tolerance factor: a server joins a pick pool when its ping is within 1.2 times the
     * reference ping, e.g. 50 ms gives a limit of 60 ms.
     */
    val PING_PERCENT = 1.2

    val pingServers: MutableList<BaseServer> = mutableListOf()

    var refreshFinish = MutableLiveData<Boolean>()
    var autoConnect = false
    /**
     * SupervisorJob means a failing child coroutine does not cancel its siblings in this scope.
     */
    val vpsScope by lazy {
        CoroutineScope(SupervisorJob())
    }

    /**
     * Returns true only after fetch, ping, sort, cache write and credential check all finish; any
     * exception from these steps returns false.
     */
    suspend fun requestVpsList(): Boolean = withContext(Dispatchers.IO) {
        try {
            loadFinish = false
            vpsList = VpsApi.vpsService.getVpsList()
            dealVpsList()
            saveVps()
            checkCredVersion(vpsList.data.certUrl, vpsList.data.certVersion)
            Log.d("VpsLog", "请求vps 成功" + vpsList.data.freeServers)
            return@withContext true
        } catch (e: Exception) {
            loadFinish = true
            Log.d("VpsLog", "请求vps 失败")
            e.printStackTrace()
            return@withContext false
        }
    }

    private suspend fun checkCredVersion(
        certUrl: String, certVersion: Int
    ) = withContext(Dispatchers.IO) {
        // A stored version of 0 means no fetch has been recorded yet, so any positive server
        // version triggers a download.
        val nowVersion = sp.getInt("CERT_VERSION", 0)
        if (nowVersion >= certVersion) {
            return@withContext
        }
        try {
            val creEntity = CredentialApi.credService.getCredentials(
                certUrl, credParams(certVersion)
            )
            // The new version is stored before the credentials are applied; a network failure
            // leaves the old version, so the fetch is retried on the next load.
            try {
                sp.edit {
                    putInt("CERT_VERSION", certVersion)
                }
                setUpCredential(creEntity)
            } catch (e: Exception) {
                setUpCredential(userLocalCredential())
            }
        } catch (e: Exception) {
            //使用本地
            setUpCredential(userLocalCredential())
        }
    }

    /**
     * A null entity writes nothing and leaves the stored credentials as they were.
     */
    internal fun setUpCredential(creEntity: CreEntity?) {
        creEntity?.let {
            sp.edit {
                putString("CERTIFICATION_NAME", it.data.ikevName)
                putString("CERTFICATIO_OPENKEY", it.data.openKey)
                putString("CERTIFICATION_PWD", it.data.ikevPwd)
                putString("CERTIFICATION_IKEV_KEY", it.data.ikevKey)
                putString("CERTIFICATION_IKEV_ID", it.data.ikevId)
            }
        }
    }

    /**
     * Overwrites the private cache file with the encrypted JSON of the current list; a write error
     * is only logged.
     */
    suspend fun saveVps() {
        withContext(Dispatchers.IO) {
            val vpsJsonStr = Gson().toJson(vpsList)
            val encrypt = CryptUtils.encryptData(vpsJsonStr.toByteArray())
            try {
                MyApplication.appContext.openFileOutput("vps_file.txt", Context.MODE_PRIVATE).use {
                    it.write(encrypt)
                    it.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Without a readable cache, vpsList and the published data stay unchanged.
     */
    suspend fun userSpVps() = withContext(Dispatchers.IO) {
        val vpsEntity = useVpsFromFile() ?: return@withContext
        Log.d("VpsLog", "使用缓存vps")
        vpsList = vpsEntity
        dealVpsList()
    }

    /**
     * Fallback list shipped in the app's assets, encrypted the same way as the cache file.
     */
    suspend fun userLocalVps() = withContext(Dispatchers.IO) {
        try {
            MyApplication.appContext.assets.open("local_vps").use {
                Log.d("VpsLog", "本地vps")
                val buffer = CryptUtils.decryptData(it.readBytes())
                vpsList = Gson().fromJson(buffer.decodeToString(), VpsEntity::class.java)
                dealVpsList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the file is missing or cannot be decrypted or parsed.
     */
    internal suspend fun useVpsFromFile() = withContext(Dispatchers.IO) {
        try {
            MyApplication.appContext.openFileInput("vps_file.txt")?.use {
                val byteArray = CryptUtils.decryptData(it.readBytes())
                Gson().fromJson(byteArray.decodeToString(), VpsEntity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("VpsLog", "使用缓存vps 错误")
            return@withContext null

        }
    }


    /**
     * withContext waits for both child coroutines, so callers resume only after pinging and
     * sorting have finished; the second job waits on the first job's result.
     */
    suspend fun dealVpsList() = withContext(Dispatchers.IO) {
        Log.d("PingLog", "开始ping Vps")
        val pingFreeJob = async {
            VpsFreePing()
        }
        async {
            sortFreeVpsByGroup(pingFreeJob.await())
        }.start()
    }

    /**
     * Rebuilds pingServers, homeServer and the grouped node list from the pinged servers.
     */
    internal suspend fun sortFreeVpsByGroup(data: MutableList<BaseServer>) = withContext(Dispatchers.IO) {
        pingServers.clear()
        if (data.count() > 1) {
            data.sortBy {
                it.ping
            }
        }
        val dataSortByNation = mutableListOf<BaseServer>()
        val serverData = mutableListOf<BaseServer>()
        // Comma-separated preferred countries; a server is taken when its shortCountry appears,
        // ignoring case, inside an entry, and preferred servers follow the order of the entries.
        val countrys = sp.getString("BEST_COUNTRYS", "")?.split(",")
        if (countrys != null) {
            for (item in countrys) {
                item.replace("\r", "")
                data.forEach {
                    if (item.contains(it.shortCountry, true)) {
                        dataSortByNation.add(it)
                    }
                }
            }
        }
        // Preferred servers are removed from the rest so each appears once in serverData, ahead of
        // the others, which stay sorted by ping.
        if(dataSortByNation.isNotEmpty()) {
            dataSortByNation.forEach {
                data.remove(it)
            }
        }

        serverData.addAll(dataSortByNation)
        serverData.addAll(data)

        // The reference is the first server in serverData, which can be a preferred server rather
        // than the fastest; e.g. a first ping of 80 admits every server up to 96.
        val minPing = serverData.firstOrNull()?.ping ?: 0f
        val maxPing = minPing * PING_PERCENT
        for (item in serverData) {
            if (item.ping <= maxPing) {
                pingServers.add(item)
            }
        }

        // An empty list has no home server; the last one stays.
        serverData.firstOrNull()?.let { homeServer.postValue(it) }
        // LinkedHashMap keeps countries in first-seen order, so preferred countries lead the group
        // list.
        val serversByCountry: MutableMap<String, ArrayList<BaseServer>> = LinkedHashMap()
        serverData.map { baseServer ->
            if (serversByCountry.containsKey(baseServer.shortCountry)) {
                serversByCountry[baseServer.shortCountry]?.add(element = baseServer)
            } else {
                serversByCountry.put(baseServer.shortCountry, arrayListOf(baseServer))
            }
        }
        vpsFreeNodeData.clear()
        // Each root node takes its selection state, country and ping from its first child, which
        // is the group's best-ranked server.
        serversByCountry.toList().forEach {
            vpsFreeNodeData.add(
                VpsRootNode(
                    childServer = it.second,
                    isSelect = it.second[0].isSelect,
                    shortCountry = it.second[0].shortCountry,
                    ping = it.second[0].ping
                )
            )
        }
        // postValue is used because this runs on an IO thread.
        vpsFreeLiveData.postValue(vpsFreeNodeData)
        loadFinish = true
    }

    fun selectAutoServer() {
        // Picks at random from the pool built in sortFreeVpsByGroup; an empty pool picks nothing.
        val nowSelect = pingServers.randomOrNull()?.copy() ?: return
        // The picked server is relabelled "Auto" before it is published as the home server.
        nowSelect.shortCountry = "Auto"
        homeServer.postValue(nowSelect)
    }

    /**
     * Marks the tapped country as the only selected node and publishes one of its servers as the
     * home server, switching off automatic selection.
     */
    fun changeVpsNode(vpsRootNode: VpsRootNode) {
        autoConnect = true
        // Every node in vpsFreeNodeData is a VpsRootNode, since sortFreeVpsByGroup adds only that
        // type.
        vpsFreeNodeData.forEach {
            (it as VpsRootNode).isSelect = false
        }
        vpsRootNode.isSelect = true
        // Strictly below 1.2 times the group's ping, e.g. a group ping of 100 admits children
        // below 120.
        val maxPing = vpsRootNode.ping * PING_PERCENT
        val nowSelect = mutableListOf<BaseServer>()
        vpsRootNode.childServer.forEach {
            if (it.ping < maxPing) {
                nowSelect.add(it)
            }
        }
        // With no child under the limit, for example when the group's ping is zero, all children
        // become candidates.
        if (nowSelect.isEmpty()) {
            nowSelect.addAll(vpsRootNode.childServer)
        }
        if (nowSelect.count() > 1) {
            nowSelect.sortBy {
                it.rate
            }
        }
        homeServer.postValue(nowSelect.random())
        selectAuto = false
        vpsFreeLiveData.postValue(vpsFreeNodeData)

    }

    fun clearVpsSelect() {
        vpsFreeNodeData.forEach {
            (it as VpsRootNode).isSelect = false
        }
        vpsFreeLiveData.postValue(vpsFreeNodeData)
    }

    /**
     * Returns null when the asset cannot be opened; decrypt or parse errors are not caught here
     * and reach the caller.
     */
    internal suspend fun userLocalCredential() = withContext(Dispatchers.IO) {
        val inputStream = try {
            MyApplication.appContext.assets.open("credentials")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return@withContext inputStream?.use {
            val decryptData = CryptUtils.decryptData(it.readBytes())
            Gson().fromJson(decryptData.decodeToString(), CreEntity::class.java)
        }
    }

    /**
     * Pings all free servers concurrently, writes each result into the server object itself and
     * returns them in their original list order.
     */
    suspend fun VpsFreePing() = withContext(Dispatchers.IO) {
        vpsList.data.freeServers.map {
            async {
                it.ping = PingUtil.ping(it.hostIp)
                it
            }
        }.map {
            it.await()
        }.toMutableList()
    }

    suspend fun reportPing() = withContext(Dispatchers.IO) {
        // Requires a home server to have been published; with none, the !! throws.
        val server = homeServer.value!!
        val jsonObject = JsonObject().apply {
            addProperty("ping", server.ping)
            addProperty("ip", server.hostIp)
            addProperty("serverNation", server.shortCountry)
            addProperty("serverName", server.name)
        }
        val jsonArray = JsonArray().apply {
            add(jsonObject)
        }
        val params = reportPingParams(jsonArray)
        try {
            ReportApi.reportService.reportPing(params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends one report describing the server and every connection attempt made to it; a failed
     * request is only logged.
     */
    suspend fun reportServer(
        baseServer: BaseServer,
        connectInfoList: List<VPN.ConnectionInfo>
    ) = withContext(Dispatchers.IO) {
        val jsonObject = JsonObject().apply {
            addProperty("mode", MainViewModel.wayMode)
            addProperty("ping", baseServer.ping)
            addProperty("host", baseServer.hostIp)
            addProperty("nation", baseServer.shortCountry)
            addProperty("name", baseServer.name)
            val jsonArray = JsonArray().apply {
                connectInfoList.forEach {
                    // In AUTO_MODE_OPEN the code is 1 for a UDP attempt and 2 otherwise; every
                    // other mode reports 3.
                    val protocol = when (MainViewModel.wayMode) {
                        MainViewModel.AUTO_MODE_OPEN -> if (it.isUseUdp) 1 else 2
                        else -> 3
                    }
                    val infoObj = JsonObject().apply {
                        addProperty("portNum", it.port)
                        // Reported as 0 for a successful attempt and 1 for a failed one.
                        val connectStatus = if (it.isSuccess) 0 else 1
                        addProperty("connectStatus", connectStatus)
                        addProperty("costTime", it.time)
                        addProperty("protocol", protocol)
                    }
                    add(infoObj)
                }
            }
            add("portList", jsonArray)
        }
        try {
            val params = reportServerParams(jsonObject, iPAddress)
            ReportApi.reportService.reportServer(params)
            Log.d("uploadLog", "success")
        } catch (e: Exception) {
            Log.d("uploadLog", "fail")
            e.printStackTrace()
        }
    }


}
