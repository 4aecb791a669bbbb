package com.bririnix.android.model.store

import k.a.a

/**
 * Lets the logger be passed where a (Throwable) -> Unit is expected.
 */
internal object ErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logError(e)
    }

    fun logError(e: Throwable) {
        a.a(e)
    }
}
