/*
 * Adapts a Kotlin lambda to an RxJava Action and discards whatever the lambda returns.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Action

internal class ActionRunnable(private val handler: () -> Any) : Action {
    override fun run() {
        handler()
    }
}
