/*
 * Callbacks named after the create, resume, stop and destroy lifecycle steps.
 */
package com.bririnix.android.view

interface LifecycleListener {

    fun onResume2()

    fun onStop2()

    fun onCreate2()

    fun onDestroy2()
}
