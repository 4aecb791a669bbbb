/*
 * A Consumer that accepts any item and ignores it.
 */
package com.bririnix.android.model

import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<Any> {
    override fun accept(it: Any) {}
}
