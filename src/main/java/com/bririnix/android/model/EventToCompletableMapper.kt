package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object EventToCompletableMapper : Function<Event, CompletableSource> {
    /**
     * Ignores the event and returns Completable.complete() every time.
     */
    override fun apply(t: Event): Completable = Completable.complete()
}
