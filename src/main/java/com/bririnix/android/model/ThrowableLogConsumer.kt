package com.bririnix.android.model

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs each received Throwable at error level through Timber.
 */
internal object ThrowableLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.e(it)
}
