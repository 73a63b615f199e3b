/*
 * Checks the VPN connection rules at three levels. The first test feeds two connect plans to
 * MainViewModel and reads back the ConnectTask it hands to a recording VPN core, first for a
 * normal start and then after each reported failure. The second drives VpnStatusService's
 * auto-connect with two fake VPN types, reporting states after advancing the main looper clock so
 * that attempt durations can be checked. The third covers service destruction without a VPN,
 * binding through ServiceBindHolder, the API's allowed-apps store and the parcel round trip of a
 * profile.
 */
package com.valvofen.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import app.vpn.AllowedAppsStore
import app.vpn.VpnProfile2
import androidx.fragment.app.FragmentActivity
import com.dorrelor.ikev2.Ikev2
import com.dorrelor.openvpn.OpenVpn
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.VpnManager
import com.dorrelor.vpncore.VpnStatusService
import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.base.VPN.VPNState
import com.dorrelor.vpncore.base.VpnInstance
import com.dorrelor.vpncore.base.VpnType
import com.dorrelor.vpncore.base.factory.VpnFactory
import com.dorrelor.vpncore.bean.ConnectTask
import com.dorrelor.vpncore.bean.ServerConnection
import com.dorrelor.vpncore.util.ServiceBindHolder
import com.valvofen.app.entity.Config
import com.valvofen.app.entity.Plan
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.network.api.BaseServer
import com.valvofen.app.ui.vm.MainViewModel
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class VpnRulesTest {
    /** The VPN core as the view model sees it: keeps the tasks it is given. */
    private class Recorder : VpnInstance {
        /**
         * Accumulates across autoConnect calls; next() clears it before each start, so single()
         * sees only what that start produced.
         */
        val tasks = mutableListOf<ConnectTask>()
        override fun isBind() = true
        override suspend fun checkBind() = true
        override suspend fun bindVpn() {}
        override suspend fun unbindVpn() {}
        override suspend fun connect(context: Context, type: VpnType, connections: List<ServerConnection>) {}
        override suspend fun disconnect() {}
        /**
         * Only autoConnect records anything, so the checks below rely on the view model handing
         * its work to autoConnect and never to connect.
         */
        override suspend fun autoConnect(context: Context, tasks: List<ConnectTask>) { this.tasks += tasks }
    }

    @Test
    fun planGivesItsProtocolsAndPorts() {
        Host.start()
        // Polls until reading ConfigManager.configData stops throwing, so the configuration is in
        // place before the plans are set.
        assertTrue(Host.run(30_000) { runCatching { ConfigManager.configData }.isSuccess })
        val core = Recorder()
        // Set before the view model is created, so the model hands its tasks to the recorder.
        MainViewModel.vpnInstance = core
        val model = MainViewModel()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        fun cfg(protocol: Int, port: Int, over: Int) = Config(overTime = over, portNum = port, protocol = protocol)
        // As the expected tasks show, in the first plan protocol 2 becomes a UDP connection and 1
        // a TCP one, port 0 takes the server's own port, a non-zero port is used as given, and
        // overTime becomes the timeout; so cfg(2, 0, 5) turns into conn("7002", true, 5).
        ConfigManager.connectPlan = listOf(
            // OpenVPN: UDP, TCP, TCP on a fixed port; protocol 0 has no OpenVPN port
            Plan(listOf(cfg(2, 0, 5), cfg(1, 0, 7), cfg(1, 443, 3), cfg(0, 0, 5)), 1),
            Plan(listOf(cfg(0, 0, 4), cfg(0, 500, 6)), 2),
        )
        // Each start must produce exactly one task: single() fails on none or several.
        fun next(start: () -> Unit): ConnectTask {
            core.tasks.clear()
            start()
            assertTrue(Host.run(5_000) { core.tasks.isNotEmpty() })
            return core.tasks.single()
        }
        fun conn(port: String, udp: Boolean, timeout: Int) = ServerConnection("X-1", "10.0.0.9", port, udp, timeout)
        val plain = BaseServer(hostIp = "10.0.0.9", name = "X-1", tcpPorts = "tcp:7001", udpPorts = "udp:7002", ikevPorts = "udp:7004")
        // startConnect suspends, so it runs in a coroutine on the main scope; the trailing Unit
        // makes the lambda fit next().
        val connect = { MainScope().launch { model.startConnect(activity) }; Unit }

        model.preConnData(plain)
        // Traced: cfg(2, 0, 5) takes udp:7002, cfg(1, 0, 7) takes tcp:7001, cfg(1, 443, 3) keeps
        // 443, and cfg(0, 0, 5) yields no OpenVPN connection.
        assertEquals(ConnectTask(OpenVpn.TYPE, listOf(conn("7002", true, 5), conn("7001", false, 7), conn("443", false, 3))), next(connect))
        // The encrypted ports come first when the server has them.
        model.preConnData(plain.copy(encryptPort = "tcp:9001,udp:9002"))
        // tcp:9001 and udp:9002 take the places of 7001 and 7002; the fixed 443 step is unchanged.
        assertEquals(ConnectTask(OpenVpn.TYPE, listOf(conn("9002", true, 5), conn("9001", false, 7), conn("443", false, 3))), next(connect))
        // A server without TCP ports: the TCP step that needs one is left out.
        model.preConnData(plain.copy(tcpPorts = ""))
        // With no TCP port, cfg(1, 0, 7) is dropped, while cfg(1, 443, 3) stays because it names
        // its own port.
        assertEquals(ConnectTask(OpenVpn.TYPE, listOf(conn("7002", true, 5), conn("443", false, 3))), next(connect))
        // A failed plan moves to the next: IKEv2 on the IKEv2 port, or the fixed one.
        assertEquals(ConnectTask(Ikev2.TYPE, listOf(conn("7004", true, 4), conn("500", true, 6))),
            next { model.onStateChange(VPNState.CONNECT_FAIL) })
        // The last plan's failure is shown.
        core.tasks.clear()
        // No plan is left, so no task may appear; the wait gives the model time in which a stray
        // task would show up.
        model.onStateChange(VPNState.CONNECT_FAIL)
        Host.run(1_000)
        assertTrue(core.tasks.isEmpty())
        assertEquals(VPNState.CONNECT_FAIL, MainViewModel.vpnStatue.value)
    }

    /**
     * Only keeps the connections it is given; isActive is always false and connect does nothing,
     * so states reach the service only through the test's own onStateChange calls.
     */
    private class Fake(override val type: VpnType) : VPN {
        var connections: List<ServerConnection>? = null
        override fun isActive() = false
        override fun setConnection(connections: List<ServerConnection>) { this.connections = connections }
        override suspend fun onAttach(vpnService: VpnStatusService) {}
        override suspend fun onDetach() {}
        override suspend fun connect() {}
        override suspend fun disconnect() {}
    }

    @Test
    fun autoConnectTriesTasksInTurn() {
        Host.start()
        val made = mutableListOf<Fake>()
        val a = VpnType("fake-a")
        val b = VpnType("fake-b")
        // Registers a factory for each test type; every create() is appended to made, so its size
        // counts the attempts.
        for (t in listOf(a, b)) VpnManager.addImplementation(t, object : VpnFactory<Fake> {
            override fun getType() = t
            override fun install(context: Context) {}
            override fun create() = Fake(t).also { made += it }
        })
        val service = Robolectric.buildService(VpnStatusService::class.java).create().get()
        val binder = service.onBind(Intent()) as VpnStatusService.VpnBinder
        val ca = ServerConnection("A", "10.0.0.1", "1", true, 5)
        val cb = ServerConnection("B", "10.0.0.2", "2", false, 5)
        val tasks = listOf(ConnectTask(a, listOf(ca)), ConnectTask(b, listOf(cb)))
        // Advances the main looper clock before reporting the state; these steps are what the
        // durations in ConnectionInfo measure.
        fun after(ms: Long, state: VPNState) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            service.onStateChange(state)
        }

        binder.autoConnect(tasks)
        // The first task's VPN is created at once and given only its own connection.
        assertEquals(listOf(ca), made.single().connections)
        assertEquals(VPNState.CONNECTING, VpnListener.getCurVpnState())
        after(100, VPNState.NOT_CONNECTED) // swallowed while auto-connecting
        assertEquals(VPNState.CONNECTING, VpnListener.getCurVpnState())
        after(200, VPNState.CONNECT_FAIL) // the next task, still connecting
        assertEquals(listOf(cb), made[1].connections)
        assertEquals(VPNState.CONNECTING, VpnListener.getCurVpnState())
        after(400, VPNState.CONNECTED)
        assertEquals(VPNState.CONNECTED, VpnListener.getCurVpnState())
        // The first attempt lasted 100 + 200 = 300 ms, including the swallowed NOT_CONNECTED, and
        // failed; the second lasted 400 ms and succeeded.
        assertEquals(listOf(VPN.ConnectionInfo("10.0.0.1", "1", a, true, 300, false),
            VPN.ConnectionInfo("10.0.0.2", "2", b, false, 400, true)), VpnListener.connectInfoList)
        after(100, VPNState.NOT_CONNECTED) // auto mode is over
        assertEquals(VPNState.NOT_CONNECTED, VpnListener.getCurVpnState())

        // All tasks fail: the last failure is published; the earlier attempts were cleared.
        binder.autoConnect(tasks)
        // The first task fails after 100 ms, yet the listener still shows CONNECTING because the
        // second task is tried next.
        after(100, VPNState.CONNECT_FAIL)
        assertEquals(VPNState.CONNECTING, VpnListener.getCurVpnState())
        after(100, VPNState.CONNECT_FAIL)
        assertEquals(VPNState.CONNECT_FAIL, VpnListener.getCurVpnState())
        // Only this run's two failed attempts are listed; the first run's two entries are gone.
        assertEquals(listOf(false, false), VpnListener.connectInfoList.map { it.isSuccess })
        // Every attempt creates a new VPN: two runs of two tasks give 4.
        assertEquals(4, made.size)
    }

    @Test
    fun serviceBindingAndApiStore() {
        val app = Host.start()
        // A service that no connect ever used is destroyed without a VPN to detach (a crash on
        // the main thread would end the app).
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Catches what is reported to this thread's handler during destroy() only; the original
        // handler is put back right after.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        Robolectric.buildService(VpnStatusService::class.java).create().destroy()
        main.uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)

        // Built on the application context, which also receives the bind calls that the shadow
        // records below.
        val holder = ServiceBindHolder<VpnStatusService.VpnBinder>(app)
        var bound: Result<Unit>? = null
        // The outcome is kept as a Result, so a failed bind is recorded instead of being thrown
        // inside the coroutine.
        fun bind(intent: Intent) = MainScope().launch { bound = runCatching { holder.bind(intent) } }
        // A service that cannot be bound fails the bind, and the next bind goes through.
        val missing = Intent().setComponent(ComponentName(app, "com.valvofen.app.Missing"))
        // Robolectric's shadow makes bindService return false for this component.
        shadowOf(app).declareComponentUnbindable(missing.component)
        bind(missing)
        // Waits for any outcome, success or failure, before checking which it was.
        assertTrue(Host.run(1_000) { bound != null })
        assertTrue(bound!!.isFailure)
        bound = null
        bind(VpnStatusService.getStartIntent(app))
        // Both the bind call must succeed and the holder must report itself bound.
        assertTrue(Host.run(1_000) { bound?.isSuccess == true && holder.isBind() })
        // The system connects again after the service's process died.
        val binder = holder.binder!!
        // Replays onServiceConnected on the last registered connection with the same binder; the
        // holder must stay bound afterwards.
        shadowOf(app).boundServiceConnections.last().onServiceConnected(ComponentName(app, VpnStatusService::class.java), binder)
        assertTrue(holder.isBind())

        // The OpenVPN API's caller store drops packages no longer installed while it looks.
        val store = AllowedAppsStore(app)
        store.add("com.example.gone1")
        store.add("com.example.gone2")
        // With no stored package matching, the lookup throws SecurityException, and the
        // uninstalled packages have already been removed by then, as allowedApps shows.
        assertThrows(SecurityException::class.java) { store.findCallingApp(app.packageManager) }
        assertTrue(store.allowedApps.isEmpty())
        // A profile keeps userEditable through a parcel.
        val parcel = Parcel.obtain()
        VpnProfile2("u-1", "p", true, "app").writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first value writeToParcel wrote.
        parcel.setDataPosition(0)
        assertTrue(VpnProfile2.CREATOR.createFromParcel(parcel).userEditable)
    }
}
