/*
 * Small RxJava helpers: += adds a Disposable to a CompositeDisposable, and subscribeOnIoForErrors
 * runs a Completable on the io scheduler, ignoring completion and logging any error with Timber.
 */
package com.bririnix.android.other.rx

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

operator fun CompositeDisposable.plusAssign(subscription: Disposable) {
    add(subscription)
}

fun Completable.subscribeOnIoForErrors(): Disposable {
    return this
        .subscribeOn(Schedulers.io())
        .subscribe(Action { }, ErrorConsumer { Timber.e(it as Throwable) })
}
