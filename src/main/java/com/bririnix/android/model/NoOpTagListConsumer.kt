package com.bririnix.android.model

import com.bririnix.android.data.Tag
import g.b.h0.f_2

internal object NoOpTagListConsumer : f_2<List<Tag>> {
    /**
     * Ignores the list, including null.
     */
    override fun accept(t: List<Tag>?) {}
}
