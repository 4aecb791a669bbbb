/*
 * Acts as an RxJava Action whose run() does nothing and throws nothing.
 */
package com.bririnix.android.model

import io.reactivex.functions.Action

internal object NoOpAction2 : Action {
    override fun run() {}
}
