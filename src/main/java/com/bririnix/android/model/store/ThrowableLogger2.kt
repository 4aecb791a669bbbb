/*
 * Logs any throwable at error level through Timber, as a plain Kotlin function value.
 */
package com.bririnix.android.model.store

import timber.log.Timber

object ThrowableLogger2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
