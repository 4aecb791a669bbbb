package com.bririnix.android.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object SchedulerTransformer : (Single<*>) -> Single<*> {
    /**
     * Work is subscribed on the io scheduler, and results are delivered on the Android main
     * thread.
     */
    override fun invoke(it: Single<*>): Single<*> = it
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
