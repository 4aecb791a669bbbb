/*
 * Recovers a UserInfo Flowable from a user-not-found server error by completing with no items, and
 * every other throwable is passed on through Flowable.error.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UserInfo
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object UserNotFoundErrorHandler : Function<Throwable, Publisher<out UserInfo>> {
    override fun apply(t: Throwable): Publisher<out UserInfo> = when {
        // Only a ServerError with ErrUserNotFound goes to Flowable.empty().
        t is ServerError && t.errorCode == ServerError.ErrorCode.ErrUserNotFound ->
            Flowable.empty()
        else -> Flowable.error(t)
    }
}
