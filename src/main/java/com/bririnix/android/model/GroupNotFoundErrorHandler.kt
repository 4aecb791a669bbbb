package com.bririnix.android.model

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object GroupNotFoundErrorHandler : Function<Throwable, CompletableSource> {
    override fun apply(t: Throwable): CompletableSource = when {
        // Only a ServerError with ErrGroupNotFound goes to Completable.complete(); all other errors reach
        // Completable.error(t) unchanged.
        t is ServerError && t.errorCode == ServerError.ErrorCode.ErrGroupNotFound ->
            Completable.complete()
        else -> Completable.error(t)
    }
}
