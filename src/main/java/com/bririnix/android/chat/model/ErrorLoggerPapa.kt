/*
 * Logs each Throwable at error level through Timber, as one shared, stateless (Throwable) -> Unit
 * error callback.
 */
package com.bririnix.android.chat.model

import timber.log.Timber

internal class ErrorLoggerPapa private constructor() : (Throwable) -> Unit {
    companion object {
        internal val instance = ErrorLoggerPapa()
    }

    override fun invoke(e: Throwable) {
        logError(e)
    }

    fun logError(e: Throwable) {
        Timber.e(e)
    }
}
