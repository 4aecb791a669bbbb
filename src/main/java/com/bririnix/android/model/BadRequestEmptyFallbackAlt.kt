package com.bririnix.android.model

import com.bririnix.android.data.UpdateContainer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import retrofit2.HttpException

/**
 * Same rule as BadRequestEmptyFallback: only an HttpException whose a() is 400 goes to Maybe.empty().
 */
internal object BadRequestEmptyFallbackAlt : Function<Throwable, MaybeSource<out UpdateContainer>> {
    override fun apply(t: Throwable): MaybeSource<out UpdateContainer> = when {
        t is HttpException && t.code() == 400 -> Maybe.empty()
        else -> Maybe.error(t)
    }

}
