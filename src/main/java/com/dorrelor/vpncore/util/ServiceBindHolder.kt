package com.dorrelor.vpncore.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.dorrelor.vpncore.VpnStatusService
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The default bind does an unchecked cast of the IBinder to B. Pass a mapping when the service
 * hands back another type.
 */
class ServiceBindHolder<B>(private val context: Context, private val bind: (IBinder) -> B = {it as B}, private val onUnBind: (B)->Unit = {}) {
    inner class Connection : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            Log.d(TAG, "onServiceConnected, thread = ${Thread.currentThread().name}")
            binder = bind(iBinder)
            VpnStatusService.startForeground(context)
            // This resumes the caller suspended in bindImpl, once: it is cleared first, so a
            // reconnect after the service's process died resumes nothing. It is null when no bind
            // is waiting.
            continuation?.let { continuation = null; it.resume(Unit) }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            Log.d(TAG, "onServiceDisconnected, thread = ${Thread.currentThread().name}")
            onUnBind(binder!!)
            binder = null
        }
    }

    val TAG = "ServiceBindHolder"
    private var continuation: Continuation<Unit>? = null

    @Volatile
    var binder: B? = null
        private set

    private val mutex = Mutex()
    private val mServiceConnection: ServiceConnection = Connection()

    // suspends until the service connection delivers a binder
    private suspend fun bindImpl(intent: Intent) {
        // The continuation is stored before bindService, so onServiceConnected can resume the
        // caller that is waiting here.
        suspendCoroutine<Unit> { cotinuation ->
            continuation = cotinuation

            try {
                Log.d(TAG, "bindService, thread = ${Thread.currentThread().name}")
                if (!context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE))
                    throw IllegalStateException("bindService failed: $intent")
            } catch (e: Exception) {
                // On failure (bindService throws or finds no service to bind) the pending
                // continuation is cleared and the exception is thrown out of bind.
                continuation = null
                cotinuation.resumeWithException(e)
            }

        }
    }

    private fun unBindImpl() {
        context.unbindService(mServiceConnection)
        // unbindService does not trigger onServiceDisconnected, so the binder is cleared here by
        // hand.
        binder = null
        continuation = null
    }

    suspend fun bind(intent: Intent) {
        // The mutex serialises bind and unBind. A second bind waits, then skips if the first one
        // connected.
        mutex.withLock {
            if(!isBind()) bindImpl(intent)
        }
    }

    fun isBind():Boolean {
        return binder != null
    }

    // unbind the service.
    suspend fun unBind() {
        mutex.withLock {
            if(isBind()) unBindImpl()
        }
    }
}
