/*
 * Builds request packets and converts app text runs into the wire Run type. wrapRequest wraps a
 * request union with flags and a session key, and convertRuns drops url runs and converts the
 * rest.
 */
package com.bririnix.android.packet

import com.bririnix.android.RequestPacket
import com.bririnix.android.RequestUnion
import com.bririnix.android.Run
import com.bririnix.android.TextRunType

fun wrapRequest(union: RequestUnion, sid: String = "", flags: Int = 128) = RequestPacket.builder()
        .setUnion(union)
        .setFlags(flags)
        .setSessionKey(sid)
        .build()

internal fun com.bririnix.android.data.Run.convert(): Run {
    val type = when (this.type) {
        "command" -> TextRunType.RunCommand
        "mention" -> TextRunType.RunMention
        "bold" -> TextRunType.RunBold
        "italic" -> TextRunType.RunItalic
        "strike" -> TextRunType.RunStrike
        "monospace" -> TextRunType.RunMonospace
        "url" -> TextRunType.RunURL
        "url_button" -> TextRunType.RunURLButton
        "list_item_done" -> TextRunType.RunListItemDone
        "list_item_undone" -> TextRunType.RunListItemUndone
        else -> TODO()
    }
    // The run's offset, length and userId are stored in the start time, end time and duration
    // fields respectively.
    return Run.newBuilder()
            .setAction(type)
            .setStartTime(offset.toLong())
            .setEndTime(length.toLong())
            .setDuration(userId)
            .build()
}

/**
 * A null list yields an empty list.
 */
internal fun convertRuns(list: List<com.bririnix.android.data.Run>?) =
        list?.filter { it.type != "url" }?.map { it.convert() } ?: emptyList()
