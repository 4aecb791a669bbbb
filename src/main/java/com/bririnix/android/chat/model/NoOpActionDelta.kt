/*
 * An RxJava Action that does nothing, for callers that must supply one.
 */
package com.bririnix.android.chat.model

import io.reactivex.functions.Action

internal class NoOpActionDelta private constructor() : Action {
    companion object {
        internal val instance = NoOpActionDelta()
    }

    override fun run() {}
}
