/*
 * Logs any Throwable at error level through Timber, as an error callback.
 */
package com.bririnix.android.view.chat

object LogErrorAction : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
