/*
 * Error callback that logs any throwable it receives through Timber at error level.
 */
package com.bririnix.android.model.store

import timber.log.Timber

internal object ErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logError(e)
    }

    fun logError(e: Throwable) {
        Timber.e(e)
    }
}
