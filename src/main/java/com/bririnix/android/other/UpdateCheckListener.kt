/*
 * Brings the local update sequence in line with the server's. A check runs on an IO thread at
 * ON_START, and whenever the connectivity processor reports CONNECTED between ON_CREATE and
 * ON_DESTROY. Each check reads the server's updates state, pages through the missing updates in
 * batches of 100 and hands them to the update processor, or starts a cold start when the gap is
 * too large. Loading and idle events go to the app state processor, and an atomic flag keeps
 * checks from overlapping.
 */
package com.bririnix.android.other

import android.annotation.SuppressLint
import android.net.NetworkInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.crashlytics.android.Crashlytics
import com.bririnix.android.Preconditions
import com.bririnix.android.data.Update
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.updates.UpdateProcessor
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.base.ViewEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

class UpdateCheckListener(
        private val connectivityStateProcessor: FlowableProcessor<NetworkInfo.State>,
        private val model: ChatRepository,
        private val useqManager: UpdateProcessor,
        private val appStateProcessor: FlowableProcessor<ViewEvent>
) : LifecycleObserver {

    private val updating = AtomicBoolean(false)
    private val disposables = CompositeDisposable()

    private fun syncUpdates() {
        appStateProcessor.onNext(ViewEvent.LoadingEvent)
        // The client state starts from the stored value and is advanced page by page below. The
        // server state is read with a blocking call, so this must run off the main thread.
        var clientsUpdatesState = model.getUpdatesStateValue()
        val serversUpdatesState = model.getUpdatesState().blockingGet()
        try {
            Timber.d("Client's UpdatesState: %s", clientsUpdatesState)
            Timber.d("Server's UpdatesState: %s", serversUpdatesState)
            Crashlytics.setString("Client's state", clientsUpdatesState.toString())
            Crashlytics.setString("Server's state", serversUpdatesState.toString())
        } catch (e: Exception) {
            /* ignore */
        }

        // A cold client has nothing to catch up from, so it adopts the server's state and skips
        // fetching.
        if (clientsUpdatesState.isCold) {
            model.saveUpdatesState(serversUpdatesState)
            return
        }

        // Example: a client useq of 500 and a server useq of 1600 give a gap of 1100, which causes
        // a cold start. A server useq of 1500 gives exactly 1000, which still goes through paging.
        if (serversUpdatesState.useq - clientsUpdatesState.useq > 1000) { // too much updates skipped
            Timber.w("Too much updates skipped, initiating cold start")
            model.initColdStart()
            return
        }

        val updates = ArrayList<Update>()

        appStateProcessor.onNext(ViewEvent.ErrorEvent)

        var firstUpdatedAt = -1L
        // Each fetched page must move the client state toward the server's, because the loop ends
        // only when the client state is no longer below it.
        while (clientsUpdatesState < serversUpdatesState) {
            val updatesList =
                    (model.fetchUpdates(
                            clientsUpdatesState.useq,
                            Date(clientsUpdatesState.updatedAt),
                            100).blockingGet())

            updates.addAll(updatesList.updates)
            firstUpdatedAt = updatesList.updatesState.updatedAt
            clientsUpdatesState = updatesList.updatesState
        }

        if (updates.isEmpty())
        {
            model.saveUpdatesState(serversUpdatesState)
        } else {
            if (firstUpdatedAt == -1L) {
                firstUpdatedAt = System.currentTimeMillis()
            }

            Timber.d(System.currentTimeMillis().toString() + " Starting to handle updates")

            useqManager.processOnWorker(updates, firstUpdatedAt)

            Timber.d(System.currentTimeMillis().toString() + " Updates are handled")
        }
    }

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    private fun checkForUpdates() {
        // The returned subscription is not kept, and both the result and any errors are dropped,
        // so failures show only through runUpdateCheck's own logging.
        Observable.fromCallable(Callable { this.runUpdateCheck() })
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<Unit> { }, Consumer<Throwable> { })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onBecameForeground() {
        checkForUpdates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables += connectivityStateProcessor
                .filter(IsConnectedPredicate)
                .subscribe(
                        Consumer<NetworkInfo.State> { checkForUpdates() },
                        Consumer(UpdateErrorLogger::logError))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }

    fun runUpdateCheck() {
        Preconditions.assertBackgroundThread()
        // compareAndSet lets only one caller in while a check is running, and other callers return
        // at once instead of queuing. The flag is reset in finally, so a failed check does not
        // block later ones.
        if (model.isDataLoaded() && updating.compareAndSet(false, true)) {

            try {
                syncUpdates()
            } catch (e: RuntimeException) {
                // Blocking calls can rethrow checked exceptions wrapped in a RuntimeException, so
                // the cause is inspected. Network I/O failures or interruptions are only logged,
                // and anything else triggers a cold start.
                val cause = e.cause ?: e
                if (cause is IOException || cause is InterruptedException) {
                    Timber.e(e)
                } else {
                    Timber.e(e)
                    model.initColdStart()
                }
            } catch (e: Exception) {
                if (e is IOException || e is InterruptedException) {
                    Timber.e(e)
                } else {
                    Timber.e(e)
                    model.initColdStart()
                }
            } finally {
                appStateProcessor.onNext(ViewEvent.IdleEvent)
                updating.set(false)
            }
        }
    }


    private object IsConnectedPredicate : Predicate<NetworkInfo.State> {
        override fun test(it: NetworkInfo.State): Boolean {
            // Only a fully CONNECTED state triggers a check; CONNECTING, DISCONNECTED and the
            // other states are filtered out.
            return it == NetworkInfo.State.CONNECTED
        }
    }

    private object UpdateErrorLogger {
        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }


}
