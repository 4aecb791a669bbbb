/*
 * Loads a group's members and candidate contacts, lets the user add or remove members and switch
 * admin roles, and sends the differences to the repository when done. loadGroup fills the original
 * and current id sets and role maps from the first zipped emission of the group, its default
 * group, contacts and tags, and publishes a MembersListViewModel through dataSubject. subscribe
 * forwards the processors to the view and runs searches that pair each query with a contacts
 * snapshot. The toggle methods change only the current state and re-emit it, while
 * updateDoneButton compares it with the original, so loadGroup must run before edits or commits
 * mean anything.
 */
package com.bririnix.android.presenter

import androidx.collection.ArrayMap
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.members.Member
import com.bririnix.android.view.members.MembersListViewModel
import com.bririnix.android.view.members.MembersView
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.MulticastProcessor
import io.reactivex.processors.PublishProcessor
import timber.log.Timber

class MembersPresenter(
    private val inviteLinkController: GroupInviteController,
    private val userSearchController: UserSearch,
    model: ChatRepository
) : BaseMediaPresenter<MembersView>(model) {

    /**
     * Only subscribers present when a query is offered receive it, so queries sent before
     * subscribe() are lost.
     */
    private val querySubject = PublishProcessor.create<String>()
    /**
     * Replays the latest view model to a view that subscribes later, and its value gates the
     * toggle methods.
     */
    private val dataSubject = BehaviorProcessor.create<MembersListViewModel>()
    private val inviteSubject = BehaviorProcessor.create<InviteLinkViewModel>()
    /**
     * Started in init so onNext can be called on it directly, without an upstream.
     */
    private val selectedIdsSubject = MulticastProcessor.create<List<Long>>()

    /**
     * -1 marks that no group or default group has been loaded.
     */
    private var groupId = -1L
    private var defaultGroupId = -1L
    private var groupName = ""
    /**
     * The current maps and sets are edited by the user, while the original ones hold the loaded
     * state for diffing.
     */
    private val currentRoleMap = ArrayMap<Long, String>()
    private val originalRoleMap = ArrayMap<Long, String>()
    private val selectedUserIds: MutableSet<Long> = mutableSetOf()
    private val originalUserIds: MutableSet<Long> = mutableSetOf()
    /**
     * True only when the group has a tag whose default group is a different group.
     */
    private var defaultGroupChanged = false

    /** It should be reloaded only from dataSubject or directly updated after each modification!  */
    private var viewModel = MembersListViewModel()
    /**
     * A non-null value hides both admin switchers in the built view model.
     */
    private var searchState: Pair<String, Long>? = null

    init {
        selectedIdsSubject.start()
    }

    private fun updateDoneButton() {
        // Toggling a user on and then off restores equality, so the button is disabled again.
        val isChanged = selectedUserIds != originalUserIds || currentRoleMap != originalRoleMap
        view?.setFabEnabled(isChanged)
    }

    fun onBackPressed() {
        // Without a separate default group nothing needs checking, so changes are committed
        // straight away.
        if (!defaultGroupChanged) {
            commitChanges()
            return
        }

        val teamHubIds = viewModel.teamHubMembers.map { it.userId }
        // Any selected user who is outside the default group blocks the commit, and the view is
        // given the group name and the number of such users.
        val notInTeamHubIds = selectedUserIds - teamHubIds
        if (notInTeamHubIds.isNotEmpty()) {
            view?.showMessage(groupName, notInTeamHubIds.size)
            return
        }

        commitChanges()
    }

    fun commitChanges() {
        // Example: original {1,2} and selected {2,3} give added {3} and removed {1}.
        val addedUserIds = selectedUserIds - originalUserIds
        val teamHubUserIds = if (defaultGroupChanged) {
            selectedUserIds - viewModel.teamHubMembers.map { it.userId }
        } else emptyList<Long>()
        val removedUserIds = originalUserIds - selectedUserIds
        // A missing role counts as "member". Newly added plain members are skipped because the add
        // already makes them members. Adding user 3 as admin yields 3 to "admin".
        val changedRoles = selectedUserIds // ignore removed users
            .mapNotNull { userId ->
                val oldRole = originalRoleMap[userId] ?: "member"
                val newRole = currentRoleMap[userId] ?: "member"
                if (oldRole == newRole || (userId in addedUserIds && newRole == "member")) {
                    return@mapNotNull null
                }
                userId to newRole
            }.toMap()

        model.addMembersAndUpdateRoles(groupId, defaultGroupId, teamHubUserIds.toList(), addedUserIds.toList(), changedRoles)
        // Removal is scheduled only for this group, not for the default group.
        model.scheduleGroupUserRemoval(listOf(groupId), removedUserIds.toList())
        view?.close()
    }

    fun refreshInviteLink() {
        inviteLinkController.toggleInvite()
    }

    fun setInviteAllowed(isInviteAllowed: Boolean) {
        // Allowing invites means the group is not all-admin, hence the negation.
        model.setGroupAllAdmins(groupId, !isInviteAllowed)
    }

    fun loadGroup(groupId: Long) {
        this.groupId = groupId

        val tuple = model.getFileInfo(groupId)
        searchState = tuple

        val tag: Tag? = model.getTagById(groupId)
        defaultGroupChanged = tag != null && tag.defaultGroupId != groupId
        defaultGroupId = tag?.defaultGroupId ?: -1L
        groupName = tag?.name.orEmpty()

        // source is subscribed twice: once to seed the selection and once in the zip.
        val source = model.getGroup2(groupId).distinctUntilChanged()
        val defaultGroupSource = tag?.let {
            model.getGroup2(it.defaultGroupId).map(GroupInfo::users)
        } ?: Flowable.just(emptyList<User>())
        // Uses only the first emission, or an empty list if the group completes without emitting.
        subscriptions += source
            .map(GroupInfo::users)
            .map { it.map { user -> user.id } }
            .first(listOf<Long>())
            .subscribe(selectedIdsSubject::onNext, Timber::e)

        // The zip with take(1) builds the view model from the first item of each source only, so
        // later changes to the group or contacts do not rebuild it.
        subscriptions += Flowable.zip(
            source,
            defaultGroupSource,
            model.observeContacts(),
            model.observeTags(),
            Function4 { info: GroupInfo, defaultGroup: List<User>, contacts: List<User>, tags: List<Tag> ->
                info.roles.forEach { originalRoleMap[it.userId] = it.role }
                currentRoleMap.putAll(originalRoleMap as Map<Long, String>)
                originalUserIds.addAll(info.users.map { it.id })
                selectedUserIds.addAll(originalUserIds)

                // Group members come first, with self before others and then sorted by name,
                // followed by contacts sorted by name. distinctBy keeps the first occurrence, so a
                // member who is also a contact stays in the member position.
                val displayList = info.users
                    .sortedWith(compareByDescending<User> { it.isSelf }.thenBy { it.fullName })
                    .plus(contacts.sortedBy { it.fullName })
                    .filter { user ->
                        user.canBeAddedToChat()
                    }

                val uniqueDisplayList = displayList.distinctBy { it.id }
                // Depending on defaultGroupChanged, at most one of these two lists is filled.
                val teamHubMembers = if (!defaultGroupChanged) emptyList() else
                    defaultGroup.map { Member(user = it, shouldShowAddToTeam = false) }
                val contactsList = if (defaultGroupChanged) emptyList() else
                    uniqueDisplayList.map { Member(user = it, shouldShowAddToTeam = false) }
                // Reads the role map filled just above, so admin rights reflect the loaded roles.
                val hasMinimumRights = currentRoleMap[model.getCurrentUserId()] == "admin"
                val hubMap = tags.map { it.id to it }.toMap()
                val isAllAdmins = info.isAllAdmins()
                val displayAllAdminsSwitcher = hasMinimumRights && searchState == null
                val displayMembersSwitcher = hasMinimumRights && searchState == null
                val displayInviteLink = true
                viewModel = MembersListViewModel(
                    teamHubMembers = teamHubMembers,
                    contacts = contactsList,
                    userRoles = currentRoleMap,
                    hubMap = hubMap,
                    isAllAdmins = isAllAdmins,
                    displayAllAdminsSwitcher = displayAllAdminsSwitcher,
                    displayMembersSwitcher = displayMembersSwitcher,
                    displayInviteLink = displayInviteLink,
                )
                viewModel
            }
        ).take(1).subscribe(dataSubject::onNext, dataSubject::onError)

        subscriptions += subscribeWithProcessor(
            inviteLinkController.observeGroupState(groupId),
            inviteSubject
        )
    }

    fun toggleMember(userId: Long) {
        // Does nothing until the first view model has been emitted.
        val value = dataSubject.value ?: return

        if (userId in selectedUserIds) {
            // Removing a user also drops their role, and adding sets "member", so commitChanges
            // sees no role change for new plain members.
            selectedUserIds -= userId
            currentRoleMap -= userId
        } else {
            selectedUserIds += userId
            currentRoleMap[userId] = "member"
        }

        // Both the field and the emitted value are updated, so later searches and the empty-query
        // reset show the same roles.
        viewModel = viewModel.copy(userRoles = currentRoleMap)
        dataSubject.onNext(value.copy(userRoles = currentRoleMap))
        updateDoneButton()
    }

    fun toggleAdmin(userId: Long, currentRole: String) {
        val value = dataSubject.value ?: return

        // Flips between "admin" and "member" based on the role passed in, not on the stored one.
        currentRoleMap[userId] = if (currentRole == "admin") "member" else "admin"

        viewModel = viewModel.copy(userRoles = currentRoleMap)
        dataSubject.onNext(value.copy(userRoles = currentRoleMap))
        updateDoneButton()
    }

    fun searchContacts(query: String): Boolean {
        return querySubject.offer(query)
    }

    override fun subscribe() {
        viewSubscriptions += dataSubject
            .subscribe({ view?.showViewModel(it) }, Timber::e)

        viewSubscriptions += inviteSubject
            .subscribe({ view?.onGroupSelected(it) }, Timber::e)

        viewSubscriptions += selectedIdsSubject
            .subscribe({ view?.showSelectedUsers(it) }, Timber::e)

        // Each query is paired with the first contacts snapshot, and switchMap drops an unfinished
        // search once a newer query arrives.
        val source = Flowable.combineLatest(
            querySubject,
            model.observeContacts()
                .first(listOf<User>())
                .toFlowable()
        ) { query, contacts -> query to contacts }
            .switchMap { (query, contacts) ->
                val oldUserList = (viewModel.teamHubMembers + viewModel.contacts)
                    .map(Member::user)
                // The search pool is the loaded users plus contacts, so a user may appear in it
                // twice.
                userSearchController.searchFlowable(query, oldUserList + contacts, viewModel.hubMap.values.toList())
            }

        viewSubscriptions += source.subscribe({
            if (it == SearchResult.EmptyQuery) {
                view?.showEmptyState()
                // An empty query restores the unfiltered view model.
                dataSubject.onNext(viewModel)
            } else if (it is SearchResult.NoResults) {
                setEnabled(it.wasRemote)
                view?.setLoading(it.canSearchRemote)
            } else if (it is SearchResult.Results) {
                setEnabled(it.remote)
                view?.showEmptyState()

                val ownTeam = mutableListOf<Member>()
                val ownCompanyAndOtherTeams = mutableListOf<Member>()
                val global = mutableListOf<Member>()

                // Results are split into users already in the default group, contacts, and
                // everyone else. "Add to team" is offered only outside the default group, and only
                // when defaultGroupChanged.
                val oldTeamUserIds = viewModel.teamHubMembers.map { it.userId }.toSet()
                it.users.forEach { user ->
                    if (user.id in oldTeamUserIds) {
                        ownTeam += Member(user = user, shouldShowAddToTeam = false)
                    } else if (user.isContact) {
                        ownCompanyAndOtherTeams += Member(user = user, shouldShowAddToTeam = defaultGroupChanged)
                    } else {
                        global += Member(user = user, shouldShowAddToTeam = defaultGroupChanged)
                    }
                }

                // The filtered model is only emitted and is never stored in viewModel, which keeps
                // the loaded lists for the next reset.
                dataSubject.onNext(viewModel.copy(
                    teamHubMembers = ownTeam,
                    contacts = ownCompanyAndOtherTeams,
                    globalUsers = global
                ))
            }
        }, ::onErrorAction)
    }
}
