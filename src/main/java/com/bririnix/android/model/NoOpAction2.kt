package com.bririnix.android.model

import g.b.h0.a

internal object NoOpAction2 : a {
    /**
     * Does nothing when run.
     */
    override fun run() {}
}
