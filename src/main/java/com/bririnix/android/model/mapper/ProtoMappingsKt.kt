/*
 * Top-level helpers convert between app models and protobuf messages. Positions, peers, files and
 * contacts are built as messages, timestamps convert to and from Date, and notification modes map
 * to the app enum.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.ImportContact
import com.bririnix.android.InFile
import com.bririnix.android.ItemPosition
import com.bririnix.android.NotifyMode2
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.Position
import com.bririnix.android.data.Contact
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.NotifyMode
import com.google.protobuf.Timestamp
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import java.util.Date
import java.util.concurrent.TimeUnit

fun com.bririnix.android.data.Position.toProto(): Position {
    val position = Position.newBuilder()
    // Any position text other than the four listed names throws IllegalStateException through
    // error.
    position.type = when (this.position) {
        "after" -> ItemPosition.PositionAfter
        "before" -> ItemPosition.PositionBefore
        "top" -> ItemPosition.PositionTop
        "bottom" -> ItemPosition.PositionBottom
        else -> error("Unknown type ${this.toString()}")
    }
    // An id of -1 is sent as 0
    position.setTimestamp(if (this.id == -1L) 0L else this.id)
    return position.build()
}

/**
 * Only the seconds are used and the nanos are dropped, so seconds=90 with nanos=500000000 gives a
 * Date at 90000 ms.
 */
fun Timestamp.toDate() = Date(TimeUnit.SECONDS.toMillis(this.seconds))

fun toTimestamp(date: Date?) : Timestamp {
    return if (date != null) {
        // Moving from the system zone to UTC keeps the same instant, so 90500 ms becomes 90 epoch
        // seconds.
        val dateTime = DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
        Timestamp.newBuilder().setSeconds(dateTime.toEpochSecond()).build() ?: Timestamp.getDefaultInstance()
    } else {
        Timestamp.getDefaultInstance()
    }
}

/**
 * The message's size field receives the brief's id, and its type field receives getChunksCount().
 */
fun FileBrief.toProto(): InFile {
    val newBuilder = InFile.newBuilder()
    newBuilder.size = this.id
    newBuilder.name = this.name
    newBuilder.type = this.getChunksCount()
    return newBuilder.build()
}

fun com.bririnix.android.data.Peer.toProto(): Peer {
    val peerType = when (type) {
        "user" -> PeerType.PeerUser
        "group" -> PeerType.PeerGroup
        else -> error("Unknown type ${this.toString()}")
    }
    return Peer.newBuilder().setPeerId(peerId).setType(peerType).build()
}

fun Contact.toProto() : ImportContact {
    // Every non-digit character is removed, so "+1 (555) 010-0199" becomes "15550100199".
    val phone = phoneNumber.replace("\\D".toRegex(), "")
    // The contact id is sent as the name, firstName goes into email and lastName into company, and
    // each name is set only when non-null, with NUL characters removed.
    return ImportContact.newBuilder()
        .setName(id.toString())
        .setPhone(phone)
        .also { builder ->
            firstName?.also { firstName ->
                builder.email = firstName.replace("\u0000", "")
            }
            lastName?.also { lastName ->
                builder.company = lastName.replace("\u0000", "")
            }
        }
        .build()
}

/**
 * Any value not listed here, including unrecognized ones, becomes NOTIFY_UNKNOWN.
 */
fun NotifyMode2.toNotifyMode() = when (this) {
    NotifyMode2.NotifyNone -> NotifyMode.NOTIFY_NONE
    NotifyMode2.NotifyMention -> NotifyMode.NOTIFY_MENTION
    NotifyMode2.NotifyAll -> NotifyMode.NOTIFY_ALL
    else -> NotifyMode.NOTIFY_UNKNOWN
}
