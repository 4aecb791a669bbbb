/*
 * Forwards each onNext, onError and onComplete signal from an RxJava Observable or Flowable to a
 * Reactive Streams subscriber, and returns the Disposable that cancels the upstream.
 */
package com.bririnix.android.presenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.reactivestreams.Processor

fun <T> Observable<T>.subscribeWithProcessor(processor: Processor<T, T>): Disposable {
    return subscribe(processor::onNext, processor::onError, processor::onComplete)
}

fun <T> io.reactivex.Flowable<T>.subscribeWithProcessor(processor: org.reactivestreams.Subscriber<in T>): Disposable {
    return subscribe(processor::onNext, processor::onError, processor::onComplete)
}

/**
 * On the JVM the Flowable extension above is a static method taking (Flowable, Subscriber), so
 * this name keeps the two signatures from clashing.
 */
@JvmName("subscribeFlowableWithProcessor")
fun <T> subscribeWithProcessor(source: io.reactivex.Flowable<T>, processor: org.reactivestreams.Subscriber<in T>): Disposable {
    return source.subscribeWithProcessor(processor)
}

fun <T> io.reactivex.Flowable<T>.bindTo(processor: org.reactivestreams.Subscriber<in T>): Disposable = subscribeWithProcessor(processor)
