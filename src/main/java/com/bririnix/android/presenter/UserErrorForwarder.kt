/*
 * Pushes a stream failure into the shared view-model processor, ending it with that error.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor

internal class UserErrorForwarder(
        private val subject: BehaviorProcessor<EditNameViewModel>
) : Consumer<Throwable> {
    override fun accept(cause: Throwable) {
        subject.onError(cause)
    }
}
