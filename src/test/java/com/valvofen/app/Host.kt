/*
 * Prepares the Robolectric application the way a device process starts, then drives the main
 * looper on its virtual clock. start must run before any activity is built. It starts the shared
 * backend once per JVM, pauses the choreographer, fixes the process name and registers each
 * declared service's binder for its binds. Tests then build activities, call run to advance the
 * clock until a condition holds, and call next to pick the activity an earlier one started.
 */
package com.valvofen.app

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import backend.BackendServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The host's part that Robolectric leaves out, shared by the start example and the tests: the
 * backend stand-in on this machine, the manifest's content providers, and binds answered with the
 * declared services' own binders. Then the main looper and its clock are let run.
 */
object Host {
    /** One per JVM: its VPN endpoints use fixed ports. */
    val backend: BackendServer by lazy { BackendServer.start(18080) }

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Does for the application what Android does and Robolectric does not: names its process after
     * its package and answers each bind of a declared service with that service's own binder.
     * (HostRunner has Robolectric create the declared content providers before
     * MyApplication.onCreate.)
     */
    fun start(): MyApplication {
        // Reading the lazy property starts the backend on first use; later tests in the same JVM
        // reuse the same instance.
        backend
        // Frames come with the clock, as on a device, so endless animations leave the looper idle.
        ShadowChoreographer.setPaused(true)
        val app = app
        // Android names the app's process after its package; Robolectric leaves this null, and
        // WorkManager then takes the app for a secondary process and runs nothing.
        app.applicationInfo.processName = app.packageName
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false) // unbinding calls back nothing on Android
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        // Each declared service is created once and asked for a binder per intent: one with only
        // the component, and one per action in its intent filters. Binds by component or by action
        // both get it; a null binder leaves that intent unregistered.
        info.services.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>).create().get()
            val component = ComponentName(app.packageName, it.name)
            val actions = shadowOf(app.packageManager).getIntentFiltersForService(component)
                .flatMap { filter -> (0 until filter.countActions()).map(filter::getAction) }
            (listOf(Intent().setComponent(component)) + actions.map { a -> Intent(a).setComponent(component) })
                .forEach { intent ->
                    service.onBind(intent)?.let { binder ->
                        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
                    }
                }
        }
        return app
    }

    /**
     * Runs the main looper for [ms] of its clock in 100 ms steps, giving background threads real
     * time between steps; stops early once [until] holds. Returns whether it held.
     */
    fun run(ms: Long, until: () -> Boolean = { false }): Boolean {
        var left = ms
        // Example: ms = 250 runs three 100 ms steps (250, 150, 50 left), so the clock moves 300
        // ms, and the final idle then runs whatever is already due.
        while (left > 0) {
            if (until()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            // Without this real pause, network and worker threads get little time to post their
            // results between virtual steps.
            Thread.sleep(15)
            left -= STEP
        }
        shadowOf(Looper.getMainLooper()).idle()
        return until()
    }

    /** The activity of [type] that [from] started, created and resumed. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Drains the whole started queue, so intents started before the wanted one are consumed
        // too and listed in the failure message.
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val intent = started.firstOrNull { it.component?.className == type.name }
            ?: throw AssertionError("${from.javaClass.simpleName} started ${started.map { it.component?.shortClassName }}, not ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private const val STEP = 100L
}
