/*
 * Wraps a Kotlin lambda as an RxJava Consumer, forwarding each accepted value to it.
 */
package com.bririnix.android.view.tag

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(t: T) {
        function(t)
    }
}
