package com.bririnix.android.model

import com.bririnix.android.data.UpdateContainer
import g.b.m
import g.b.q
import g.b.h0.k_2
import retrofit2.HttpException

/**
 * Same rule as BadRequestEmptyFallback: only an HttpException whose a() is 400 goes to m.f().
 */
internal object BadRequestEmptyFallbackAlt : k_2<Throwable, q<out UpdateContainer>> {
    override fun apply(t: Throwable): q<out UpdateContainer> = when {
        t is HttpException && t.a() == 400 -> m.f()
        else -> m.a(t)
    }

}
