/*
 * Wraps a no-argument Kotlin lambda as an RxJava Action, invoked on each run.
 */
package com.bririnix.android.view.chat

import io.reactivex.functions.Action

class CallbackRunnable(private val callback: () -> Unit) : Action {
    override fun run() {
        callback.invoke()
    }
}
