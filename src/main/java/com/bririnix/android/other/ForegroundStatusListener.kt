package com.bririnix.android.other

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bririnix.android.model.ChatRepository
import dagger.Lazy
import java.util.concurrent.TimeUnit

/**
 * Lazy is resolved only on ON_RESUME, so ChatRepository is not obtained until the owner first
 * resumes.
 */
class ForegroundStatusListener(
        private val modelLazy: Lazy<ChatRepository>
) : LifecycleObserver {

    private var disposable: g.b.f0.c_2? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBecameBackground() {
        disposable?.b()
        // Nulled so a repeated pause with no resume in between does nothing.
        disposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onBecameForeground() {
        val ref = modelLazy.get()
        val observable =
                ref.observeDataLoaded()
                        .g()
                        .a(SyncOnResumeAction(ref))
                        .p(ResumeSyncFunction(ref))

        // Overwrites the previous value unchecked, so ON_PAUSE must have run before this resume.
        disposable = observable.b(
                NoOpConsumer,
                g.b.h0.f_2(ForegroundErrorLogger::logError))
    }

    private class SyncOnResumeAction(
            private val chat: ChatRepository) : g.b.h0.a {

        override fun run() {
            // Skipped until data is loaded; errors from the status update go to k.a.a.a and are
            // otherwise ignored.
            if (chat.isDataLoaded()) {
                chat.updateOnlineStatus(false)
                        .a(NoOpAction, g.b.h0.f_2<Throwable> { k.a.a.a(it) })
            }
        }

        /**
         * Completion needs no handling here; only errors are acted on.
         */
        object NoOpAction : g.b.h0.a {
            override fun run() {
            }
        }
    }

    private class ResumeSyncFunction(
            private val chat: ChatRepository) : g.b.h0.k_2<Boolean, g.b.h_2<out Any>> {

        /**
         * When the boolean is false, g.b.h_2.t() is returned, so neither timer is started.
         */
        override fun apply(it: Boolean): g.b.h_2<out Any> {
            return when {
                it -> {
                    // Online status is refreshed every 55 seconds, local data cleared every 30 seconds
                    g.b.h_2.b(
                            g.b.h_2.a(0L, 55L, TimeUnit.SECONDS)
                                    .a(g.b.h0.k_2<Long, g.b.h_2<Any>> { chat.updateOnlineStatus(true).g() })
                                    .b(g.b.h_2.t()), // Do not complete even after UpdateOnlineStatus job did
                            g.b.h_2.a(0L, 30L, TimeUnit.SECONDS)
                                    .a(g.b.n0.b.b())
                                    .c(g.b.h0.f_2<Long> { chat.clearLocalData() }))

                }
                else -> g.b.h_2.t<Any>()
            }
        }
    }

    /**
     * Emitted values are ignored; the stream runs only for its side effects.
     */
    private object NoOpConsumer : g.b.h0.f_2<Any> {
        override fun accept(o: Any) {
        }
    }

    private object ForegroundErrorLogger {
        fun logError(e: Throwable) {
            k.a.a.a(e)
        }
    }

}
