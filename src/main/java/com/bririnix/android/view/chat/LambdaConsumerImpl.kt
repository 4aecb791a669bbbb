/*
 * A file-private copy of LambdaConsumer that runs the lambda and drops its result.
 */
package com.bririnix.android.view.chat

import io.reactivex.functions.Consumer

private class LambdaConsumerImpl(private val function: (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
