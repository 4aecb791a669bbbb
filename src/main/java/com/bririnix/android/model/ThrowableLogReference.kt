package com.bririnix.android.model

import timber.log.Timber

/**
 * A Kotlin function that logs the given Throwable at error level through Timber.
 */
internal object ThrowableLogReference : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Timber.e(p1)
}
