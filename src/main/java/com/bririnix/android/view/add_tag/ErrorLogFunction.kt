/*
 * Logs a throwable through Timber; it serves as the search stream's error handler.
 */
package com.bririnix.android.view.add_tag

internal object ErrorLogFunction {
    fun logError(t: Throwable) {
        timber.log.Timber.e(t)
    }
}
