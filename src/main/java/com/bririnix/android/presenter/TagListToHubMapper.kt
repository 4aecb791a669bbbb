/*
 * Wraps the first tag of a list in an Optional, empty when the list is empty.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import java.util.Optional
import io.reactivex.functions.Function

internal object TagListToHubMapper : Function<List<Tag>, Optional<Tag>> {
    override fun apply(input: List<Tag>): Optional<Tag> {
        return Optional.ofNullable(input.firstOrNull())
    }
}
