/*
 * Same behaviour as LogErrorAction: logs the Throwable through Timber at error level.
 */
package com.bririnix.android.view.chat

object LogErrorFunction : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
