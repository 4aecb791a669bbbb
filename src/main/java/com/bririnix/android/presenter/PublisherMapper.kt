/*
 * Lets a Kotlin function over a Flowable be passed to compose() as an RxJava FlowableTransformer.
 */
package com.bririnix.android.presenter

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

class PublisherMapper<T, R>(
    private val function: (Flowable<T>) -> Publisher<R>
) : FlowableTransformer<T, R> {

    override fun apply(upstream: Flowable<T>): Publisher<R> {
        return function(upstream)
    }

}
