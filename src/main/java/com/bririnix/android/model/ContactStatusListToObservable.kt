package com.bririnix.android.model

import com.bririnix.android.data.ContactStatus
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * The whole list goes to Flowable.fromIterable in a single call.
 */
internal object ContactStatusListToObservable : Function<List<ContactStatus>, Flowable<ContactStatus>> {
    override fun apply(t: List<ContactStatus>): Flowable<ContactStatus> = Flowable.fromIterable(t)
}
