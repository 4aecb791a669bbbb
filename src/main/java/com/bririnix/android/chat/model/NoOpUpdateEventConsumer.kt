/*
 * Accepts each UpdateEventNew and ignores it, as one shared Consumer for subscriptions that need
 * no handling per event.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.UpdateEventNew
import io.reactivex.functions.Consumer

internal class NoOpUpdateEventConsumer private constructor() : Consumer<UpdateEventNew> {
    companion object {
        internal val instance = NoOpUpdateEventConsumer()
    }

    override fun accept(t: UpdateEventNew) {}
}
