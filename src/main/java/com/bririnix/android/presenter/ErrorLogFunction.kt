/*
 * Logs each stream error it receives through Timber at error level.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogFunction : Consumer<Throwable> {
    override fun accept(cause: Throwable) {
        Timber.e(cause)
    }
}
