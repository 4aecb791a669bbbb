/*
 * Acts as a Consumer of Tag lists that discards each list it receives unread.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Tag
import io.reactivex.functions.Consumer

internal object NoOpTagListConsumer : Consumer<List<Tag>> {
    override fun accept(t: List<Tag>?) {}
}
