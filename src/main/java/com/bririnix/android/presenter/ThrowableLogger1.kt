/*
 * Logs errors from the view model subscription through Timber.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ThrowableLogger1 : Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.e(it)
}
