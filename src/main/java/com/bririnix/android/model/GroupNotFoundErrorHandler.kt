package com.bririnix.android.model

import g.b.b
import g.b.f_2
import g.b.h0.k_2

internal object GroupNotFoundErrorHandler : k_2<Throwable, f_2> {
    override fun apply(t: Throwable): f_2 = when {
        // Only a ServerError with ErrGroupNotFound goes to b.h(); all other errors reach b.a(t)
        // unchanged.
        t is ServerError && t.errorCode() == ServerError.ErrorCode.ErrGroupNotFound ->
            b.h()
        else -> b.a(t)
    }
}
