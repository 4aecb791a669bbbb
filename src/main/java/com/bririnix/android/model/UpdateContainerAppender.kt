/*
 * Calls append on each incoming UpdateContainer with the container fixed at construction and
 * returns whatever append returns.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UpdateContainer
import io.reactivex.functions.Function

internal class UpdateContainerAppender(private val container: UpdateContainer)
    : Function<UpdateContainer, UpdateContainer> {
    override fun apply(t: UpdateContainer): UpdateContainer = t.append(container)

}
