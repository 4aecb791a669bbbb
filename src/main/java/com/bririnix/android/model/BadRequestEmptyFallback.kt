/*
 * Recovers from an HTTP 400 error by completing an UpdateContainer Maybe empty, while other errors
 * keep flowing downstream.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UpdateContainer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import retrofit2.HttpException

/**
 * Only an HttpException whose a() equals 400 takes the Maybe.empty() path.
 */
internal object BadRequestEmptyFallback : Function<Throwable, MaybeSource<out UpdateContainer>> {
    /**
     * Any other throwable, including an HttpException with another status code, is passed on
     * unchanged through Maybe.error.
     */
    override fun apply(t: Throwable): MaybeSource<out UpdateContainer> = when {
        t is HttpException && t.code() == 400 -> Maybe.empty()
        else -> Maybe.error(t)
    }
}
