package com.bririnix.android.model

import com.bririnix.android.data.Tag
import com.bririnix.android.data.UpdateContainer
import io.reactivex.functions.Function
import java.util.Optional

internal object FirstTagOptionalMapper : Function<UpdateContainer, Optional<Tag>> {
    /**
     * With no tags, null is what gets passed to ofNullable, which gives an empty Optional.
     */
    override fun apply(it: UpdateContainer) = Optional.ofNullable(it.tags.firstOrNull())
}
