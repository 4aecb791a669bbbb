/*
 * Passes a Throwable to the wrapped BehaviorProcessor as its terminal error; the processor emits
 * nothing after that.
 */
package com.bririnix.android.view.chat

class SubjectOnErrorAdapter(val subject: io.reactivex.processors.BehaviorProcessor<*>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        subject.onError(error)
    }
}
