/*
 * Adapts a Kotlin lambda that takes a nullable Any to RxJava's Consumer, forwarding each value to
 * it.
 */
package com.bririnix.android.model

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val consumer: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) = consumer(t)
}
