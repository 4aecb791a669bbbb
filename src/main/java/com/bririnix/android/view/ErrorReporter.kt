/*
 * Logs the exception in Google Play builds and rethrows it in every other build.
 */
package com.bririnix.android.view

import com.bririnix.android.BuildConfig

fun report(e: Exception) {
    if (BuildConfig.IS_FOR_GOOGLE_PLAY) {
        timber.log.Timber.e(e)
    } else {
        throw e
    }
}
