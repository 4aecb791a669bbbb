/*
 * Builds a Flowable that, on each subscription, emits one given value and then completes.
 * JustOnSubscribe does the emitting, and BUFFER backpressure keeps the value queued until the
 * subscriber requests it.
 */
package com.bririnix.android.other.rx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class FlowableCreator {
    companion object {
        fun <T> just(value: T): Flowable<T> {
            return Flowable.create(JustOnSubscribe(value), BackpressureStrategy.BUFFER)
        }

        private class JustOnSubscribe<T>(private val value: T) : FlowableOnSubscribe<T> {
            override fun subscribe(emitter: FlowableEmitter<T>) {
                emitter.onNext(value)
                emitter.onComplete()
            }
        }
    }
}
