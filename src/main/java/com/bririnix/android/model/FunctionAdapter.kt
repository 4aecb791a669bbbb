/*
 * Adapts a Kotlin function from Single to SingleSource into an RxJava SingleTransformer, so it can
 * be passed to Single.compose.
 */
package com.bririnix.android.model

import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Single

internal class FunctionAdapter<T : Any?, R : Any?>(
        private val function: (Single<T>) -> SingleSource<R>
) : SingleTransformer<T, R> {

    override fun apply(upstream: Single<T>): SingleSource<R> = function(upstream)
}
