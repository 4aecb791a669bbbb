/*
 * An Action whose run does nothing, for subscribers that need no completion handling.
 */
package com.bririnix.android.model

import io.reactivex.functions.Action

internal object NoOpAction : Action {
    override fun run() {}
}
