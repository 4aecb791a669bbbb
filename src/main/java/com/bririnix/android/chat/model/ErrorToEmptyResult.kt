/*
 * Maps any error to an empty list with count -1, which the search subscriber treats as a failed
 * request.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Event
import io.reactivex.functions.Function

internal object ErrorToEmptyResult : Function<Throwable, Pair<List<Event>, Int>> {
    override fun apply(throwable: Throwable) = Pair(emptyList<Event>(), -1)
}
