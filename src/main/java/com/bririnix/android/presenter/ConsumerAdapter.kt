/*
 * Wraps a Kotlin lambda so RxJava can call it wherever a Consumer is expected.
 */
package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }

}
