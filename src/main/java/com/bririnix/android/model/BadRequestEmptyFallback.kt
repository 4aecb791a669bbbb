package com.bririnix.android.model

import com.bririnix.android.data.UpdateContainer
import g.b.m
import g.b.q
import g.b.h0.k_2
import retrofit2.HttpException

/**
 * Only an HttpException whose a() equals 400 takes the m.f() path.
 */
internal object BadRequestEmptyFallback : k_2<Throwable, q<out UpdateContainer>> {
    override fun apply(t: Throwable): q<out UpdateContainer> = when {
        t is HttpException && t.a() == 400 -> m.f()
        else -> m.a(t)
    }
}
