/*
 * A Consumer that receives each GroupInfo and discards it.
 */
package com.bririnix.android.model

import com.bririnix.android.data.GroupInfo
import io.reactivex.functions.Consumer

internal object NoOpGroupInfoConsumer : Consumer<GroupInfo> {
    override fun accept(it: GroupInfo) {}
}
