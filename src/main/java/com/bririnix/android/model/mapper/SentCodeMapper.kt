/*
 * Converts a sent-code reply into RegData, turning both code types into small integers through
 * mapSentCodeType.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespSentCode
import com.bririnix.android.SentCodeType
import com.bririnix.android.data.RegData

object SentCodeMapper : Mapper<RespSentCode, RegData> {

    override fun convert(x: RespSentCode): RegData {
        // An unmapped type throws through !!, while an unmapped nextType is kept as null.
        return RegData(
                codeHash = x.hash,
                known = x.sentFlag,
                type = mapSentCodeType(x.type)!!,
                timeout = x.timeout.toInt(),
                nextType = mapSentCodeType(x.nextType)
        )
    }

    /**
     * App, SMS, Call and Email give 0 to 3; any other value gives null.
     */
    private fun mapSentCodeType(q: SentCodeType): Int? = when (q) {
        SentCodeType.SentCodeApp -> 0
        SentCodeType.SentCodeSMS -> 1
        SentCodeType.SentCodeCall -> 2
        SentCodeType.SentCodeEmail -> 3
        else -> null
    }
}
