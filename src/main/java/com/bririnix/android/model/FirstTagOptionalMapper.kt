package com.bririnix.android.model

import com.bririnix.android.data.Tag
import com.bririnix.android.data.UpdateContainer
import io.reactivex.functions.Function

internal object FirstTagOptionalMapper : Function<UpdateContainer, e.c.a.a.a.a.a<Tag>> {
    /**
     * With no tags, null is what gets passed to c.
     */
    override fun apply(it: UpdateContainer) = e.c.a.a.a.a.a.c(it.tags.firstOrNull())
}
