/*
 * Pairs a Boolean with a MessageDraft as an RxJava BiFunction, so two streams can be zipped or
 * combined into one value; the single shared instance keeps no state.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.MessageDraft
import io.reactivex.functions.BiFunction

internal class BoolDraftPairZip private constructor() : BiFunction<Boolean, MessageDraft,
        Pair<Boolean, MessageDraft>> {
    companion object {
        internal val instance = BoolDraftPairZip()
    }
    override fun apply(t1: Boolean, t2: MessageDraft): Pair<Boolean, MessageDraft> {
        return t1 to t2
    }
}
