/*
 * Loads the app's configuration and applies it to the shared state held in this singleton: limits,
 * refresh interval, connect plans, an app filter set, and ad units that are passed to AdFactory.
 * requestConfig fetches the config from the network, applies it with dealConfig, and then caches
 * it encrypted in a private file. useSpConfig applies that cached copy or, failing that, an
 * encrypted bundled asset. refreshConfig repeats the network fetch in an endless loop.
 * initConnectPlan seeds connectPlan from a string resource, so it holds plans before any config
 * arrives.
 */
package com.valvofen.app.manager

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dorrelor.vpncore.AppFilter
import com.valvofen.app.MyApplication
import com.valvofen.app.R
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.cons.commParams
import com.valvofen.app.entity.Ad
import com.valvofen.app.entity.ConfigEntity
import com.valvofen.app.entity.Plan
import com.valvofen.app.ext.moringTime
import com.valvofen.app.ext.sp
import com.valvofen.app.network.api.ConfigApi
import com.crypt.CryptUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ConfigManager {
    /**
     * Only requestConfig assigns this, so reading it, or calling saveSpConfig, before a successful
     * fetch throws UninitializedPropertyAccessException.
     */
    lateinit var configData: ConfigEntity

    /**
     * dealConfig replaces this only when the config carries a non-empty plan list, so
     * initConnectPlan must run first for it to be initialized.
     */
    lateinit var connectPlan: List<Plan>

    var adremindPage = false
    var extra = false
    var requestConfigFinish = MutableLiveData<Boolean>()

    var limitTime = 100 * 60 * 1000L
    var limitFlow = 500 * 1024 * 1024
    var configCheckTime = 3
    var refreshTime = 60 * 1000L
    var closeBtn = true
    var navLimitCount = 3

    private fun dealConfig(configData: ConfigEntity) {
        //配置数据
        val data = configData.data
        closeBtn = data.ad_closebottom
        // The config gives minutes, so a value of 1 becomes 60,000 ms; the Long literal keeps the
        // product in Long.
        refreshTime = data.refreshnowTime * 60 * 1000L
        limitTime = data.limitnowTime * 60 * 1000L
        // This is Int arithmetic, so data.limitFlow must stay at or below 2047 to fit; 500 gives
        // 524,288,000 bytes.
        limitFlow = data.limitFlow * 1024 * 1024
        navLimitCount = data.navLimitClick
        adremindPage = data.adremind_page
        // A null or empty planList keeps the plans already held.
        if (!data.planList.isNullOrEmpty()) {
            connectPlan = data.planList
        }
        // The raw megabyte value is stored, not the byte count computed above.
        sp.edit()
            .putInt("LIMIT_FLOW", data.limitFlow)
            .putInt("WAIT_TIME", data.loadingtime)
            .putString("BEST_COUNTRYS", data.bestCountry)
            .apply()
        extra = data.extraAd
        val filterSet = HashSet<String>()
        filterSet.clear()
        // When the flag is false the set stays empty, so AppFilter receives an empty set rather
        // than keeping the earlier packages.
        if (data.ad_request_ture) {
            filterSet.add("com.google.android.gms")
            filterSet.add("com.google.android.gsf")
            filterSet.add("com.android.vending")
            filterSet.add("com.valvofen.app")
            AppFilter.setBlackApps(MyApplication.appContext, filterSet)
            Log.d("BlackLog true", AppFilter.getBlackApps(MyApplication.appContext).toString())
        } else {
            AppFilter.setBlackApps(MyApplication.appContext, filterSet)
            Log.d("BlackLog false", AppFilter.getBlackApps(MyApplication.appContext).toString())
        }


        // This names the parameter, which shadows the property, so only the entity passed in gets
        // the time stamp.
        configData.time = moringTime
        val adsByPlace = mutableMapOf<String, Ad>()
        configData.data.adList.forEach() {ad ->
            with(ad) {
                // Units are ordered by highest value first, e.g. values 3, 1, 2 become 3, 2, 1,
                // and each unit is tagged with its ad's place.
                unitList = unitList.sortedByDescending { it.value }
                unitList.forEach {
                    it.place = place
                }
                // Keyed by place, so a later ad with the same place replaces an earlier one.
                adsByPlace[place] = this
            }
        }
        AdFactory.init(adsByPlace,configData.data.navLimitClick)
    }

    /**
     * Any write failure is printed and then ignored.
     */
    private suspend fun saveSpConfig() = withContext(Dispatchers.IO) {
        val json = Gson().toJson(configData)
        val byteArray = json.toByteArray()
        val encryptedBytes = CryptUtils.encryptData(byteArray)
        try {
            MyApplication.appContext
                .openFileOutput("config_file.txt", Context.MODE_PRIVATE)
                .use {
                    it.write(encryptedBytes)
                    it.flush()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null on any failure, such as a missing file, a decrypt error or a parse error, which
     * tells useSpConfig to fall back to the asset.
     */
    private suspend fun useLocalConfig() = withContext(Dispatchers.IO) {
        try {
            MyApplication.appContext.openFileInput("config_file.txt").use {
                val decryptedBytes = CryptUtils.decryptData(it.readBytes())
                val decryptedString = decryptedBytes.decodeToString()
                Gson().fromJson(decryptedString, ConfigEntity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The bundled asset is applied directly; it neither sets configData nor gets cached.
     */
    private suspend fun userLocalCfg() = withContext(Dispatchers.IO) {
        try {
            MyApplication.appContext.assets.open("config").use {
                val decryptedBytes = CryptUtils.decryptData(it.readBytes())
                val decryptedString = decryptedBytes.decodeToString()
                val configSp = Gson().fromJson(decryptedString, ConfigEntity::class.java)
                dealConfig(configSp)
                Log.d("ConfigEntity", "使用本地配置文件 :$configSp")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initConnectPlan() {
        try {
            // The resource holds a JSON array of plans; if parsing fails, connectPlan is left as
            // it was.
            val plansJson = MyApplication.appContext.getString(R.string.connect_mode)
            val plans = Gson().fromJson<List<Plan>>(
                plansJson,
                object : TypeToken<List<Plan>>() {}.type
            )
            connectPlan = plans.toMutableList()
            Log.d("ConfigEntity", "本地连接策略")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun refreshConfig() = withContext(Dispatchers.IO) {
        // withContext waits for this child, so refreshConfig does not return until it is
        // cancelled. The first fetch comes only after one delay, and refreshTime is reread on each
        // pass, so a new interval from the config applies from the next wait.
        val job = async {
            while (true) {
                delay(refreshTime)
                requestConfig()
            }
        }
        job.start()
    }

    /**
     * On failure, the previous configData and the saved file stay untouched.
     */
    suspend fun requestConfig() = withContext(Dispatchers.IO) {
        try {
            configData = ConfigApi.configService.getConfig(commParams)
            dealConfig(configData)
            saveSpConfig()
            Log.d("ConfigEntity", "请求网络配置成功:$configData")
        } catch (e: Exception) {
            Log.d("ConfigEntity", "请求网络配置失败")
            e.printStackTrace()
        }
    }

    suspend fun useSpConfig() = withContext(Dispatchers.IO) {
        val configSp = useLocalConfig()
        Log.d("ConfigEntity", "ues Config from Sp:$configSp")
        if (configSp == null) {
            userLocalCfg()
        } else {
            dealConfig(configSp)
        }
    }

}
