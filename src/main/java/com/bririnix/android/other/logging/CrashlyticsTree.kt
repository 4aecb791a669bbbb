/*
 * Forwards only error-level logs that carry a throwable to Crashlytics; tag, message and all other
 * priorities are dropped.
 */
package com.bririnix.android.other.logging

import android.util.Log
import com.crashlytics.android.Crashlytics
import timber.log.Timber

class CrashlyticsTree: Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR && t != null) {
            Crashlytics.logException(t)
        }
    }
}
