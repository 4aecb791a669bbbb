/*
 * Writes any error reaching an Rx subscription to Timber at error level.
 */
package com.bririnix.android.view.add_contact

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
