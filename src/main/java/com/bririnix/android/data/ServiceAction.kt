/*
 * Realm-stored service event whose kind is the type string, one of the ACTION_* constants. Its
 * other fields carry whatever details that kind needs, and unused ones keep their defaults. Realm
 * builds instances through the no-argument constructor, while the secondary constructor fills
 * everything except invitedUsers and user. getInvitedUsersAsString renders invitedUsers as display
 * text.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm needs this no-argument constructor to create managed instances.
 */
open class ServiceAction() : RealmObject() {

    /**
     * Leaves invitedUsers and user null; they must be assigned separately after construction.
     */
    constructor(type: String,
                inviterId: Long = 0,
                photo: Photo? = null,
                title: String? = null,
                userId: Long = 0,
                userIds: RealmList<UserId>? = null,
                state: String? = null,
                media: Media? = null,
                taskDetails: String? = null,
                count: Long = 0,
                containedMedia: Boolean = false,
                statusId: Long = 0) : this() {
        this.type = type
        this.inviterId = inviterId
        this.photo = photo
        this.title = title
        this.userId = userId
        this.userIds = userIds
        this.state = state
        this.media = media
        this.taskDetails = taskDetails
        this.count = count
        this.containedMedia = containedMedia
        this.statusId = statusId
    }

    /**
     * Nullable because the no-argument path leaves it unset, even though the secondary constructor
     * always supplies one.
     */
    var type: String? = null
    var inviterId: Long = 0
    var invitedUsers: RealmList<User>? = null
    var photo: Photo? = null
    var title: String? = null
    var userId: Long = 0
    var userIds: RealmList<UserId>? = null
    var user: User? = null
    var state: String? = null
    var media: Media? = null
    var taskDetails: String? = null
    var count: Long = 0
    var containedMedia: Boolean = false
    var statusId: Long = 0

    /**
     * Values compared against type to decide which kind of action a record describes.
     */
    companion object {
        const val ACTION_GROUP_CREATED = "ActionGroupCreated"
        const val ACTION_GROUP_USER_ADDED = "ActionGroupUserAdded"
        const val ACTION_GROUP_USER_LEFT = "ActionGroupUserLeft"
        const val ACTION_GROUP_USER_DELETED = "ActionGroupUserDeleted"
        const val ACTION_GROUP_PHOTO_UPDATED = "ActionGroupPhotoUpdated"
        const val ACTION_GROUP_PHOTO_DELETED = "ActionGroupPhotoDeleted"
        const val ACTION_GROUP_TITLE_UPDATED = "ActionGroupTitleUpdated"
        const val ACTION_GROUP_SHARED = "ActionGroupShared"
        const val ACTION_GROUP_DELETED = "ActionGroupDeleted"
        const val ACTION_GROUP_JOINED_BY_LINK = "ActionGroupJoinedByLink"


        const val ACTION_TASK_SHARED = "ActionTaskShared"
        const val ACTION_TASK_STATE_CHANGED = "ActionTaskStateChanged"
        const val ACTION_TASK_DUE_DATE_UPDATED = "ActionTaskDueDateUpdated"
        const val ACTION_TASK_TITLE_UPDATED = "ActionTaskTitleUpdated"
        const val ACTION_TASK_DETAILS_UPDATED = "ActionTaskDetailsUpdated"
        const val ACTION_TASK_STATUS_UPDATED = "ActionTaskStatusUpdated"

        const val ACTION_TASK_USER_ACCEPTED = "ActionTaskUserAccepted"
        const val ACTION_TASK_USER_LEFT = "ActionTaskUserLeft"
        const val ACTION_TASK_USER_DELETED = "ActionTaskUserDeleted"
        const val ACTION_TASK_USER_DECLINED = "ActionTaskUserDeclined"
        const val ACTION_TASK_USERS_INVITED = "ActionTaskUsersInvited"

        const val ACTION_TASK_SUBTASKS_ADDED = "ActionTaskSubtasksAdded"
        const val ACTION_TASK_SUBTASKS_DELETED = "ActionTaskSubtasksDeleted"

        const val ACTION_TASK_FILE_ATTACHED = "ActionTaskFileAttached"
        const val ACTION_TASK_FILE_DETACHED = "ActionTaskFileDetached"

        const val ACTION_EVENT_DELETED = "ActionEventDeleted"

        const val ACTION_TASK_ASSIGNEE_ADDED = "ActionTaskAssigneeAdded"
        const val ACTION_TASK_ASSIGNEE_REVOKED = "ActionTaskAssigneeRevoked"
    }

    /**
     * Joins each invited user's chatDisplayName with ", "; a null list gives an empty string, as
     * an empty list does.
     */
    fun getInvitedUsersAsString(): String {
        return invitedUsers?.joinToString(", ") { it.chatDisplayName } ?: ""
    }
}
