package com.bririnix.android.model

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * An RxJava Consumer that logs each Throwable at error level through Timber.
 */
internal object ThrowableLogSink : Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.e(it)
}
