/*
 * Adapts a Kotlin lambda into an RxJava Consumer that forwards each accepted value to it.
 */
package com.bririnix.android.view.onboarding.fragments.signin

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        action(t)
    }
}
