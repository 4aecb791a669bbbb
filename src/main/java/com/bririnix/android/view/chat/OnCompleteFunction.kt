/*
 * Calling this function completes the wrapped BehaviorProcessor, ending its stream.
 */
package com.bririnix.android.view.chat

internal class OnCompleteFunction(private val subject: io.reactivex.processors.BehaviorProcessor<*>) : () -> Unit by subject::onComplete
