/*
 * Drives a member-picker screen. loadGroup zips group info, tag users, contacts and tags into one
 * MembersListViewModel and pushes it through dataSubject; for shared tasks it also preloads the
 * group's members as the initial selection. subscribe connects the view to the processors and runs
 * each query from submitQuery against the stored view model plus live contacts. Selections are
 * kept in selectedIds and initialIds, and saving compares them with existing members to schedule
 * additions and removals before finishing. Because search reads the viewModel field, results
 * reflect whatever loadGroup last stored.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.actions.TasksActionsListener
import com.bririnix.android.view.group_info.GroupListener
import com.bririnix.android.view.members.Member
import com.bririnix.android.view.members.MembersListViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.MulticastProcessor
import timber.log.Timber
import java.util.Comparator

class MembersSelectPresenter(
        private val userSearchController: UserSearch,
        private val inviteLinkController: GroupInviteController,
        private val reviewManager: ReviewManager,
        model: ChatRepository
) : BaseMediaPresenter<TasksActionsListener>(model) {

    private val dataSubject = BehaviorProcessor.create<MembersListViewModel>()
    private val selfUserRelay = BehaviorRelay.create<User>()
    private val querySubject = BehaviorProcessor.create<String>()
    /**
     * Started in init so offer can be called without any upstream source; it carries whole id sets
     * to the view.
     */
    private val selectedIdsSubject = MulticastProcessor.create<Set<Long>>()
    private val inviteSubject = BehaviorProcessor.create<InviteLinkViewModel>()

    private var groupId: Long = 0L
    private var defaultGroupId: Long = 0L
    private var viewModel: MembersListViewModel = MembersListViewModel()
    private var selectedTag: Pair<String, Long>? = null
    private var task: Task? = null
    private var tagName: String = ""
    private val selectedIds = mutableSetOf<Long>()
    /**
     * Ids selected when the screen opened, from addSelectedIds or from the shared group's members;
     * compared with selectedIds to find removed users.
     */
    private val initialIds = mutableSetOf<Long>()
    /**
     * Set only when loadGroup resolves a group id. It decides which lists are built and the flag
     * passed to Member for contacts and other users in search results.
     */
    private var isEditing: Boolean = false

    init {
        selectedIdsSubject.start()
    }

    override fun subscribe() {
        viewSubscriptions += dataSubject.subscribe({ view?.showInfo(it) }, Timber::e)
        viewSubscriptions += inviteSubject.subscribe({ if (view is GroupListener) (view as GroupListener).onGroupSelected(it) }, Timber::e)
        viewSubscriptions += selectedIdsSubject.subscribe({ view?.setSelectedIds(it.toList()) }, Timber::e)

        // Every new query or contacts emission reaches switchMap, which drops the previous search.
        // Candidates are the view model's members and contacts plus the live contacts list.
        viewSubscriptions += Flowable.combineLatest(querySubject, model.observeContacts().onErrorReturnItem(emptyList()).distinctUntilChanged(),
                BiFunction<String, List<User>, Pair<String, List<User>>> { query, contacts -> query to contacts })
                .switchMap { (query, contacts) ->
                    val toSearch = viewModel.teamHubMembers.map { it.user } + viewModel.contacts.map { it.user } + contacts
                    userSearchController.searchFlowable(query, toSearch, viewModel.hubMap.values.toList())
                }.subscribe({
                    when (it) {
                        is SearchResult.Results -> {
                            setEnabled(it.remote)
                            val teamHubMembers = mutableListOf<Member>()
                            val contacts = mutableListOf<Member>()
                            val others = mutableListOf<Member>()

                            // Results whose id is already a team member go to teamHubMembers with
                            // a false flag. The rest are split by isContact and get isEditing as
                            // the flag.
                            val users = viewModel.teamHubMembers.map { it.userId }.toSet()

                            for (user in it.users) {
                                if (users.contains(user.id)) teamHubMembers.add(Member(user, false))
                                else if (user.isContact) contacts.add(Member(user, isEditing))
                                else others.add(Member(user, isEditing))
                            }

                            dataSubject.offer(viewModel.copy(teamHubMembers = teamHubMembers, contacts = contacts, globalUsers = others))
                        }
                        is SearchResult.NoResults -> {
                            setEnabled(it.wasRemote)
                            view?.setLoading(it.canSearchRemote)
                        }
                        // An empty query restores the unfiltered view model, so clearing the
                        // search shows the loaded lists again.
                        SearchResult.EmptyQuery -> {
                            view?.showEmptyState()
                            dataSubject.offer(viewModel)
                        }
                    }
                }, this::onErrorAction)
    }

    fun addSelectedIds(list: List<Long>) {
        initialIds.addAll(list)
        selectedIds.addAll(initialIds)
        // Emits the whole accumulated initialIds set once, so repeated calls send the union of all
        // lists passed so far.
        subscriptions += Flowable.just<Set<Long>>(initialIds).subscribe({ selectedIdsSubject.offer(it) }, { selectedIdsSubject.onError(it) })
    }

    /**
     * Changes only the local set; nothing is emitted to selectedIdsSubject, so the view keeps its
     * own selection state.
     */
    fun toggleSelection(userId: Long) {
        if (selectedIds.contains(userId)) selectedIds.remove(userId)
        else selectedIds.add(userId)
    }

    fun updateSaveState() {
        val exUsers = viewModel.teamHubMembers.map { it.userId }
        if (!isEditing) {
            saveChanges()
            return
        }
        // Example: members {1,2} and selectedIds {2,3} give newUsers {3}. With a tag selected, the
        // dialog asks about adding 1 user; otherwise the changes are saved directly.
        val newUsers = selectedIds - exUsers
        if (newUsers.isNotEmpty() && selectedTag != null) view?.showAddToTeamHubDialog(tagName, newUsers.size)
        else saveChanges()
    }

    fun saveChanges() {
        reviewManager.evaluateRequest()
        val exUsers = viewModel.teamHubMembers.map { it.userId }
        val newUsers = selectedIds - exUsers
        // Example: initialIds {1,2} and selectedIds {2,3} give removedIds {1}, which is deleted
        // from the tag's task. Users who are newly selected and not yet members are scheduled as
        // collaborators.
        val removedIds = initialIds - selectedIds
        if (selectedTag != null) {
            model.scheduleAddCollaborators(task?.localId ?: "", newUsers.toList(), defaultGroupId, selectedIds.toList() - initialIds)
            model.scheduleDeleteUsersFromTask(selectedTag!!.second, removedIds)
            view?.finishWithResult(selectedIds.toList())
        } else view?.finishWithResult(selectedIds.toList())
    }

    fun loadGroup(selectedTag: Pair<String, Long>?, groupId: Long) {
        this.groupId = groupId
        this.selectedTag = selectedTag
        if (selectedTag != null) task = model.getTaskByLocalId(selectedTag.first)

        // An explicit positive groupId wins. Otherwise the remote id of the tag's task is used and
        // overwrites this.groupId. Either case turns on isEditing; with neither, the member list
        // is empty.
        val groupUsers: Flowable<List<User>> = when {
            this.groupId > 0 -> {
                isEditing = true
                model.getTagUsers(this.groupId)
            }
            selectedTag != null -> {
                model.findTaskRemoteId(selectedTag.first)?.let {
                    isEditing = true
                    this.groupId = it
                    model.getTagUsers(it)
                } ?: Flowable.just(emptyList())
            }
            else -> Flowable.just(emptyList())
        }

        val taskGroupId = task?.groupId?.takeIf { it != 0L }
        val teamHubs = (taskGroupId?.let { model.getGroupInfo(it) } ?: Flowable.just(GroupInfo()))

        // zip pairs the first item of each source, and take(1) keeps only that snapshot, so later
        // contact or tag changes do not rebuild the view model here.
        subscriptions += Flowable.zip(teamHubs, groupUsers, model.observeContacts(), model.observeTags(),
                Function4<GroupInfo, List<User>, List<User>, List<Tag>, MembersListViewModel> { groupInfo, teamUsers, allContacts, hubs ->
            if (this.groupId > 0) {
                // The tag whose id matches groupId supplies the name for the add dialog and the
                // default group passed to scheduleAddCollaborators; they fall back to "" and 0
                // when no tag matches.
                tagName = hubs.find { it.id == this.groupId }?.name ?: ""
                this.defaultGroupId = hubs.find { it.id == this.groupId }?.defaultGroupId ?: 0L
            }
            val usersInGroup: List<Member> = when {
                isEditing -> teamUsers.filter { it.canBeAddedToChat() }.map { Member(it, false) }
                else -> emptyList()
                }

            // group users with the own user first, then all contacts, each sorted by full name
            val contactsToShow: List<Member> = when {
                // When editing, only existing members are shown. Otherwise the list is group users
                // (self first, then by name) followed by contacts by name; distinctBy keeps the
                // first entry per id, so a user in both lists stays in the group part.
                isEditing -> emptyList()
                else ->
                    (groupInfo.users.sortedWith(FallbackComparator(SelfFirstComparator())).plus(allContacts.sortedWith(FullNameComparator())))
                            .filter { it.canBeAddedToChat() }.distinctBy { it.id }.map { Member(it, false) } }

            val taskHubs = hubs.associateBy { it.id }.toMutableMap()
            viewModel = MembersListViewModel(teamHubMembers = usersInGroup, contacts = contactsToShow, hubMap = taskHubs,
                    displayInviteLink = task?.isShared == true)
            viewModel
        }).take(1L).subscribe({ dataSubject.onNext(it) }, { dataSubject.onError(it) })

        if (this.task?.isShared == true) {
            task?.groupId?.let { model.refreshGroups(setOf(it)) }
            // Invite state flows into inviteSubject. The first group-info emission adds the
            // addable members to both id sets and publishes initialIds to selectedIdsSubject.
            subscriptions += subscribeWithProcessor(inviteLinkController.observeGroupState(task?.groupId ?: 0L), inviteSubject)
            subscriptions += subscribeWithProcessor(model.getGroupInfo(task?.groupId ?: 0L).map { it.users }.take(1L).map { users: List<User> ->
                initialIds.addAll(users.filter { it.canBeAddedToChat() }.map { it.id })
                selectedIds.addAll(initialIds)
                initialIds
            }, selectedIdsSubject)
        }

        subscriptions += model.getMe().subscribe({ selfUserRelay.accept(it) }, Timber::e)
    }

    /**
     * Falls back to full-name order when the primary comparator reports a tie, e.g. between two
     * non-self users.
     */
    private class FallbackComparator(val primary: Comparator<User>): Comparator<User> {
        override fun compare(o1: User, o2: User): Int {
            val result = primary.compare(o1, o2)
            if (result == 0) return compareValues(o1.fullName, o2.fullName)
            return result
        }
    }

    private class FullNameComparator: Comparator<User> {
        override fun compare(o1: User, o2: User): Int {
            return compareValues(o1.fullName, o2.fullName)
        }
    }

    private class SelfFirstComparator: Comparator<User> {
        override fun compare(o1: User, o2: User): Int {
            // Arguments are reversed, so a self user sorts first: o1 self and o2 not gives
            // compareValues(false, true) = -1.
            return compareValues(o2.isSelf, o1.isSelf)
        }
    }

    fun submitQuery(query: String) = querySubject.offer(query)

    fun resetInviteLink() = inviteLinkController.toggleInvite()
}
