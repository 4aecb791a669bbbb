/*
 * Adapts a Kotlin lambda to RxJava's Consumer and drops its result.
 */
package com.bririnix.android.view.chat

import io.reactivex.functions.Consumer

class LambdaConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
