/*
 * Keeps the user shown as online while the observed lifecycle is resumed and data has loaded.
 * ON_RESUME subscribes to the repository's data-loaded flag. When the flag turns true, timers
 * refresh the online status and clear local data, and when it turns false the timers are
 * cancelled. ON_PAUSE disposes the subscription, and that cancellation triggers an offline status
 * update.
 */
package com.bririnix.android.other

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bririnix.android.model.ChatRepository
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ForegroundStatusListener(
        private val modelLazy: Lazy<ChatRepository>
) : LifecycleObserver {

    private var disposable: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBecameBackground() {
        disposable?.dispose()
        disposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onBecameForeground() {
        val ref = modelLazy.get()
        val observable =
                ref.observeDataLoaded()
                        .distinctUntilChanged()
                        .doOnCancel(SyncOnResumeAction(ref))
                        .switchMap(ResumeSyncFunction(ref))

        // Emitted items are ignored. Any error ends the chain and is only logged, so the timers
        // stay stopped until the next ON_RESUME.
        disposable = observable.subscribe(
                NoOpConsumer,
                Consumer(ForegroundErrorLogger::logError))
    }

    private class SyncOnResumeAction(
            private val chat: ChatRepository) : Action {

        override fun run() {
            // Skipped until data is loaded; errors from the status update go to Timber.e and are
            // otherwise ignored.
            if (chat.isDataLoaded()) {
                chat.updateOnlineStatus(false)
                        .subscribe(NoOpAction, Consumer<Throwable> { Timber.e(it) })
            }
        }

        object NoOpAction : Action {
            override fun run() {
            }
        }
    }

    private class ResumeSyncFunction(
            private val chat: ChatRepository) : Function<Boolean, Flowable<out Any>> {

        /**
         * When the boolean is false, Flowable.never() is returned, so neither timer is started.
         */
        override fun apply(it: Boolean): Flowable<out Any> {
            return when {
                it -> {
                    // Online status is refreshed every 55 seconds, local data cleared every 30 seconds
                    Flowable.merge(
                            Flowable.interval(0L, 55L, TimeUnit.SECONDS)
                                    .flatMap(Function<Long, Flowable<Any>> { chat.updateOnlineStatus(true).toFlowable() })
                                    .mergeWith(Flowable.never()), // Do not complete even after UpdateOnlineStatus job did
                            Flowable.interval(0L, 30L, TimeUnit.SECONDS)
                                    .observeOn(Schedulers.io())
                                    .doOnNext(Consumer<Long> { chat.clearLocalData() }))

                }
                else -> Flowable.never<Any>()
            }
        }
    }

    private object NoOpConsumer : Consumer<Any> {
        override fun accept(o: Any) {
        }
    }

    private object ForegroundErrorLogger {
        fun logError(e: Throwable) {
            Timber.e(e)
        }
    }

}
