package com.bririnix.android.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal object SchedulerTransformer : (Single<*>) -> Single<*> {
    /**
     * Work is subscribed on the scheduler from b, and results are delivered on the Android main
     * thread.
     */
    override fun invoke(it: Single<*>): Single<*> = it
            .subscribeOn(g.b.n0.b.b())
            .observeOn(AndroidSchedulers.mainThread())
}
