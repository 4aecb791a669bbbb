package com.bririnix.android.view.chat

/**
 * Calling this forwards straight to the subject's onComplete.
 */
internal class OnCompleteFunction(private val subject: g.b.m0.a<*>) : () -> Unit by subject::onComplete
