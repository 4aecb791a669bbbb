package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import e.c.a.a.a.a.a
import io.reactivex.functions.Function

internal object TagListToHubMapper : Function<List<Tag>, a<Tag>> {
    override fun apply(input: List<Tag>): a<Tag> {
        // Only the first tag counts; an empty list passes null.
        return a.c(input.firstOrNull())
    }
}
