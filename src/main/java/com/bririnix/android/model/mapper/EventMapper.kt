/*
 * Converts a protocol event into the data-layer Event. The nested sender, forward target, action,
 * text runs and file each go through the shared ProtoMapper, timestamps become dates, and optional
 * parts become null when the entity lacks them. After the builder runs, a Flags record is derived
 * from the bit mask in the entity's duration field. That record is keyed by the built event's
 * uniqueId, so the flags can only be attached once the event exists.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Event
import com.bririnix.android.EventType
import com.bririnix.android.TextRunType
import com.bririnix.android.data.Flags
import com.bririnix.android.data.Media
import com.bririnix.android.data.ServiceAction
import com.bririnix.android.notImplementedOr
import io.realm.RealmList
import java.util.EnumSet

class EventMapper(private val protoMapper: ProtoMapper) : Mapper<Event, com.bririnix.android.data.Event> {

    /**
     * Each constant owns one distinct bit of the mask, declared in the same order as the Flags
     * constructor's boolean arguments; a mask of 5 (binary 101) sets FWD and READ.
     */
    private enum class EventFlag(val bit: Long) {
        FWD(1L shl 0),
        RUNS(1L shl 1),
        READ(1L shl 2),
        MEDIA(1L shl 3),
        PRIVATE(1L shl 4);
    }

    override fun convert(entity: Event): com.bririnix.android.data.Event {
        val id = entity.timestamp
        val type = eventTypeName(entity.type)
        val senderId = entity.sessionId
        val peer = protoMapper.map(entity.sender) as com.bririnix.android.data.Peer
        val sentAt = entity.received.toDate()
        // The edit time comes from the started field, and the forward fields below likewise stay
        // null when their source field is missing.
        val editedAt = if (entity.hasStarted()) entity.started.toDate() else null
        val fwdSenderPeer = if (entity.hasTarget()) protoMapper.map(entity.target) as com.bririnix.android.data.Peer else null
        val fwdSentAt = if (entity.hasEnded()) entity.ended.toDate() else null
        val replyToId = entity.sequence
        val text = entity.label

        val actionProtoEntity = if (entity.hasAction()) entity.action else null
        val action = actionProtoEntity?.let { protoMapper.map(it) as ServiceAction }

        // Mentions that point to no user are left out
        val runs = entity.runsList.asSequence()
                .filterNot { it.action == TextRunType.RunMention && it.duration == 0L }
                .mapTo(RealmList()) { protoMapper.map(it) as com.bririnix.android.data.Run }

        // The event's own file wins; otherwise media is taken from an action of type
        // "ActionTaskFileAttached", and in every other case it is null.
        val media = when {
            entity.hasFile() -> protoMapper.map(entity.file) as Media
            else -> action?.takeIf { it.type == "ActionTaskFileAttached" }?.media
        }
        val botId = entity.latency
        val event = com.bririnix.android.data.Event.Builder()
                .setId(id)
                .setType(type)
                .setSenderId(senderId)
                .setPeer(peer)
                .setSentAt(sentAt)
                .setEditedAt(editedAt)
                .setFwdSenderPeer(fwdSenderPeer)
                .setFwdSentAt(fwdSentAt)
                .setReplyToId(replyToId)
                .setText(text)
                .setAction(action)
                .setRuns(runs)
                .setMedia(media)
                .setBotId(botId)
                .build()

        // This runs after build because the Flags key is the uniqueId of the built event.
        event.flags = createFlags(event.uniqueId, entity.duration)

        return event
    }

    private fun createFlags(eventId: String, sessionFlags: Long): Flags {
        val flags = EnumSet.noneOf(EventFlag::class.java)
        EventFlag.values().forEach { eventFlag ->
            if (sessionFlags and eventFlag.bit > 0) {
                flags.add(eventFlag)
            }
        }
        return Flags(
                eventId,
                flags.contains(EventFlag.FWD),
                flags.contains(EventFlag.RUNS),
                flags.contains(EventFlag.READ),
                flags.contains(EventFlag.MEDIA),
                flags.contains(EventFlag.PRIVATE))
    }

    /**
     * Only message and system types get names; any other type calls notImplementedOr and then maps
     * to an empty string.
     */
    private fun eventTypeName(type: EventType): String {
        return when (type) {
            EventType.EventMessage -> "message"
            EventType.EventSystem -> "system"
            else -> {
                notImplementedOr("Unknown type $type", "")
                ""
            }
        }
    }
}
