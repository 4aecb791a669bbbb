/*
 * Same as ThrowableLogger: logs each received Throwable through Timber as an error.
 */
package com.bririnix.android.view.add_contact

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLogger2 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
