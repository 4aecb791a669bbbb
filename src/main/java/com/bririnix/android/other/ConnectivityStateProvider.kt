/*
 * Forwards network connectivity states into a shared processor, but only while the observed
 * lifecycle is started. ON_START subscribes to ReactiveNetwork on an IO thread, maps each
 * Connectivity to its NetworkInfo.State on the main thread and pushes it into the processor.
 * ON_STOP drops that subscription.
 */
package com.bririnix.android.other

import android.content.Context
import android.net.NetworkInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bririnix.android.other.rx.plusAssign
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers

class ConnectivityStateProvider(
        private val context: Context,
        private val connectivityStateProcessor: FlowableProcessor<NetworkInfo.State>

) : LifecycleObserver {

    private val disposables = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBecameBackground() {
        // clear() is used rather than dispose() because it keeps the container usable, so the next
        // ON_START can add a fresh subscription.
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onBecameForeground() {
        // Forwards the network connectivity state to the processor
        disposables +=
                ReactiveNetwork.observeNetworkConnectivity(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(ConnectivityStateMapper)
                        .subscribe(
                                Consumer(::emitState), // next
                                Consumer(::emitError)) // error

    }

    private fun emitState(state: NetworkInfo.State) {
        connectivityStateProcessor.onNext(state)
    }

    private fun emitError(e: Throwable) {
        // A processor that has received onError is terminated and ignores later onNext calls, so
        // one connectivity error ends all further state forwarding to its subscribers.
        connectivityStateProcessor.onError(e)
    }

    private object ConnectivityStateMapper : Function<Connectivity, NetworkInfo.State> {
        override fun apply(it: Connectivity): NetworkInfo.State {
            return it.state()
        }
    }

}
