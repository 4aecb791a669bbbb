/*
 * Acts as a Consumer of Int that ignores every value it receives, null included.
 */
package com.bririnix.android.model

import io.reactivex.functions.Consumer

internal object NoOpIntegerConsumer : Consumer<Int> {
    override fun accept(t: Int?) {}
}
