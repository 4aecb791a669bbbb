/*
 * Builds a MessageDraft from a server Draft, mapping its runs through protoMapper and converting
 * the update time with toDate.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Draft
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Run
import io.realm.RealmList

class DraftMapper(private val protoMapper: ProtoMapper) : Mapper<Draft, MessageDraft> {

    override fun convert(x: Draft): MessageDraft {
        // No runs gives null rather than an empty list.
        val media = if (x.runsCount > 0) RealmList<Run>().apply {
            x.runsList.forEach { add(protoMapper.map(it) as Run) }
        } else null
        // replyToId takes the version, with 0 turned into -1; a version of 7 stays 7.
        return MessageDraft(
                text = x.text,
                replyToId = if (x.version != 0L) x.version else -1L,
                runs = media,
                editedAt = x.updatedAt.toDate()
        )
    }
}
