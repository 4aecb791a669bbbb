package com.bririnix.android.model.network

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Tracks the started activities from its creation on (make it before signing in): signInByPhone's LaunchActivity
 * stays started under Robolectric, so stopping MainActivity alone never sends the app to the background.
 */
class StartedActivities : Application.ActivityLifecycleCallbacks {
    private val started = LinkedHashSet<Activity>()

    init {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this)
    }

    /** Stops every started activity: ProcessLifecycleOwner tells the app that it is in the background 700 ms later. */
    fun toBackground() {
        started.toList().forEach { Instrumentation().apply { callActivityOnPause(it); callActivityOnStop(it) } }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    override fun onActivityStarted(activity: Activity) { started += activity }
    override fun onActivityStopped(activity: Activity) { started -= activity }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
