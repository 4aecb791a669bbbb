package com.bririnix.android.presenter

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an Rx [Consumer]
 */
class Function1Observer internal constructor(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Lets Java callers see the checked Exception that Consumer.accept allows.
     */
    @Throws(Exception::class)
    override fun accept(value: Any?) {
        return callback.invoke(value)
    }
}
