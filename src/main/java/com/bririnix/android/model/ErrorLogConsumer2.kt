package com.bririnix.android.model

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // The throwable, possibly null, goes to Timber.e and is not rethrown.
        Timber.e(t)
    }
}
