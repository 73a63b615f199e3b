/*
 * Routes a view's clicks through an actor on the main thread, so the suspending action runs for
 * one click at a time.
 */
package com.dorrelor.vpncore.ext

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

@Suppress("unused")
@ObsoleteCoroutinesApi
fun View.onClick(scope: CoroutineScope, action: suspend (view: View) -> Unit): SendChannel<View> =
    scope.actor<View>(Dispatchers.Main.immediate) {
        for (view in channel) action(view)
    }.also {
        // trySend never blocks, so clicks that arrive while an action is still running are
        // dropped.
        setOnClickListener { view -> it.trySend(view) }
    }
