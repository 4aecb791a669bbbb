package com.bririnix.android.presenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

/**
 * Forwards items, error and completion to the processor; disposing stops forwarding.
 */
fun <T> Observable<T>.subscribeWithProcessor(processor: Processor<T, T>): Disposable {
    return subscribe(processor::onNext, processor::onError, processor::onComplete)
}
