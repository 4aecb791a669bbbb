/*
 * Backs a group details screen. loadGroup feeds the group info, paired with its shared-file count,
 * into one replaying processor and the invite-link state into another, so subscribe2 can hand the
 * latest values to a view that attaches later. Each info emission also sets currentGroupId, which
 * the photo, role and member actions use. The tag looked up by group id decides what removeGroup
 * deletes and which group leaveTeam leaves.
 */
package com.bririnix.android.presenter

import android.content.Context
import android.net.Uri
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.group_info.GroupInfoView
import com.bririnix.android.view.group_info.GroupListener
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class GroupInfoPresenter(model: ChatRepository,
                         private val inviteLinkController: GroupInviteController,
                         private val imageUtil: ImageThumbnailer) : BasePresenter<GroupInfoView>(model) {

    private var currentGroupId: Long = 0
    /**
     * Keeps only the latest (info, file count) pair and replays it to every new subscriber.
     */
    private val infoSubject = BehaviorProcessor.create<Pair<GroupInfo, Int>>()
    private val inviteSubject = BehaviorProcessor.create<InviteLinkViewModel>()
    private val groupSettings = GroupMemberMapper(model, userId)
    private var tag: Tag? = null

    fun loadGroup(groupID: Long) {
        val peer = Peer.createPeer(groupID, "group")
        // startWith(0) lets combineLatest emit as soon as group info arrives, showing a count of 0
        // until the real count comes in.
        subscriptions += Flowable.combineLatest(model.getGroup2(groupID),
                model.getSharedFilesCount(peer).startWith(0),
                BiFunction { info, fileCount -> Pair(info, fileCount)})
                .subscribeWithProcessor(infoSubject)
        subscriptions += inviteLinkController.observeGroupState(groupID)
                .subscribeWithProcessor(inviteSubject)

        // Read once per load; removeGroup, isDefaultGroup and leaveTeam all depend on it, so
        // loadGroup must come first.
        tag = model.getTagById(groupID)
    }

    fun removeGroup(groupId: Long) {
        if (tag != null && tag!!.isTeam) {
            // Removing the team's default group removes the whole team
            if (tag?.defaultGroupId == null || tag?.defaultGroupId != groupId) {
                model.scheduleDeleteTeamGroup(groupId)
            } else {
                model.deleteTeam(tag!!.id).subscribe({ }, { Timber.e(it) })
            }
        } else {
            model.deleteGroup(groupId)
        }
        view?.showError()
    }

    fun updateSetting(userId: Long) {
        groupSettings.removeMember(currentGroupId, userId)
    }

    fun archiveGroup(conversationId: Long) {
        model.scheduleChatDeletion("group", conversationId)
        view?.showError()
    }

    fun setCurrentGroupId(currentGroupId: Long) {
        this.currentGroupId = currentGroupId
    }

    fun loadSharedFilesCount(groupId: Long) {
        viewSubscriptions += model.getSharedFilesCount(Peer.createPeer(groupId, "group"))
                .subscribe({ view?.showTaskCount(it)}, { Timber.e(it) })
    }

    /**
     * Returns false while tag is null. currentGroupId is 0 until subscribe2 receives info.
     */
    fun isDefaultGroup(): Boolean = currentGroupId == tag?.defaultGroupId

    fun leaveTeam() {
        // tag!! throws if loadGroup has not set a tag. doFinally hides the progress indicator on
        // both success and error.
        viewSubscriptions += model.leaveGroup(tag!!.defaultGroupId)
                .doOnSubscribe({ view?.showProgress2() })
                .doFinally({ view?.hideProgress2() })
                .subscribe({ view?.showError() }, ::onErrorAction)
    }

    fun removePhoto() {
        model.scheduleGroupPhotoUpdate(currentGroupId, null)
    }

    fun refreshInviteLink() {
        inviteLinkController.toggleInvite()
    }

    fun updateRole(userId: Long, currentRole: String) {
        groupSettings.toggleRole(currentGroupId, userId, currentRole)
    }

    fun updateNotifyMode(notifyMode: NotifyMode) {
        // Does nothing until info has arrived; a missing group falls back to id 0.
        if (!infoSubject.hasValue()) return
        model.updateNotifySettings(infoSubject.value?.first?.group?.id ?: 0L, "group", notifyMode)
    }

    fun hasNoPhoto(): Boolean {
        // Also true before any info has arrived.
        return infoSubject.value?.first?.group?.photo == null
    }

    fun updatePhoto(context: Context, uri: Uri) {
        // An image that fails the size check is never scheduled; the user only sees a message.
        if (imageUtil.isLargeEnough(context, uri)) {
            model.scheduleGroupPhotoUpdate(currentGroupId, uri.toString())
        } else {
            view?.showMessage("Minimum photo size must be 160x160")
        }
    }

    override fun subscribe2() {
        viewSubscriptions += infoSubject.subscribe({
            // Keeps currentGroupId matching the shown group, so later actions target it.
            setCurrentGroupId(it.first.id)
            view?.showGroupDetails(it.first.group, groupSettings.toHubInfo(it.first), it.second)

            // getTagsByIds runs only for a non-empty id array; a null or empty array shows an
            // empty list.
            view?.showTags(it.first.group?.tagIdsArray?.takeIf { ids -> ids.isNotEmpty() }
                    ?.let { _ -> model.getTagsByIds(it.first.group?.tagIdsArray) } ?: emptyList())
        },
                { Timber.e(it) })

        // Invite state reaches the view only when it implements GroupListener; otherwise it is
        // dropped.
        viewSubscriptions += inviteSubject.subscribe({(view as? GroupListener)?.onGroupSelected(it)},
                { Timber.e(it) })
    }
}
