/*
 * Singleton scope with only a SupervisorJob, so child failures stay isolated and launches run on
 * Dispatchers.Default.
 */
package com.dorrelor.vpncore.common

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * @Description: vpn scope
 */
object VpnScope : CoroutineScope {
    override val coroutineContext: CompletableJob = SupervisorJob()
}
