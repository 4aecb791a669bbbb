/*
 * Adapts a Kotlin lambda to RxJava's Consumer by passing each value straight through.
 */
package com.bririnix.android.view.contact_info

internal class ConsumerWrapper(private val consumer: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any?) {
        consumer(t)
    }
}
