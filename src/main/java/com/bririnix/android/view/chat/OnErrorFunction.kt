/*
 * Each throwable passed in terminates the wrapped BehaviorProcessor with that error.
 */
package com.bririnix.android.view.chat

internal class OnErrorFunction(private val subject: io.reactivex.processors.BehaviorProcessor<*>) : (Throwable) -> Unit by subject::onError
