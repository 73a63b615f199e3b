/*
 * start launches one coroutine in VpnScope that records a baseline of the device-wide counters.
 * Each second it gives every listener the totals since that baseline and the change since the
 * previous tick, and stop cancels it. Listeners sit in a copy-on-write list, so adding one while a
 * tick iterates is allowed. The companion's formatters turn such counts into notification text.
 */
package com.dorrelor.vpncore.util

import android.content.Context
import android.content.res.Resources
import android.net.TrafficStats
import com.dorrelor.vpncore.common.VpnScope
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Counts the device's traffic for engines that report no byte counts. While started, it reads the
 * device counters once a second and reports, like OpenVPN does, the totals since start and the
 * bytes of the last interval.
 */
class TrafficMonitor {

    interface TrafficListener {
        fun updateByteCount(speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long)
    }

    private val listeners = CopyOnWriteArrayList<TrafficListener>()
    /**
     * Set by start and cleared by stop; a start while the job is still active does nothing.
     */
    private var job: Job? = null

    fun addListener(listener: TrafficListener) {
        listeners.add(listener)
    }

    fun start() {
        if (job?.isActive == true) return
        job = VpnScope.launch {
            // The baseline is read inside the coroutine, so totals count from when it begins
            // running.
            val startIn = received()
            val startOut = sent()
            var lastIn = startIn
            var lastOut = startOut
            while (isActive) {
                delay(INTERVAL_MS)
                val nowIn = received()
                val nowOut = sent()
                for (listener in listeners) {
                    // Totals come first, then the interval. For example, received counters of
                    // 1000, 1500 and 1800 give 500 and 500 on the first tick, then 800 and 300.
                    listener.updateByteCount(nowIn - startIn, nowOut - startOut, nowIn - lastIn, nowOut - lastOut)
                }
                lastIn = nowIn
                lastOut = nowOut
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    companion object {
        private const val INTERVAL_MS = 1000L
        private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

        // TrafficStats answers UNSUPPORTED (-1) on devices without counters.
        private fun received() = TrafficStats.getTotalRxBytes().coerceAtLeast(0)
        private fun sent() = TrafficStats.getTotalTxBytes().coerceAtLeast(0)

        /** Notification text: received and sent totals with the rate of the last second. */
        @JvmStatic
        fun getNetStat(context: Context, speedIn: Long, diffIn: Long, speedOut: Long, diffOut: Long): CharSequence {
            val res = context.resources
            return "↓ ${formatSpeed(speedIn, false, res)} (${formatSpeed(diffIn, true, res)})  " +
                "↑ ${formatSpeed(speedOut, false, res)} (${formatSpeed(diffOut, true, res)})"
        }

        /** A byte count in the largest unit below 1024, per second when [perSecond] is set. */
        @JvmStatic
        fun formatSpeed(value: Long, perSecond: Boolean, res: Resources): String {
            // Divides by 1024 until the amount is below 1024 or the unit is TB, and negatives
            // count as 0. For example, 1536000 becomes 1500 KB, then 1.46 MB, shown as 1.5 MB.
            var amount = value.coerceAtLeast(0).toDouble()
            var unit = 0
            while (amount >= 1024 && unit < UNITS.size - 1) {
                amount /= 1024
                unit++
            }
            // The first configured locale picks the decimal separator, so some locales show 1,5
            // MB.
            val locale: Locale = res.configuration.locales[0]
            val text = if (unit == 0) "${amount.toLong()} ${UNITS[0]}" else String.format(locale, "%.1f %s", amount, UNITS[unit])
            return if (perSecond) "$text/s" else text
        }
    }
}
