/*
 * Runs suspend blocks as children of one scope, built from a SupervisorJob plus the given context,
 * so one failing child does not cancel the others. The returned Job or Deferred lets the caller
 * wait for or cancel a single block.
 */
package com.dorrelor.vpncore.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CoroutineExecutor(coroutineContext: CoroutineContext) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineContext)

    inline fun <T> executor(crossinline func: suspend () -> T): Job {
        return scope.launch {
            func()
        }
    }

    /**
     * Runs [func] and cancels this executor's scope once it has finished.
     */
    inline fun <T> executorAndClose(crossinline func: suspend () -> T): Job {
        return scope.launch {
            func()
            // Cancels the whole shared scope, so jobs started by other calls stop as well, and
            // later launches start already cancelled.
            close()
        }
    }

    inline fun <T> async(crossinline func: suspend () -> T): Deferred<T> {
        return scope.async {
            func()
        }
    }

    fun close() {
        scope.cancel()
    }
}
