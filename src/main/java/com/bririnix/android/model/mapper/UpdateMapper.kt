/*
 * Translates one incoming update union into the matching domain Update by testing each has-check
 * in turn and building the event type for the first case that is set. Nested messages such as
 * peers, tasks, events, positions and images go through the shared ProtoMapper. The target type
 * comes from the constructor parameter, or is given explicitly where a further conversion step
 * follows. Scalar fields like ids and timestamps are copied across directly. An update matching
 * none of the checked cases is logged and turned into WrongUpdate, so convert never returns null
 * even though the Mapper interface allows a nullable result.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.UpdateUnion
import com.bririnix.android.data.Peer
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateActionCreated
import com.bririnix.android.data.UpdateActionDeleted
import com.bririnix.android.data.UpdateActionUpdated
import com.bririnix.android.data.UpdateActionsMoved
import com.bririnix.android.data.UpdateChatDeleted
import com.bririnix.android.data.UpdateChatFlags
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateEventAction
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateEventId
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateEventsDeleted
import com.bririnix.android.data.UpdateGroupInfo
import com.bririnix.android.data.UpdateGroupRoles
import com.bririnix.android.data.UpdateHistoryDeleted
import com.bririnix.android.data.UpdateHistoryRead
import com.bririnix.android.data.UpdateMessageDraft
import com.bririnix.android.data.UpdateNotifySettings
import com.bririnix.android.data.UpdatePeerTags
import com.bririnix.android.data.UpdateTagsList
import com.bririnix.android.data.UpdateTagsMoved
import com.bririnix.android.data.UpdateTasksSort
import com.bririnix.android.data.UpdateUseq
import com.bririnix.android.data.UpdateUserBlocked
import com.bririnix.android.data.UpdateUserPhoto
import com.bririnix.android.data.UpdateUserSettings
import com.bririnix.android.data.UpdateUserStatus
import com.bririnix.android.data.UpdateUsername
import com.bririnix.android.data.UpdateWebPage
import com.bririnix.android.data.WrongUpdate
import com.bririnix.android.logNotImplemented

/**
 * Holds no state beyond the injected protoMapper, which performs the nested message conversions
 * for most branches.
 */
internal class UpdateMapper(private val protoMapper: ProtoMapper) : Mapper<UpdateUnion, Update?> {
    override fun convert(entity: UpdateUnion): Update {
        // Branches are tested top to bottom, so if more than one case were set, the earlier one in
        // this list would decide the result.
        return when {
            entity.hasTaskCreated() -> {
                // The explicit RemoteTask type argument makes protoMapper produce the remote form
                // first, which mapToTask then turns into the task the update carries.
                UpdateActionCreated(task = protoMapper.map<RemoteTask>(entity.taskCreated.task).mapToTask())
            }

            entity.hasTaskDeleted() -> {
                UpdateActionDeleted(id = entity.taskDeleted.taskId)
            }

            entity.hasTaskMoved() -> {
                // A non-positive index is replaced by -1
                val ordinarIndex = entity.taskMoved.index.takeIf { index -> index > 0L } ?: -1L
                // Passes the task id, the mapped target position and the adjusted index: an index
                // of 0 reaches the update as -1, while 7 stays 7.
                UpdateActionsMoved(entity.taskMoved.taskId,
                        protoMapper.map(entity.taskMoved.position),
                        ordinarIndex)
            }

            entity.hasTaskUpdated() -> {
                // Uses the same two-step conversion as a created task: the remote form via
                // protoMapper, then mapToTask.
                UpdateActionUpdated(task = protoMapper.map<RemoteTask>(entity.taskUpdated.task).mapToTask())
            }

            entity.hasChatDeleted() -> {
                UpdateChatDeleted(entity.chatDeleted.chatId,
                        protoMapper.map(entity.chatDeleted.peer))
            }

            entity.hasContacts() -> {
                // Added and deleted users are each mapped one by one, while the list of user ids
                // is passed on unchanged.
                UpdateContacts(
                        entity.contacts.users.map { protoMapper.map(it) },
                        entity.contacts.deletedUsers.map { protoMapper.map(it) },
                        entity.contacts.userIdsList
                )
            }

            entity.hasSendAction() -> {
                UpdateEventAction(entity.sendAction.timestamp, protoMapper.map(entity.sendAction.peer),
                        protoMapper.map(entity.sendAction.action))
            }

            entity.hasEventEdited() -> {
                // The event's timestamp fills the useq parameter, and the new-event branch below
                // does the same.
                UpdateEventEdited(event = protoMapper.map(entity.eventEdited.event),
                        useq = entity.eventEdited.timestamp)
            }

            entity.hasEventId() -> {
                UpdateEventId(entity.eventId.eventId, entity.eventId.version)
            }

            entity.hasEventNew() -> {
                UpdateEventNew(event = protoMapper.map(entity.eventNew.event),
                        useq = entity.eventNew.timestamp)
            }

            entity.hasEventDeleted() -> {
                with(entity.eventDeleted) {
                    // Inside with, idsList and timestamp are read from the eventDeleted message,
                    // so all listed ids share one timestamp.
                    UpdateEventsDeleted(idsList, timestamp)
                }
            }

            entity.hasGroupInfo() -> {
                UpdateGroupInfo(entity.groupInfo.groupId)
            }

            entity.hasGroupRoles() -> {
                UpdateGroupRoles(entity.groupRoles.groupId,
                        entity.groupRoles.rolesList.map { protoMapper.map(it) })
            }

            entity.hasHistoryDeleted() -> {
                with(entity.historyDeleted) {
                    UpdateHistoryDeleted(protoMapper.map(peer), messageId, timestamp)
                }
            }

            entity.hasHistoryRead() -> {
                with(entity.historyRead) {
                    // Carries both the read message id and the last message id, along with the
                    // time the history was read.
                    UpdateHistoryRead(protoMapper.map(peer), messageId, readTimestamp,
                            lastMessageId)
                }
            }

            entity.hasMessageDraft() -> {
                with(entity.messageDraft) {
                    UpdateMessageDraft(protoMapper.map(peer),
                            if (hasDraft()) {
                                protoMapper.map(draft)
                            } else {
                                MessageDraft.generateEmpty()
                            })
                }
            }

            entity.hasNotifySettings() -> {
                UpdateNotifySettings(entity.notifySettings.notifySetting.toNotifyMode(),
                        protoMapper.map(entity.notifySettings.peer))
            }

            entity.hasPeerTags() -> {
                // The peer goes through protoMapper via a function reference, which is the same as
                // calling protoMapper.map on it.
                UpdatePeerTags(entity.peerTags.peer.let(protoMapper::map))
            }

            entity.hasTagsList() -> {
                UpdateTagsList(entity.tagsList.tagsList.map {
                    // Each tag is mapped to a RemoteHub first and then converted with toTag.
                    protoMapper.map<RemoteHub>(it).toTag()
                })
            }

            entity.hasTagMoved() -> {
                // A moved-tag update names one tag, so its id is wrapped in a one-element list to
                // fit UpdateTagsMoved.
                UpdateTagsMoved(listOf(entity.tagMoved.tagId),
                        protoMapper.map(entity.tagMoved.position))
            }

            entity.hasUsername() -> {
                with(entity.username) {
                    UpdateUsername(userId, username, displayName, token)
                }
            }

            entity.hasUserImage() -> {
                UpdateUserPhoto(
                        entity.userImage.userId,
                        if (entity.userImage.hasImage()) {
                            protoMapper.map(entity.userImage.image)
                        } else {
                            null
                        }
                )
            }

            entity.hasUserStatus() -> {
                UpdateUserStatus(entity.userStatus.userId, entity.userStatus.status.let(protoMapper::map))
            }

            entity.hasUserSettings() -> {
                UpdateUserSettings(protoMapper.map(entity.userSettings.settings))
            }

            entity.hasWebpage() -> {
                UpdateWebPage(protoMapper.map(entity.webpage.webpage))
            }

            entity.hasChatFlags() -> {
                // The peer is mapped once and then reused twice: as the update's peer and as input
                // to ChatMapper.buildFlags alongside the raw flags.
                val chatPeer = protoMapper.map<Peer>(entity.chatFlags.peer)

                UpdateChatFlags(peer = chatPeer,
                        flags = ChatMapper.buildFlags(entity.chatFlags.flags, chatPeer))
            }

            entity.hasUserBlocked() -> {
                with(entity.userBlocked) {
                    // The named blocked argument carries the message's own blocked field.
                    UpdateUserBlocked(userId, blocked = blocked)
                }
            }

            entity.hasUseq() -> {
                UpdateUseq(entity.useq.sequence)
            }

            entity.hasTasksSort() -> {
                // The sort value is converted with toSortInt before it is stored with the group
                // id.
                UpdateTasksSort(entity.tasksSort.groupId, entity.tasksSort.sort.toSortInt())
            }

            else -> {
                // Unknown or unset variants are logged instead of throwing, and the WrongUpdate
                // object is returned so that conversion still yields an Update.
                logNotImplemented("Can't map $entity")
                WrongUpdate
            }
        }
    }
}
