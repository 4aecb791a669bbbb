package com.bririnix.android.chat.model

import g.b.h0.a

internal class NoOpActionEcho private constructor() : a {
    companion object {
        internal val instance = NoOpActionEcho()
    }

    /**
     * run has no side effects; one shared instance serves every caller.
     */
    override fun run() {}
}
