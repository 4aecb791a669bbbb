package com.bririnix.android.model

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer4 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Hands the throwable, possibly null, to Timber.e without rethrowing.
        Timber.e(t)
    }
}
