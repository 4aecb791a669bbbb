package com.bririnix.android.model

import com.bririnix.android.data.GroupInfo
import g.b.h0.f_2

internal object NoOpGroupInfoConsumer : f_2<GroupInfo> {
    /**
     * Accepts null and ignores the value.
     */
    override fun accept(t: GroupInfo?) {}

}
