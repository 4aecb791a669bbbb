/*
 * Wraps a no-argument Kotlin lambda as an RxJava Action, and run() invokes it.
 */
package com.bririnix.android.model

import io.reactivex.functions.Action

internal class ActionAdapter(private val action: () -> Unit) : Action {
    override fun run() = action()
}
