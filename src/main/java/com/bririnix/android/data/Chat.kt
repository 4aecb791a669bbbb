package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * A conversation with a user or a group, keyed by the peer's unique id. Every parameter has a
 * default, so Realm gets its no-argument constructor.
 */
open class Chat(
    @PrimaryKey var id: String = "",
    var peer: Peer? = null,
    var userId: Long = -1,
    var user: User? = null,
    var group: Group? = null,
    var task: Task? = null,
    var lastEvent: Event? = null,
    var lastActivityDate: Long = 0,
    var unreadCount: Int = 0,
    var draft: MessageDraft? = null,
    var flags: ChatFlags? = null,
    var notifyModeOrdinal: Int = NotifyMode.NOTIFY_UNKNOWN.ordinal
) : RealmObject(), Selectable {

    override fun getItemId(): Long = peerId

    var draftApplyReady: Boolean = false
    var wholeHistoryIsLoaded: Boolean = false
    var sharedFilesCount: Int = 0
    var pendingMedia: RealmList<Media> = RealmList()
    var currentSlice: MessageSlice? = null

    /**
     * The event the history is loaded around when the chat is synced; 0 loads the latest page.
     */
    @Ignore
    var readEventId: Long = 0

    /**
     * Display names of the users whose typing is shown in the list; not stored.
     */
    @Ignore
    val userActions: MutableList<String> = mutableListOf()

    constructor(
        peer: Peer,
        userId: Long,
        date: Long,
        unreadCount: Int,
        draft: MessageDraft?,
        notifyMode: NotifyMode,
        flags: ChatFlags
    ) : this(
        id = peer.uniquePeerId,
        peer = peer,
        userId = userId,
        lastActivityDate = date,
        unreadCount = unreadCount,
        draft = draft,
        flags = flags,
        notifyModeOrdinal = notifyMode.ordinal
    )

    constructor(peer: Peer, lastEvent: Event?, user: User?) : this(
        id = peer.uniquePeerId,
        peer = peer,
        user = user,
        lastEvent = lastEvent,
        lastActivityDate = lastEvent?.sentAt?.time ?: 0
    )

    constructor(peer: Peer, lastEvent: Event?, group: Group?) : this(
        id = peer.uniquePeerId,
        peer = peer,
        group = group,
        lastEvent = lastEvent,
        lastActivityDate = lastEvent?.sentAt?.time ?: 0
    )

    val requirePeer: Peer
        get() = requireNotNull(peer)

    val peerId: Long
        get() = peer?.peerId ?: 0L

    val peerType: String
        get() = peer?.type ?: ""

    /**
     * Stored as an ordinal, like User and GroupInfo.
     */
    var notifyMode: NotifyMode
        get() = NotifyMode.values()[notifyModeOrdinal]
        set(notifyMode) {
            notifyModeOrdinal = notifyMode.ordinal
        }

    val isMuted: Boolean
        get() = notifyMode == NotifyMode.NOTIFY_NONE

    /**
     * Kept in flags, which queries sort by ("flags.archived"); a chat without flags gets them on
     * the first write.
     */
    var archived: Boolean
        get() = flags?.archived ?: false
        set(archived) {
            (flags ?: ChatFlags(id = id).also { flags = it }).archived = archived
        }

    val isSelf: Boolean
        get() = user?.flags?.isSelf ?: false

    val chatName: String
        get() = user?.chatDisplayName ?: group?.title ?: ""

    val fullName: String
        get() = user?.fullName ?: group?.title ?: ""

    val firstName: String?
        get() = user?.firstName ?: group?.title

    val photo: Photo?
        get() = user?.photo ?: group?.photo

    /**
     * The tags of the chat's user or group.
     */
    val tagIds: List<TagId>
        get() = user?.tagIds ?: group?.tagIds ?: emptyList()

    val tagIdsArray: Array<Long>
        get() = tagIds.map { it.id }.toTypedArray()

    val lastEventId: Long
        get() = lastEvent?.id ?: Event.INVALID_EVENT_ID

    fun addUserAction(name: String) {
        userActions.add(name)
    }

    fun removeUserAction(name: String) {
        userActions.remove(name)
    }
}
