package com.bririnix.android.analytics

import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject

/**
 * Created outside the app graph, which fills cacheName through AppComponent.inject.
 */
class CacheTarget {
    @Inject
    lateinit var cacheName: BehaviorRelay<String>
}
