/*
 * Background WorkManager job that launches VpsManager.VpsFreePing on VpsManager.vpsScope unless
 * the VPN status reports a connection, and logs whether the ping succeeded or failed.
 */
package com.valvofen.app.work

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.vm.MainViewModel

import kotlinx.coroutines.launch

class refreshVpsWork (
  context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {
  override fun doWork(): Result {
    VpsManager.vpsScope.launch {

      try {
        // A null status counts as not connected, so the ping still runs; any exception from the
        // ping is only logged.
        if(MainViewModel.vpnStatue.value?.isConnected() == true){
          return@launch
        }
        VpsManager.VpsFreePing()
        Log.d("work","doWork Success")
      }catch (e:Exception){
        Log.d("work","doWork Fail")
      }
    }
    // the ping runs in the background; the work itself always succeeds
    return Result.success()
  }


}
