package com.bririnix.android.chat.model

import g.b.h0.a

internal class NoOpActionBravo private constructor() : a {
    companion object {
        internal val instance = NoOpActionBravo()
    }

    /**
     * run has no side effects; one shared instance serves every caller.
     */
    override fun run() {}
}
