/*
 * Builds a PushMessage from a push JSON object; missing numeric fields read as zero, and
 * content-available equal to 1 marks it silent.
 */
package com.bririnix.android.model.api.notifications

import org.json.JSONObject

object PushMessageMapper {
    fun map(jsonObject: JSONObject): PushMessage {
        return PushMessage(
            jsonObject.optLong("user_id"),
            jsonObject.optLong("group_id"),
            jsonObject.optString("text"),
            jsonObject.optInt("badge"),
            jsonObject.optString("sound"),
            jsonObject.optInt("content-available") == 1
        )
    }
}
