/*
 * Returns the Maybe it receives unchanged, so it can serve where an Event Maybe mapping function
 * is needed.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Event
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal object EventIdentityFunction : Function<Maybe<Event>, Maybe<Event>> {
    override fun apply(it: Maybe<Event>): Maybe<Event> = it
}
