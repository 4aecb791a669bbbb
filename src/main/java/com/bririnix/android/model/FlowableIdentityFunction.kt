/*
 * Passes the given Flowable of Long through unchanged, wherever a function of that type is needed.
 */
package com.bririnix.android.model

import io.reactivex.Flowable
import io.reactivex.functions.Function

internal object FlowableIdentityFunction : Function<Flowable<Long>, Flowable<Long>> {
    override fun apply(it: Flowable<Long>) = it
}
