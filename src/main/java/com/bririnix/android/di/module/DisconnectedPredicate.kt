/*
 * Stateless filter that passes only DISCONNECTED network states and rejects every other state.
 */
package com.bririnix.android.di.module

import android.net.NetworkInfo
import io.reactivex.functions.Predicate

internal object DisconnectedPredicate : Predicate<NetworkInfo.State> {
    override fun test(it: NetworkInfo.State): Boolean = it == NetworkInfo.State.DISCONNECTED
}
