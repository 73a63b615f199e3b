/*
 * Fetches public IP details on the IO dispatcher, saves the reported address in ipHost and
 * publishes the result through ipLiveData, or null if anything fails.
 */
package com.valvofen.app.manager

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.valvofen.app.network.api.IpApi
import com.valvofen.app.network.api.IpBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IpLocationManager {

    val ipLiveData = MutableLiveData<IpBean?>()
    /**
     * Keeps the loopback default until a request succeeds.
     */
    var ipHost = "127.0.0.1"

    suspend fun requestIp() {
        withContext(Dispatchers.IO) {
            try {
                val api = IpApi.ipService
                val bean = api.getIp()
                ipHost = bean.query
                Log.d("IpLog",bean.countryCode)
                ipLiveData.postValue(bean)
            } catch (e: Exception) {
                e.printStackTrace()
                ipLiveData.postValue(null)
            }
        }
    }
}
