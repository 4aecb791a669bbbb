package com.bririnix.android.model

import g.b.h0.a

internal class ActionAdapter(private val action: () -> Unit) : a {
    /**
     * Exceptions thrown by the action propagate to the caller.
     */
    override fun run() = action()
}
