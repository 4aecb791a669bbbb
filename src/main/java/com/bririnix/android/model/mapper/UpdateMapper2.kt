/*
 * Converts one ResponseUnion from the server into a single Update. It checks which update field is
 * set, in a fixed order, and builds the matching Update type. Nested messages such as tasks,
 * peers, positions, users and images are handed to the shared ProtoMapper, which picks their
 * mapper by message class. Task and hub results get a further conversion after that mapping. A
 * union with none of the listed fields set becomes WrongUpdate.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.CommonUtils
import com.bririnix.android.ResponseUnion
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.RemoteHub
import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateActionCreated
import com.bririnix.android.data.UpdateActionDeleted
import com.bririnix.android.data.UpdateActionUpdated
import com.bririnix.android.data.UpdateActionsMoved
import com.bririnix.android.data.UpdateChatDeleted
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateEventAction
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateEventId
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateEventSent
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
import com.bririnix.android.data.UpdateUserBlocked
import com.bririnix.android.data.UpdateUserPhoto
import com.bririnix.android.data.UpdateUserSettings
import com.bririnix.android.data.UpdateUserStatus
import com.bririnix.android.data.UpdateUsername
import com.bririnix.android.data.UpdateWebPage
import com.bririnix.android.data.WrongUpdate

/**
 * One ProtoMapper instance serves every nested conversion, so the mappers it has cached are reused
 * for each update this mapper converts.
 */
class UpdateMapper2(private val protoMapper: ProtoMapper) : Mapper<ResponseUnion, Update> {
    /**
     * Branches are tested top to bottom and the first field that is set decides the result. If
     * more than one field were set, only the earliest in this chain would be mapped.
     */
    override fun convert(entity: ResponseUnion): Update = if (entity.hasUpdateTaskCreated()) {
        // The task is first mapped to RemoteTask and then turned into the task model with
        // mapToTask; task updates further down use the same two steps.
        UpdateActionCreated(protoMapper.map<RemoteTask>(entity.updateTaskCreated.task).mapToTask())
    } else if (entity.hasUpdateTaskDeleted()) {
        UpdateActionDeleted(entity.updateTaskDeleted.taskId)
    } else if (entity.hasUpdateTaskMoved()) {
        entity.updateTaskMoved.let {
            UpdateActionsMoved(
                it.taskId,
                protoMapper.map(it.position),
                // a non-positive index is passed on as -1
                if (it.index > 0) it.index else -1)
        }
    } else if (entity.hasUpdateTaskUpdated()) {
        UpdateActionUpdated(protoMapper.map<RemoteTask>(entity.updateTaskUpdated.task).mapToTask())
    } else if (entity.hasUpdateChatDeleted()) {
        UpdateChatDeleted(entity.updateChatDeleted.chatId, protoMapper.map(entity.updateChatDeleted.peer))
    } else if (entity.hasUpdateContacts()) {
        entity.updateContacts.let {
            // Both user lists are mapped element by element through the ProtoMapper, while the id
            // list is passed on unchanged. Empty lists give empty lists.
            UpdateContacts(
                it.users.map { protoMapper.map(it) },
                it.deletedUsers.map { protoMapper.map(it) },
                it.userIdsList)
        }
    } else if (entity.hasUpdateSendAction()) {
        entity.updateSendAction.let {
            UpdateEventAction(
                it.timestamp,
                protoMapper.map(it.peer),
                protoMapper.map(it.action))
        }
    } else if (entity.hasUpdateEventEdited()) {
        UpdateEventEdited(protoMapper.map(entity.updateEventEdited.event), entity.updateEventEdited.timestamp)
    } else if (entity.hasUpdateEventId()) {
        UpdateEventId(entity.updateEventId.eventId, entity.updateEventId.version)
    } else if (entity.hasUpdateEventNew()) {
        UpdateEventNew(protoMapper.map(entity.updateEventNew.event), entity.updateEventNew.timestamp)
    } else if (entity.hasUpdateEventSent()) {
        // Only this branch converts its timestamp with toDate. Every other timestamp in this
        // mapper is passed through as received.
        entity.updateEventSent.let { UpdateEventSent(it.messageId, it.sequence, it.timestamp.toDate()) }
    } else if (entity.hasUpdateEventDeleted()) {
        entity.updateEventDeleted.let { UpdateEventsDeleted(it.idsList, it.timestamp) }
    } else if (entity.hasUpdateGroupInfo()) {
        UpdateGroupInfo(entity.updateGroupInfo.groupId)
    } else if (entity.hasUpdateGroupRoles()) {
        // Each role message is mapped on its own through the ProtoMapper, keeping the list order.
        UpdateGroupRoles(entity.updateGroupRoles.groupId, entity.updateGroupRoles.rolesList.map { protoMapper.map(it) })
    } else if (entity.hasUpdateHistoryDeleted()) {
        entity.updateHistoryDeleted.let {
            UpdateHistoryDeleted(
                protoMapper.map(it.peer),
                it.messageId,
                it.timestamp)
        }
    } else if (entity.hasUpdateHistoryRead()) {
        entity.updateHistoryRead.let {
            // The read timestamp and last message id are copied as received. Only the peer goes
            // through the ProtoMapper.
            UpdateHistoryRead(
                protoMapper.map(it.peer),
                it.messageId,
                it.readTimestamp,
                it.lastMessageId)
        }
    } else if (entity.hasUpdateMessageDraft()) {
        entity.updateMessageDraft.let {
            // When no draft is present, an empty draft from MessageDraft.generateEmpty is used
            // instead, so this update never lacks a draft.
            UpdateMessageDraft(
                protoMapper.map(it.peer),
                if (it.hasDraft()) protoMapper.map(it.draft) else MessageDraft.generateEmpty())
        }
    } else if (entity.hasUpdateNotifySettings()) {
        // The notify setting is converted locally with toNotifyMode. Only the peer goes through
        // the ProtoMapper.
        UpdateNotifySettings(entity.updateNotifySettings.notifySetting.toNotifyMode(), protoMapper.map(entity.updateNotifySettings.peer))
    } else if (entity.hasUpdatePeerTags()) {
        UpdatePeerTags(protoMapper.map(entity.updatePeerTags.peer))
    } else if (entity.hasUpdateTagsList()) {
        // Each tag message is mapped to RemoteHub and then converted with toTag.
        UpdateTagsList(entity.updateTagsList.tagsList.map { protoMapper.map<RemoteHub>(it).toTag() })
    } else if (entity.hasUpdateTagMoved()) {
        // UpdateTagsMoved takes a list, so the single moved tag id is wrapped in a one-element
        // list.
        UpdateTagsMoved(listOf(entity.updateTagMoved.tagId), protoMapper.map(entity.updateTagMoved.position))
    } else if (entity.hasUpdateUsername()) {
        entity.updateUsername.let {
            UpdateUsername(
                it.userId,
                it.username,
                it.displayName,
                it.token)
        }
    } else if (entity.hasUpdateUserImage()) {
        entity.updateUserImage.let {
            // A missing image is passed as null instead of being mapped, so the photo update can
            // carry no image at all.
            UpdateUserPhoto(
                it.userId,
                if (it.hasImage()) protoMapper.map(it.image) else null)
        }
    } else if (entity.hasUpdateUserStatus()) {
        UpdateUserStatus(entity.updateUserStatus.userId, protoMapper.map(entity.updateUserStatus.status))
    } else if (entity.hasUpdateUserSettings()) {
        UpdateUserSettings(protoMapper.map(entity.updateUserSettings.settings))
    } else if (entity.hasUpdateWebpage()) {
        UpdateWebPage(protoMapper.map(entity.updateWebpage.webpage))
    } else if (entity.hasUpdateContainer()) {
        // The whole container message goes to the ProtoMapper, so the result comes from whatever
        // mapper is registered for its class. If no factory handles that class, map throws
        // IllegalArgumentException.
        protoMapper.map(entity.updateContainer)
    } else if (entity.hasUpdateUserBlocked()) {
        UpdateUserBlocked(entity.updateUserBlocked.userId, entity.updateUserBlocked.blocked)
    } else if (entity.hasUpdateTasksSort()) {
        // The sort value is converted to an integer with toSortInt before it is stored.
        UpdateTasksSort(entity.updateTasksSort.groupId, entity.updateTasksSort.sort.toSortInt())
    } else {
        // A union matching no branch, including one with no field set, is passed to
        // CommonUtils.logNotImplemented and becomes WrongUpdate rather than causing a throw.
        CommonUtils.logNotImplemented("Can't map $entity")
        WrongUpdate
    }
}
