/*
 * Wraps a plain Kotlin function as an RxJava Consumer of errors.
 */
package com.bririnix.android.di.module

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val function: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function(t)
    }
}
