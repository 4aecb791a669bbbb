/*
 * Translates an event-action union into a ServiceAction whose first argument names the action
 * kind, and copies along whatever payload that kind carries. The has-checks run top to bottom, and
 * the first one that is true picks the branch, so reordering them changes the result if more than
 * one flag is set. Nested protos such as photos and attached files go through the injected
 * ProtoMapper. A private extension property turns task states into lowercase names.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.EventActionUnion
import com.bririnix.android.TaskState
import com.bririnix.android.data.Media
import com.bririnix.android.data.Photo
import com.bririnix.android.data.ServiceAction
import com.bririnix.android.data.UserId
import com.bririnix.android.logNotImplemented
import io.realm.RealmList

class EventActionServiceMapper(
        private val protoMapper: ProtoMapper) : Mapper<EventActionUnion, ServiceAction> {
    override fun convert(entity: EventActionUnion): ServiceAction {
        return when {
            entity.hasGroupCreated() -> ServiceAction("ActionGroupCreated")
            entity.hasGroupDeleted() -> ServiceAction("ActionGroupDeleted")
            entity.hasGroupJoinedByLink() -> ServiceAction("ActionGroupJoinedByLink", inviterId = entity.groupJoinedByLink.value)
            entity.hasGroupImageDeleted() -> ServiceAction("ActionGroupPhotoDeleted")
            // An image-updated action without an image yields a null photo rather than mapping an
            // empty default image.
            entity.hasGroupImageUpdated() -> ServiceAction("ActionGroupPhotoUpdated",
                    photo = if (entity.groupImageUpdated.hasImage()) entity.groupImageUpdated.image.let { protoMapper.map(it) as Photo } else null)
            entity.hasGroupTitleUpdated() -> ServiceAction("ActionGroupTitleUpdated",
                    title = entity.groupTitleUpdated.title)
            entity.hasGroupUserAdded() -> ServiceAction("ActionGroupUserAdded",
                    userId = entity.groupUserAdded.userId)
            entity.hasGroupUserDeleted() -> ServiceAction("ActionGroupUserDeleted",
                    userId = entity.groupUserDeleted.userId)
            entity.hasGroupUserLeft() -> ServiceAction("ActionGroupUserLeft", userId = entity.groupUserLeft.userId)
            entity.hasGroupShared() -> ServiceAction("ActionGroupShared")
            // Each raw invited id is wrapped in UserId and appended to a new RealmList in the same
            // order; an empty invite list gives an empty RealmList.
            entity.hasTaskUsersInvited() ->
                ServiceAction("ActionTaskUsersInvited",
                        userIds = entity.taskUsersInvited.userIds.fold(RealmList<UserId>()) { l, v -> l.apply { add(UserId(v)) } })
            entity.hasTaskUserAccepted() -> ServiceAction("ActionTaskUserAccepted")
            entity.hasTaskUserDeleted() ->
                ServiceAction("ActionTaskUserDeleted", userId = entity.taskUserDeleted.timestamp)
            entity.hasTaskUserLeft() -> ServiceAction("ActionTaskUserLeft")
            entity.hasTaskUserDeclined() -> ServiceAction("ActionTaskUserDeclined")
            // The state is stored as a string from taskStateName, so TaskStateDone becomes "done".
            entity.hasTaskStateChanged() -> ServiceAction("ActionTaskStateChanged",
                    state = entity.taskStateChanged.taskState.taskStateName)
            entity.hasTaskDetailsUpdated() -> ServiceAction("ActionTaskDetailsUpdated",
                    taskDetails = entity.taskDetailsUpdated.details)
            // The attached file is mapped by ProtoMapper and cast to Media; a result of any other
            // type throws ClassCastException.
            entity.hasTaskFileAttached() -> ServiceAction("ActionTaskFileAttached",
                    media = protoMapper.map(entity.taskFileAttached.file) as Media)
            entity.hasTaskFileDetached() -> ServiceAction("ActionTaskFileDetached")
            entity.hasTaskTitleUpdated() -> ServiceAction("ActionTaskTitleUpdated",
                    title = entity.taskTitleUpdated.title)
            entity.hasTaskDueDateUpdated() -> ServiceAction("ActionTaskDueDateUpdated")
            entity.hasTaskShared() -> ServiceAction("ActionTaskShared")
            entity.hasTaskSubtasksAdded() -> ServiceAction("ActionTaskSubtasksAdded",
                    count = entity.taskSubtasksAdded.count)
            entity.hasTaskSubtasksDeleted() -> ServiceAction("ActionTaskSubtasksDeleted",
                    count = entity.taskSubtasksDeleted.count)
            entity.hasEventDeleted() -> ServiceAction("ActionEventDeleted",
                    containedMedia = entity.eventDeleted.deleted)
            entity.hasTaskAssigneeAdded() -> ServiceAction("ActionTaskAssigneeAdded",
                    userId = entity.taskAssigneeAdded.userId)
            entity.hasTaskAssigneeRevoked() -> ServiceAction("ActionTaskAssigneeRevoked",
                    userId = entity.taskAssigneeRevoked.assigneeId)
            entity.hasTaskStatusUpdated() -> ServiceAction("ActionTaskStatusUpdated",
                    statusId = entity.taskStatusUpdated.status)
            else -> {
                // Unknown or unset actions are logged and turned into a ServiceAction with an
                // empty kind instead of throwing, so the caller still gets an object back.
                logNotImplemented("Can't map $entity")
                ServiceAction("")
            }
        }
    }

    /**
     * Exhaustive over TaskState; UNRECOGNIZED, which protobuf enums use for values outside the
     * known set, maps to an empty string.
     */
    private val TaskState.taskStateName: String
        get() = when (this) {
            TaskState.TaskStateUnknown -> "unknown"
            TaskState.TaskStateActive -> "active"
            TaskState.TaskStateDone -> "done"
            TaskState.UNRECOGNIZED -> ""
        }

}
