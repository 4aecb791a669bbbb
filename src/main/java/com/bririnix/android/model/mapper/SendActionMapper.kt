/*
 * Wraps a SendAction in an EventAction whose type name comes from toEventType. Only typing is
 * mapped, to ActionEventTyping; other types go to notImplementedOr with an empty-string fallback.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.SendAction
import com.bririnix.android.SendActionType
import com.bririnix.android.SendActionType.SendActionTyping
import com.bririnix.android.data.EventAction
import com.bririnix.android.notImplementedOr

object SendActionMapper: Mapper<SendAction, EventAction> {

    override fun convert(entity: SendAction): EventAction = EventAction(toEventType(entity.type))

    private fun toEventType(type: SendActionType): String =
        when (type) {
            SendActionTyping -> "ActionEventTyping"
            else -> notImplementedOr("Unknown type $type", "")
        }

}
