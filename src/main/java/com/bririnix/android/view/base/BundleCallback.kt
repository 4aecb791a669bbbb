package com.bririnix.android.view.base

import android.os.Bundle

/**
 * Lets the hosting activity save and restore a fragment's state along with its own.
 */
interface BundleCallback {
    fun saveInstanceState(outState: Bundle)

    fun restoreInstanceState(bundle: Bundle?)
}
