/*
 * Adapts a Kotlin function to an RxJava Consumer, throwing away whatever the function returns.
 */
package com.bririnix.android.view.add_contact

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (t: Any?) -> Any) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
