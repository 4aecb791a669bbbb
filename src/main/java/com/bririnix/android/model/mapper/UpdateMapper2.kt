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
 * Turns one ResponseUnion into exactly one Update. The first has* check that is true decides the
 * result, so the order of the branches matters if more than one field is set.
 */
class UpdateMapper2(private val protoMapper: ProtoMapper) : Mapper<ResponseUnion, Update> {
    override fun convert(entity: ResponseUnion): Update = if (entity.hasTaskCreated()) {
        // The explicit RemoteTask type argument is needed so that mapToTask resolves against the
        // mapped value.
        UpdateActionCreated(protoMapper.map<RemoteTask>(entity.taskCreated.task).mapToTask())
    } else if (entity.hasTaskDeleted()) {
        UpdateActionDeleted(entity.taskDeleted.taskId)
    } else if (entity.hasUpdateTaskMoved()) {
        entity.updateTaskMoved.let {
            UpdateActionsMoved(
                it.taskId,
                protoMapper.map(it.position),
                // a non-positive index is passed on as -1
                if (it.index > 0) it.index else -1)
        }
    } else if (entity.hasTaskUpdated()) {
        UpdateActionUpdated(protoMapper.map<RemoteTask>(entity.taskUpdated.task).mapToTask())
    } else if (entity.hasChatDeleted()) {
        UpdateChatDeleted(entity.chatDeleted.chatId, protoMapper.map(entity.chatDeleted.peer))
    } else if (entity.hasUpdateContacts()) {
        entity.updateContacts.let {
            UpdateContacts(
                it.addedList.map { protoMapper.map(it) },
                it.changedList.map { protoMapper.map(it) },
                it.deletedList)
        }
    } else if (entity.hasUpdateSendAction()) {
        entity.updateSendAction.let {
            UpdateEventAction(
                it.timestamp,
                protoMapper.map(it.peer),
                protoMapper.map(it.action))
        }
    } else if (entity.hasEventEdited()) {
        UpdateEventEdited(protoMapper.map(entity.eventEdited.event), entity.eventEdited.timestamp)
    } else if (entity.hasEventID()) {
        UpdateEventId(entity.eventID.eventId, entity.eventID.version)
    } else if (entity.hasEventNew()) {
        UpdateEventNew(protoMapper.map(entity.eventNew.event), entity.eventNew.timestamp)
    } else if (entity.hasUpdateEventSent()) {
        // sentAt is converted to a Date here, while the other updates keep their raw timestamps.
        entity.updateEventSent.let { UpdateEventSent(it.messageId, it.sequence, it.sentAt.toDate()) }
    } else if (entity.hasUpdateEventDeleted()) {
        entity.updateEventDeleted.let { UpdateEventsDeleted(it.iDsList, it.timestamp) }
    } else if (entity.hasGroupInfo()) {
        UpdateGroupInfo(entity.groupInfo.groupId)
    } else if (entity.hasGroupRoles()) {
        UpdateGroupRoles(entity.groupRoles.groupId, entity.groupRoles.rolesList.map { protoMapper.map(it) })
    } else if (entity.hasUpdateHistoryDeleted()) {
        entity.updateHistoryDeleted.let {
            UpdateHistoryDeleted(
                protoMapper.map(it.peer),
                it.messageId,
                it.timestamp)
        }
    } else if (entity.hasUpdateHistoryRead()) {
        entity.updateHistoryRead.let {
            UpdateHistoryRead(
                protoMapper.map(it.peer),
                it.readTimestamp,
                it.lastMessageId,
                it.readerId)
        }
    } else if (entity.hasUpdateMessageDraft()) {
        entity.updateMessageDraft.let {
            UpdateMessageDraft(
                protoMapper.map(it.peer),
                if (it.hasDraft()) protoMapper.map(it.draft) else MessageDraft.generateEmpty())
        }
    } else if (entity.hasNotifySettings()) {
        UpdateNotifySettings(entity.notifySettings.mode.toNotifyMode, protoMapper.map(entity.notifySettings.peer))
    } else if (entity.hasPeerTags()) {
        UpdatePeerTags(protoMapper.map(entity.peerTags.peer))
    } else if (entity.hasTagsList()) {
        // The explicit RemoteHub type argument lets toTag resolve on each mapped tag.
        UpdateTagsList(entity.tagsList.tagsList.map { protoMapper.map<RemoteHub>(it).toTag() })
    } else if (entity.hasTagMoved()) {
        // Only one tag id arrives, so it is wrapped in a one-element list to match
        // UpdateTagsMoved.
        UpdateTagsMoved(listOf(entity.tagMoved.tagId), protoMapper.map(entity.tagMoved.position))
    } else if (entity.hasUpdateUsername()) {
        entity.updateUsername.let {
            UpdateUsername(
                it.userId,
                it.firstname,
                it.lastname,
                it.username)
        }
    } else if (entity.hasUpdateUserImage()) {
        entity.updateUserImage.let {
            UpdateUserPhoto(
                it.userId,
                if (it.hasImage()) protoMapper.map(it.image) else null)
        }
    } else if (entity.hasUserStatus()) {
        UpdateUserStatus(entity.userStatus.userId, protoMapper.map(entity.userStatus.status))
    } else if (entity.hasUserSettings()) {
        UpdateUserSettings(protoMapper.map(entity.userSettings.settings))
    } else if (entity.hasWebpage()) {
        UpdateWebPage(protoMapper.map(entity.webpage.webpage))
    } else if (entity.hasContainer()) {
        // The mapper registered for the container class must produce an Update, or the cast to
        // this function's return type fails here.
        protoMapper.map(entity.container)
    } else if (entity.hasUserBlocked()) {
        UpdateUserBlocked(entity.userBlocked.userId, entity.userBlocked.blocked)
    } else if (entity.hasTasksSort()) {
        UpdateTasksSort(entity.tasksSort.ownerId, entity.tasksSort.sort.toSortInt)
    } else {
        // An unrecognised response is logged and turned into WrongUpdate instead of throwing, so
        // one bad entry does not stop the caller.
        CommonUtils.logNotImplemented("Can't map $entity")
        WrongUpdate
    }
}
