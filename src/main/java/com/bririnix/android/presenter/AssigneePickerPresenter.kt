/*
 * Lets a user pick who a task is assigned to, from a list built once from task, group and contact
 * data and then narrowed by typed search queries. loadAssignees zips the group info, tag users and
 * contacts into one AssigneesListViewModel, stores it in viewModel and pushes it into dataSubject,
 * which subscribe2 forwards to the view. Queries from submitQuery are combined with the latest
 * contacts, searched, and the hits are pushed into dataSubject as a copy of viewModel, so the
 * search path relies on viewModel having been filled first. assignTo sends the final choice to the
 * model.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Task
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.search.SearchResult
import com.bririnix.android.search.UserSearch
import com.bririnix.android.view.actions.info.assignee.AssigneeView
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class AssigneePickerPresenter(
  private val userSearchController: UserSearch,
  model: ChatRepository
) : BaseMediaPresenter<AssigneeView>(model) {

  /**
   * Holds the latest list so a view that subscribes later still receives it.
   */
  private val dataSubject =
      BehaviorProcessor.create<AssigneesListViewModel>()
  private val querySubject = BehaviorProcessor.create<String>()

  private var viewModel = AssigneesListViewModel()
  private var task: Task? = null ;
  private var taskId : String = ""
  private var currentUser : User? = null
  private var groupMode : Boolean = false
  private var assigneeId: Long = 0

  override fun subscribe2() {
    viewSubscriptions += dataSubject.subscribe(
        { view?.showAssignees(it) },
        Timber::e
    )

    // Contacts that fail to load become an empty list, so the search stream keeps running;
    // distinctUntilChanged skips repeated identical contact lists.
    viewSubscriptions += Flowable.combineLatest(querySubject, model.observeContacts().onErrorReturnItem(emptyList()).distinctUntilChanged(), QueryContactsCombiner)
        .switchMap { (query, contacts) ->
          // Users already listed in the view model are searched together with the contacts
          val matchingContacts = (viewModel.contacts + viewModel.teamHubMembers).mapNotNull { it.user }
          userSearchController.searchFlowable(
              query,
              matchingContacts + contacts,
              emptyList()
          )
        }
        .subscribe(
            {
              when (it) {
                is SearchResult.Results -> {
                  setEnabled(it.remote)

                  view?.showEmptyState()
                  val contacts = mutableListOf<Assignee>()
                  val members = mutableListOf<Assignee>()
                  val users = mutableListOf<Assignee>()

                  // Hits whose id is already among the view model's contacts stay in that section,
                  // other known contacts go to members, and everyone else goes to users.
                  val contactsIds = hashSetOf<Long>()
                  viewModel.contacts.forEach { contactsIds.add(it.id) }
                  it.users.forEach {
                    if (contactsIds.contains(it.id)) {
                      contacts.add(UserItemFactory.create(it, assigneeId))
                    } else if (it.isContact) {
                      members.add(UserItemFactory.create(it, assigneeId))
                    } else {
                      users.add(UserItemFactory.create(it, assigneeId))
                    }
                  }

                  dataSubject.offer(viewModel.copy(contacts, members, users ))
                }
                is SearchResult.NoResults -> {
                  setEnabled(it.wasRemote)
                  view?.setLoading(it.canSearchRemote)
                }
                SearchResult.EmptyQuery -> {
                  view?.showEmptyState()

                  // An empty query restores the full, unfiltered list built by loadAssignees.
                  dataSubject.offer(viewModel)
                }
              }
            },
            this::onErrorAction
        )
  }


  fun loadAssignees(taskId: String, userId: Long, groupId: Long) {
    this.taskId = taskId
    // With a task id, group mode depends only on whether the task has a remote id, not on groupId.
    if (taskId.isNotEmpty()) {
      this.task = model.getTaskByLocalId(taskId) ;
    } else {
      this.groupMode = groupId != 0L
    }
    // The task's own assignee takes precedence over the userId passed in.
    this.assigneeId = task?.assigneeId ?: userId
    this.currentUser = model.getCurrentUser();

    val users = if (taskId.isNotEmpty()) {
      val remoteTaskId = model.findTaskRemoteId(taskId)
      if (remoteTaskId != null) {
        groupMode = true
        model.getTagUsers(remoteTaskId) ?: Flowable.just(emptyList())
      } else Flowable.just(emptyList()) }
    else  {
      if (groupId != 0L) model.getTagUsers(groupId) ?: Flowable.just(emptyList())
      else Flowable.just(emptyList())
    }

    val group = if (task != null && task!!.groupId != 0L) {
      model.getGroupInfo(task!!.groupId) ?: Flowable.just(GroupInfo())
    } else Flowable.just(GroupInfo())

    // Each source is read only once through zip and take(1), so later contact changes do not
    // rebuild this list.
    subscriptions += Flowable.zip(group, users, model.observeContacts(),
        Function3<GroupInfo, List<User>, List<User>, AssigneesListViewModel> { group, users, contacts ->
      val teamUsers = if (groupMode) {
        val sortedTagUsers = users.filter { it.canBeAddedToChat()  }

        val teamHubItems = sortedTagUsers.map { UserItemFactory.create(it, assigneeId) }.toMutableList()
        // The unassigned entry is always first and is selected when assigneeId is 0.
        teamHubItems.add(0, Assignee(isSelected = assigneeId == 0.toLong(), isUnassigned = true))
        val currentUser = this.currentUser
        if (currentUser != null) {
          val currentUserItem = UserItemFactory.create(currentUser, assigneeId)
          if (currentUserItem != null) {
            teamHubItems.add(1, currentUserItem)
          }
        }
        // Moves a selected user other than the current user to index 2; for example, [Unassigned,
        // Me, A, B, C] with C selected becomes [Unassigned, Me, C, A, B].
        if (assigneeId != 0L && assigneeId != model.getCurrentUserId()) {
          val idx = teamHubItems.indexOfFirst { it.isSelected }
          if (idx != -1) teamHubItems.add(2, teamHubItems.removeAt(idx))
        }

        teamHubItems
      } else emptyList()

      val contactItems = if (groupMode) emptyList()
        else {
        val membersSorted = group.users.sortedWith(AssigneeSorter.NameTieBreakComparator(AssigneeSorter.SelfFirstComparator()))
        val contactsSorted = contacts.sortedWith(AssigneeSorter.FullNameComparator())
        // distinctBy keeps the first occurrence, so a user who is both a group member and a
        // contact stays in the member position.
        val unique = (membersSorted + contactsSorted).filter { it.canBeAddedToChat() }.distinctBy { it.id }

        val teamHubItems = unique.map { UserItemFactory.create(it, assigneeId) }.toMutableList()
        teamHubItems.add(0, Assignee(isSelected = assigneeId == 0.toLong(), isUnassigned = true))
        val currentUser = this.currentUser
        if (currentUser != null) {
          val currentUserItem = UserItemFactory.create(currentUser, assigneeId)
          if (currentUserItem != null) {
            teamHubItems.add(1, currentUserItem)
          }
        }
        if (assigneeId != 0.toLong() && assigneeId != model.getCurrentUserId()) {
          //Move the selected item to the third position
          val idx =  teamHubItems.indexOfFirst { it.isSelected }
          if (idx != -1) teamHubItems.add(2, teamHubItems.removeAt(idx))
        }

        teamHubItems
      }

      viewModel = AssigneesListViewModel(teamUsers, contactItems)
      viewModel
    }).take(1).subscribe(dataSubject::onNext, dataSubject::onError)
  }

  fun assignTo(userId: Long) {
    // An id of 0 matches the unassigned entry and is sent without a user id.
    if (userId == 0L) {
      model.updateTaskAssignee(taskId)
    } else {
      model.scheduleAssigneeUpdate(taskId, userId)
    }
  }

  fun submitQuery(query: String): Boolean {
    // Returns false when the BehaviorProcessor cannot deliver the query because a subscriber has
    // not requested more items.
    return querySubject.offer(query)
  }

  /**
   * Pairs the query with the contacts so that switchMap can destructure them.
   */
  private object QueryContactsCombiner : BiFunction<String, List<User>, Pair<String, List<User>>> {
    override fun apply(query: String, contacts: List<User>): Pair<String, List<User>> =
        query to contacts
  }

  class AssigneeSorter {
    class SelfFirstComparator : Comparator<User> {
      override fun compare(o1: User, o2: User): Int {
        // The arguments are reversed, so a user whose isSelf is true sorts before the others,
        // because true compares greater than false.
        return compareValues<Boolean>(o2.isSelf, o1.isSelf);
      }
    }

    class FullNameComparator : Comparator<User> {
      override fun compare(o1: User, o2: User): Int {
        return compareValues<String>(o1.fullName, o2.fullName);
      }
    }

    class NameTieBreakComparator: Comparator<User> {
      private val primary : Comparator<User>
      constructor(primary: Comparator<User>) {
        this.primary = primary
      }

      override fun compare(o1: User, o2: User): Int {
        val result = primary.compare(o1, o2)
        if (result == 0) {
          // Users the primary comparator treats as equal are ordered by full name.
          return compareValues(o1.fullName, o2.fullName);
        }
        return result
      }
    }
  }

}
