/*
 * Records whether the observed lifecycle is resumed so other threads can read it; the volatile
 * fields make writes from the lifecycle callbacks visible on those threads.
 */
package com.bririnix.android.other

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ForegroundDetector : LifecycleObserver {

    @Volatile var currentActivity: String? = null

    // True between the ON_RESUME and ON_PAUSE lifecycle events
    @Volatile
    var isForeground: Boolean = false
        private set

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBecameBackground() {
        isForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onBecameForeground() {
        isForeground = true
    }

}
