package com.bririnix.android.other

import android.content.Context
import android.net.NetworkInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bririnix.android.other.rx.plusAssign

class ConnectivityStateProvider(
        private val context: Context,
        private val connectivityStateProcessor: g.b.m0.b<NetworkInfo.State>

) : LifecycleObserver {

    private val disposables = g.b.f0.b()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBecameBackground() {
        // Pairs with ON_START, which adds a new subscription to disposables on every start.
        disposables.a()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onBecameForeground() {
        // Forwards the network connectivity state to the processor
        disposables +=
                e.c.b.a.a.a.c_2.a(context)
                        .b(g.b.n0.b.b())
                        .a(g.b.e0.c.a.a())
                        .e(ConnectivityStateMapper)
                        .a(
                                g.b.h0.f_2(::emitState), // next
                                g.b.h0.f_2(::emitError)) // error

    }

    private fun emitState(state: NetworkInfo.State) {
        connectivityStateProcessor.a(state)
    }

    private fun emitError(e: Throwable) {
        // Errors go into the same processor as states, so its subscribers receive both.
        connectivityStateProcessor.a(e)
    }

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    private object ConnectivityStateMapper : g.b.h0.k_2<e.c.b.a.a.a.a, NetworkInfo.State> {
        override fun apply(it: e.c.b.a.a.a.a): NetworkInfo.State {
            return it.a()
        }
    }

}
