package com.bririnix.android.view.chat

/**
 * Calling this passes the throwable straight to the subject's onError.
 */
internal class OnErrorFunction(private val subject: g.b.m0.a<*>) : (Throwable) -> Unit by subject::onError
