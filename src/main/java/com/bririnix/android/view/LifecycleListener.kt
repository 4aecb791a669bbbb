package com.bririnix.android.view

/**
 * Callbacks that mirror host lifecycle events; implementers must provide all four.
 */
interface LifecycleListener {

    fun onResume()

    fun onStop()

    fun onCreate()

    fun onDestroy()
}
