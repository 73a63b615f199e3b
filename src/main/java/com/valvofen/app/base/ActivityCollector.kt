/*
 * Holds a process-wide stack of weak activity references. Removal matches by reference identity,
 * so callers must pass the same WeakReference object they pushed.
 */
package com.valvofen.app.base

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.Stack

object ActivityCollector {
    val activitys: Stack<WeakReference<Activity>?> = Stack()

    fun pushTask(task: WeakReference<Activity>?) {
        activitys.push(task)
    }

    fun removeTask(task: WeakReference<Activity>?) {
        activitys.remove(task)
    }

}
