package com.bririnix.android.model

import io.reactivex.Flowable

/**
 * Passes the error and attempt count to retryWithBackoff, whose Flowable drives retrying.
 */
internal class RetryAttemptFunction(private val receiver: ChatRepository) : (Throwable, Int) -> Flowable<Long> {
    override fun invoke(p1: Throwable, p2: Int) = receiver.retryWithBackoff(p1, p2)
}
