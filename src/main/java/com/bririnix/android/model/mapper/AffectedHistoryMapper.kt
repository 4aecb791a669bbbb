/*
 * Builds an AffectedHistory from a response record, converting the start time with toInt() and
 * passing the end time through unchanged.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespAffectedHistory
import com.bririnix.android.data.AffectedHistory

object AffectedHistoryMapper: Mapper<RespAffectedHistory, AffectedHistory> {
    override fun convert(entity: RespAffectedHistory): AffectedHistory =
        AffectedHistory(entity.startTime.toInt(), entity.endTime)
}
