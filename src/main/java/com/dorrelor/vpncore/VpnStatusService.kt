/*
 * Runs a bound Android service that holds the attached VPN, drives manual and automatic connect
 * attempts, and mirrors state and traffic into VpnListener and one notification. Callers go
 * through VpnBinder: connect and autoConnect launch on a main-thread coroutine executor, switch
 * the VPN when the requested type differs, then hand it the server list and connect. State reports
 * come back through onStateChange, which times each finished attempt and, in auto mode, starts the
 * next queued task after a failure until the queue is empty.
 */
package com.dorrelor.vpncore

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock

import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VPN.VPNState
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.bean.ConnectTask
import com.dorrelor.vpncore.common.CoroutineExecutor

import com.dorrelor.vpncore.bean.ServerConnection
import com.dorrelor.vpncore.util.DebugLog

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class VpnStatusService : Service() {
    /**
     * Stays unset until the first connect or autoConnect switches to a type, which is why
     * onDestroy and switchVpn check isVpnInitialized first.
     */
    @Volatile
    private lateinit var vpn: VPN
    private val binder: VpnBinder = VpnBinder()
    private var isAutoConnect: Boolean = false // 当前状态：自动连接中
    private var taskExecutor: ConnectTaskExecutor? = null
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var executor: CoroutineExecutor // 需要在onCreate中初始化
    private lateinit var notificationManager: NotificationManagerCompat
    /**
     * Set together with attemptStart in startConnect and cleared by recordAttempt, so each attempt
     * is recorded at most once.
     */
    private var attempt: ServerConnection? = null // first server of the running connect attempt
    private var attemptStart = 0L

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    inner class VpnBinder : Binder() {
        fun disconnect(): Job {
            // Leaving auto mode first keeps the states caused by this disconnect from starting
            // another queued task.
            isAutoConnect = false
            VpnListener.stateChange(VPNState.DISCONNECTING)
            return this@VpnStatusService.disconnect()
        }

        fun isActive(): Boolean = this@VpnStatusService.isActive()
        fun autoConnect(tasks: List<ConnectTask>): Job = this@VpnStatusService.autoConnect(tasks)
        fun connect(
            type: VpnType,
            connections: List<ServerConnection>
        ): Job =
            this@VpnStatusService.connect(type, connections)
    }

    override fun onCreate() {
        super.onCreate()
        executor = CoroutineExecutor(Dispatchers.Main.immediate)
        notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        // The detach runs before close inside one coroutine, so the executor shuts down only after
        // the VPN is detached.
        executor.scope.launch {
            // No VPN was attached when no connect was ever requested.
            if (isVpnInitialized()) vpn.onDetach()
            executor.close() // 关闭执行器
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent falls back to the base class's default result.
        intent ?: return super.onStartCommand(intent, flags, startId)
        if (ACTION_START_SERVICE == intent.action) {
            startForeground(NOTIFICATION_ID, showNotification(VpnListener.getCurVpnState()))
        }
        return START_NOT_STICKY
    }

    fun onStateChange(state: VPNState) {
        DebugLog.log("VpnStatusService, state = $state")
        // Repeated CONNECTED or CONNECT_FAIL reports record nothing more, because recordAttempt
        // clears attempt.
        if (state == VPNState.CONNECTED || state == VPNState.CONNECT_FAIL) recordAttempt(state == VPNState.CONNECTED)
        // In auto mode NOT_CONNECTED is dropped entirely, and a failure with tasks left is hidden
        // from listeners and the notification. With three tasks where all fail, only the third
        // CONNECT_FAIL is forwarded, after auto mode ends.
        if (isAutoConnect) {
            // 自动连接模式
            if (state == VPNState.CONNECT_FAIL) {
                if (hasNextTask(taskExecutor)) {
                    autoConnectNext()
                    return
                } else {
                    onAutoConnectComplete(success = false)
                }
            } else if (state == VPNState.NOT_CONNECTED) {
                // 忽略中间状态
                return
            } else if (state == VPNState.CONNECTED) {
                onAutoConnectComplete(success = true)
            }
        }
        VpnListener.stateChange(state)
        mainHandler.post { showNotification(curState = state) }
    }

    /** One ConnectionInfo per finished attempt, reported to the backend by the app. */
    private fun recordAttempt(success: Boolean) {
        // Without a pending attempt, as after a disconnect, nothing is recorded.
        val connection = attempt ?: return
        attempt = null
        // The duration uses the monotonic clock: started at 10,000 ms and finished at 12,500 ms
        // gives 2,500 ms.
        VpnListener.connectInfoList.add(
            VPN.ConnectionInfo(connection.address, connection.port, vpn.type, connection.useUdp,
                SystemClock.elapsedRealtime() - attemptStart, success)
        )
    }

    private fun resetConnectInfo(isAutoConnect: Boolean) {
        this.isAutoConnect = isAutoConnect
        taskExecutor = null
        // The list therefore holds only attempts made since the latest connect or autoConnect.
        VpnListener.connectInfoList.clear() // 清除连接信息
    }

    fun onByteCountChange(
        speedIn: Long,
        speedOut: Long,
        diffIn: Long,
        diffOut: Long,
    ) {
        showNotification(VpnListener.getCurVpnState(), speedIn, speedOut, diffIn, diffOut)
        VpnListener.byteCountChange(speedIn, speedOut, diffIn, diffOut)
    }

    /**
     * Copies the tasks into a queue; consumeTask takes the head and throws on an empty queue, so
     * callers check hasNextTask first.
     */
    class ConnectTaskExecutor(allTasks: List<ConnectTask>) {
        val tasks: LinkedList<ConnectTask> = LinkedList(allTasks)
        fun consumeTask(): ConnectTask {
            return tasks.poll()!!
        }
    }

    private fun isActive(): Boolean {
        return vpn.isActive()
    }

    private fun isVpnInitialized(): Boolean {
        return this::vpn.isInitialized
    }

    private fun onAutoConnectComplete(success: Boolean) {
        isAutoConnect = false
    }

    private fun switchVpn(vpnType: VpnType): Job {
        // The old VPN is disconnected and joined before onDetach, and the new one is stored only
        // after onAttach returns.
        return executor.scope.launch {
            if (isVpnInitialized()) {
                if (isActive()) {
                    disconnect().join()
                }
                vpn.onDetach()
            }
            val vpnService = VpnManager.getVpnService(vpnType)
            vpnService.onAttach(this@VpnStatusService)
            vpn = vpnService
            VpnListener.vpnType = vpn.type
        }
    }

    private suspend fun checkVpnType(vpnType: VpnType) {
        // An attached VPN of the same type is reused without detaching.
        if (!isVpnInitialized() || vpn.type != vpnType) {
            switchVpn(vpnType).join()
        }
    }

    private suspend fun startConnect(connections: List<ServerConnection>) {
        VpnListener.stateChange(VPNState.CONNECTING)
        // Only the first server is recorded, and the timing spans setConnection and connect up to
        // the terminal state.
        attempt = connections.firstOrNull()
        attemptStart = SystemClock.elapsedRealtime()
        vpn.setConnection(connections)
        vpn.connect()
    }

    fun connect(type: VpnType, connections: List<ServerConnection>): Job {
        return executor.scope.launch {
            DebugLog.log("VpnStatusService: connect()")
            // Clearing auto mode keeps a manual connect's failure from pulling leftover tasks from
            // an earlier autoConnect.
            resetConnectInfo(false)
            checkVpnType(type)
            startConnect(connections)
        }
    }

    private fun disconnect(): Job {
        return executor.scope.launch {
            vpn.disconnect()
        }
    }

    private fun hasNextTask(taskExecutor: ConnectTaskExecutor?) =
        taskExecutor?.let { it.tasks.isNotEmpty() } ?: false

    private fun autoConnect(tasks: List<ConnectTask>): Job {
        return executor.scope.launch {
            DebugLog.log("VpnStatusService: autoConnect()")
            resetConnectInfo(true)
            taskExecutor = ConnectTaskExecutor(tasks)
            // An empty task list starts nothing and leaves auto mode switched on.
            if (hasNextTask(taskExecutor)) {
                autoConnectNext().join()
            }
        }
    }

    private fun autoConnectNext(): Job {
        return executor.scope.launch {
            // The task is taken off the queue before connecting, so the queue holds only tasks not
            // yet tried.
            val connectTask = taskExecutor!!.consumeTask()
            checkVpnType(connectTask.type)
            startConnect(connectTask.connects)
        }
    }

    private fun showNotification(
        curState: VPNState,
        speedIn: Long,
        speedOut: Long,
        diffIn: Long,
        diffOut: Long,
    ): Notification {
        val notification = VpnManager.notificationFactory
            .create(this, curState, speedIn, speedOut, diffIn, diffOut)
        // Both overloads post under the same id, so each call replaces the single notification.
        notificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    private fun showNotification(curState: VPNState): Notification {
        val notification = VpnManager.notificationFactory.create(this, curState)
        notificationManager.notify(NOTIFICATION_ID, notification)
        return notification
    }

    companion object {
        const val NOTIFICATION_ID: Int = 876
        const val ACTION_START_SERVICE: String = "ACTION_START_SERVICE"
        fun startForeground(context: Context?) {
            val intent = getStartIntent(context)
            intent.setAction(ACTION_START_SERVICE)
            // startForegroundService expects the service to enter the foreground, which
            // onStartCommand does for this action; a null context throws here.
            ContextCompat.startForegroundService(context!!, intent)
        }

        fun getStartIntent(context: Context?): Intent {
            return Intent(context, VpnStatusService::class.java)
        }
    }
}
