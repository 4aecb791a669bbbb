/*
 * Drives the create-group screen by building a CreateGroupViewModel and pushing it through
 * viewModelSubject, which subscribe forwards to the view. loadViewModel combines the members of
 * the first team tag among the ids passed to hasTagIds, the contacts and all tags. subscribe also
 * pairs each submitted query with the contact list and publishes search results as filtered copies
 * of that model. Selected ids build up through toggleUserSelection and are sent by createGroup.
 * confirmCreateGroup first warns when a team group would include users from outside the team.
 */
package com.bririnix.android.presenter

import android.net.Uri
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.create_group.CreateGroupActivityView
import com.bririnix.android.view.members.Member
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import timber.log.Timber
import java.util.Comparator
import java.util.LinkedHashSet

class CreateGroupPresenter(
        private val userSearchController: UserSearch,
        model: ChatRepository)
    : BaseMediaPresenter<CreateGroupActivityView>(model) {

    private val selfUserSubject: BehaviorProcessor<User> = BehaviorProcessor.create()
    private val viewModelSubject: BehaviorProcessor<CreateGroupViewModel> = BehaviorProcessor.create()
    /**
     * A PublishProcessor keeps no value, so queries offered before subscribe() attaches are lost;
     * tagIdsSubject keeps its last value, so createGroup can read it later.
     */
    private val querySubject: PublishProcessor<String> = PublishProcessor.create()
    private val tagIdsSubject: BehaviorProcessor<Array<Long>> = BehaviorProcessor.create()

    /**
     * Holds the unfiltered model from loadViewModel; search results publish copies without
     * replacing it, so an empty query can restore the full lists.
     */
    private var viewModel: CreateGroupViewModel = CreateGroupViewModel()
    /**
     * Insertion order is kept and a repeated add is ignored, so each id is sent at most once.
     */
    private val selectedUserIds = LinkedHashSet<Long>()

    private var isTeamGroup = false
    /**
     * These stay at 0 and the empty string unless a team tag was found in the current tag ids.
     */
    private var defaultGroupId = 0L
    private var teamName: String = ""

    val selfUsername: String
        get() = selfUserSubject.value?.takeIf { it.isValid }?.username ?: ""

    fun reset() {}

    fun loadViewModel() {
        subscriptions += model.getMe()
                .subscribe({ selfUserSubject.offer(it) }, Timber::e)

        val getHubs = tagIdsSubject
                .flatMap(model::getTagsByIds2)
                .switchMapSingle { hubs ->
                    val team = hubs.firstOrNull(Tag::isTeam)
                    // Presenter state is set inside the stream, so isTeamGroup, teamName and
                    // defaultGroupId only reflect the latest tag ids once this has run;
                    // switchMapSingle drops a pending member lookup when new tags arrive.
                    isTeamGroup = team != null
                    when (team) {
                        null ->{
                            Single.just(emptyList())
                        }
                        else -> {
                            teamName = team.name
                            defaultGroupId = team.defaultGroupId
                            // Only the first emission is taken, and an error becomes an empty
                            // list, so combineLatest still gets a value and the screen still
                            // loads.
                            model.getTagUsers(team.id).first(emptyList()).onErrorReturnItem(emptyList())
                        }
                    }

                }

        // Contacts and tags are taken once, so only a new set of tag ids rebuilds the model;
        // combineLatest emits nothing until all three sources have emitted.
        subscriptions += Flowable.combineLatest(getHubs,
                model.getContacts().take(1),
                model.observeTags().take(1),
                Function3 { teamHubUsers: List<User>, allContacts: List<User>, allTags: List<Tag> ->
                    val teamHubMembers = teamHubUsers.filter { it.canBeAddedToChat() }.map { Member(it, false) }
                    // A team group offers only hub members; contacts are left out of the initial
                    // lists.
                    val contacts = if (isTeamGroup)
                        emptyList()
                    else
                        allContacts.sortedWith(NameComparator())
                                .filter { it.canBeAddedToChat() }
                                .map { Member(it, false) }
                    val hubMap = allTags.associateBy { it.id }

                    viewModel = CreateGroupViewModel(
                            teamHubMembers = teamHubMembers,
                            contacts = contacts,
                            hubMap = hubMap)
                    viewModel
                }).subscribeWithProcessor(viewModelSubject)
    }

    fun publishViewModel() {
        viewModelSubject.offer(viewModel)
    }

    fun createGroup(title: String, imageFile: Uri?) {
        // The third argument holds the selected users who are not hub members; for example, a
        // selection of {1,2,3} with hub members {1,2} gives [3].
        viewSubscriptions += model.createTeamGroup(
                selectedUserIds.toList(),
                defaultGroupId,
                selectedUserIds.subtract(viewModel.teamHubMembers.map { it.userId }).toList(),
                title,
                tagIdsSubject.value?.toList() ?: emptyList())
                .doOnSubscribe { view?.showProgress2() }
                .doFinally { view?.hideProgress2() }
                .subscribe({ chatId ->
                    view?.onGroupCreated(chatId)
                    // The photo update is scheduled only after creation because it needs the new
                    // chat id.
                    if (imageFile != null) {
                        model.scheduleGroupPhotoUpdate(chatId, imageFile.toString())
                    }
                }, this::onErrorAction)
    }

    fun confirmCreateGroup(title: String, imageFile: Uri?) {
        if (!isTeamGroup) {
            return createGroup(title, imageFile)
        }

        // Uses the same set difference as createGroup; if it is not empty, the view receives the
        // team name and the number of outside users, and no group is created.
        val unauthorizedUsers = selectedUserIds.subtract(viewModel.teamHubMembers.map { it.userId })

        if (unauthorizedUsers.isNotEmpty()) {
            view?.showMessage(teamName, unauthorizedUsers.size)
        } else {
            createGroup(title, imageFile)
        }
    }

    fun toggleUserSelection(it: Long) {
        when {
            selectedUserIds.contains(it) -> selectedUserIds.remove(it)
            else -> selectedUserIds.add(it)
        }
    }

    fun hasTagIds(tagIds: Array<Long>) = tagIdsSubject.offer(tagIds)

    fun submitQuery(query: String) = querySubject.offer(query)

    override fun subscribe() {
        viewSubscriptions += viewModelSubject.subscribe(
                { viewModel ->
                    view?.showGroup(viewModel)
                },
                Timber::e)

        // Contacts start with an empty list so a query can be searched before contacts load, and
        // distinctUntilChanged skips repeat searches for an identical list; switchMap cancels the
        // previous search when a query or the contacts change.
        viewSubscriptions += Flowable.combineLatest(querySubject,
                model.getContacts()
                        .startWith(emptyList<User>())
                        .distinctUntilChanged(),
                QueryContactsCombiner)
                .switchMap {
                    val (query, contacts) = it
                    // Team members are drawn from the stored unfiltered model, so narrowing by
                    // earlier queries never shrinks what later queries can find.
                    val team = viewModel.teamHubMembers.map { it.user }
                    userSearchController.searchFlowable(
                            originalQuery = query,
                            users = team + contacts,
                            tags = viewModel.hubMap.values.toList())
                }
                .subscribe({ searchResult ->
                    when (searchResult) {
                        SearchResult.EmptyQuery -> {
                            view?.showEmptyState()
                            // Re-offering the stored model restores the unfiltered lists after a
                            // search is cleared.
                            viewModelSubject.offer(viewModel)
                        }
                        is SearchResult.NoResults -> {
                            setEnabled(searchResult.canSearchRemote)
                            view?.setLoading(searchResult.wasRemote)
                        }
                        is SearchResult.Results -> {
                            setEnabled(searchResult.remote)
                            view?.showEmptyState()

                            val teamHubMembers = mutableListOf<Member>()
                            val globalUsers = mutableListOf<Member>()
                            val contacts = mutableListOf<Member>()

                            // Each result is placed by id in the hub section, then in contacts,
                            // then in global users; in a team group, non-members are flagged so
                            // the view can offer to add them to the team.
                            val teamHubMemberIds = viewModel.teamHubMembers.map { it.userId }.toMutableSet()
                            val searchResults = searchResult.users

                            searchResults.forEach { user ->
                                when {
                                    teamHubMemberIds.contains(user.id) -> teamHubMembers += Member(user, shouldShowAddToTeam = false)
                                    user.isContact -> contacts += Member(user, shouldShowAddToTeam = isTeamGroup)
                                    else -> globalUsers += Member(user, shouldShowAddToTeam = isTeamGroup)
                                }
                            }
                            // The copy keeps hubMap from the stored model, and viewModel itself is
                            // not changed.
                            viewModelSubject.offer(viewModel.copy(
                                    teamHubMembers = teamHubMembers,
                                    contacts = contacts,
                                    globalUsers = globalUsers))
                        }
                    }
                }, ::onErrorAction)
    }

    class NameComparator : Comparator<User> {
        override fun compare(o1: User, o2: User): Int {
            // Orders users by their fullName in natural order, using compareValues.
            return compareValues(o1.fullName, o2.fullName)
        }
    }

    /**
     * Pairs the query and the contacts so that switchMap can destructure them into a single value.
     */
    private object QueryContactsCombiner : BiFunction<String, List<User>, Pair<String, List<User>>> {
        override fun apply(query: String, users: List<User>) = Pair(query, users)
    }
}
