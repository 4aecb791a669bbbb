package com.bririnix.android.di.components

import com.bririnix.android.di2.UiComponent

/**
 * The component an activity hands to the fragments and views it hosts.
 */
typealias ActivityComponent = UiComponent
