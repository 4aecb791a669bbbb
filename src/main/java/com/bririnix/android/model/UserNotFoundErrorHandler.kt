package com.bririnix.android.model

import com.bririnix.android.data.UserInfo
import g.b.h_2
import g.b.h0.k_2
import j.a.b

internal object UserNotFoundErrorHandler : k_2<Throwable, b<out UserInfo>> {
    override fun apply(t: Throwable): b<out UserInfo> = when {
        // Only a ServerError with ErrUserNotFound goes to h_2.t().
        t is ServerError && t.errorCode() == ServerError.ErrorCode.ErrUserNotFound ->
            h_2.t()
        else -> h_2.b(t)
    }
}
