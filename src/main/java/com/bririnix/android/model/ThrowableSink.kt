package com.bririnix.android.model

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * An RxJava Consumer that logs each Throwable at error level through Timber.
 */
internal object ThrowableSink : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
