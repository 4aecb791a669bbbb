/*
 * Builds the member list for a tag and, for tags with a default group, its invite-link state.
 * setGroupId must be called before loadMembers. loadMembers looks up the tag and combines group
 * info, tag users and all tags into a view model. Results are pushed into behavior processors, so
 * subscribe hands the view the latest values.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.FlowableCreator
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.members.HubContactListViewModel
import com.bririnix.android.view.tag.ContactListView
import java.util.Optional
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class TagPresenter(model: ChatRepository, private val inviteLinkController: GroupInviteController) : BasePresenter<ContactListView>(model) {

    private val dataSubject = BehaviorProcessor.create<HubContactListViewModel>()
    private val inviteSubject = BehaviorProcessor.create<InviteLinkViewModel>()

    /**
     * Stays 0 until setGroupId is called, and loadMembers looks up the tag by this id.
     */
    private var groupId = 0L
    private var tag: Tag? = null

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    fun loadMembers() {
        tag = model.getTagsByIds(arrayOf(groupId)).firstOrNull()
        // Non-team tags, and a missing tag, get an empty Optional that emits right away.
        // combineLatest emits only after every source has emitted once, so the list would
        // otherwise never appear.
        val groupFlow = if (tag?.isTeam == true) {
            model.getGroupInfo(tag?.defaultGroupId ?: 0L).map { Optional.of(it) }
        } else {
            FlowableCreator.just(Optional.empty<GroupInfo>())
        }

        // Invite state is observed only when the tag has a non-null, non-zero default group.
        tag?.defaultGroupId?.takeIf { it != 0L }?.let { id ->
            subscriptions += inviteLinkController.observeGroupState(id)
                .subscribeWithProcessor(inviteSubject)
        }

        // Any change in group info, tag users or the tag list rebuilds the whole view model.
        subscriptions += Flowable.combineLatest(
            groupFlow,
            model.getTagUsers(groupId),
            model.observeTags(),
            ::createMapper
        )
            .subscribe(dataSubject::onNext, dataSubject::onError)
    }

    fun refreshInviteLink() {
        inviteLinkController.toggleInvite()
    }

    private fun createMapper(groupInfo: Optional<GroupInfo>, users: List<User>, tags: List<Tag>): HubContactListViewModel {
        val isTeam = groupInfo.orElse(null)?.isAllAdmins() ?: false
        // The current user counts as admin when the group has a matching admin role
        val isAdmin = groupInfo.orElse(null)?.roles?.find { it.userId == userId }?.isAdmin ?: false
        // Tags are keyed by id for lookup. If several tags share an id, the last one wins.
        return HubContactListViewModel(users, tags.map { it.id to it }.toMap(), isAdmin || isTeam)
    }

    override fun subscribe() {
        viewSubscriptions += dataSubject.subscribe({ view?.showContactList(it) }, this::onErrorAction)
        viewSubscriptions += inviteSubject.subscribe({ view?.onGroupSelected(it) }, Timber::e)
    }
}
