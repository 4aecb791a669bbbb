/*
 * Collects a new task's tags, assignee, due date and duration, then submits the task through the
 * repository. Tag ids and the user id go into processors, and loadTeamAndUsers switch-maps them
 * into repository lookups whose results fill hubsSubject and usersSubject. subscribe forwards
 * those results to the view. The team found among the tags sets groupId and can clear the selected
 * user, and createTask reads the latest processor values.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.actions.creation.TaskCreationView
import com.instacart.library.truetime.TrueTime
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber
import java.util.Date

class TaskCreationPresenter(model: ChatRepository)
  : BasePresenter<TaskCreationView>(model) {

  private val hubsSubject = BehaviorProcessor.create<List<Tag>>()
  private val usersSubject = BehaviorProcessor.create<List<User>>()
  private val hubIdsSubject = BehaviorProcessor.create<List<Long>>()
  private val userIdsSubject = BehaviorProcessor.create<Long>()
  private val durationSubject = BehaviorProcessor.create<Int>()
  private val dueDateProcessor = BehaviorProcessor.create<Date>()

  private var groupId = 0L
  private var teamId = 0L
  private var teamName: String? = null
  private var selectedUserId = 0L

  override fun subscribe() {
    viewSubscriptions += hubsSubject.subscribe({
      // The first tag marked as a team wins; with none, teamId and groupId become 0 and teamName
      // becomes empty.
      val team = it.firstOrNull { it.isTeam }
      teamId = team?.id ?: 0L
      groupId = team?.defaultGroupId ?: 0L
      teamName = team?.name ?: ""
      // Drop the selected user when they are not a member of the team's default group
      if (groupId != 0L) {
        val users = model.getUsers(groupId)
        // Emitting 0 makes the user lookup yield an empty list, which leaves the view's assignee
        // unchanged.
        if (users.map { it.id }.contains(selectedUserId).not()) {
          selectedUserId = 0L
          userIdsSubject.offer(selectedUserId)
        }
      }
      view?.setTags(it)
    }, Timber::e)

    viewSubscriptions += usersSubject.subscribe({
      it.firstOrNull()?.let { user -> view?.setAssignee(user) }
    }, Timber::e)

    viewSubscriptions += dueDateProcessor.subscribe({
      view?.setDueDate(it)
    }, Timber::e)
  }

  fun getTeamId() = teamId

  fun getSelectedUserId() = selectedUserId

  /**
   * Only stores the id; unlike selectUser, it triggers no user lookup.
   */
  fun setSelectedUserId(id: Long) {
    selectedUserId = id
  }

  fun setTeamId(id: Long) {
    teamId = id
  }

  /**
   * Returns Date(0) until a due date is offered.
   */
  fun getDueDate() = dueDateProcessor.value ?: Date(0)

  fun getHubIds() = hubIdsSubject.value?.toLongArray() ?: longArrayOf()

  /**
   * Falls back to 10 * 60 = 600 until a duration is offered.
   */
  fun getDuration() = durationSubject.value ?: 10 * 60

  /**
   * Must run before hubsSubject or usersSubject receive anything. switchMap drops the previous
   * lookup when a new id arrives, and a lookup error terminates the target processor.
   */
  fun loadTeamAndUsers() {
    subscriptions += userIdsSubject
        .switchMap {
          // Id 0 means no assignee and skips the repository call.
          if (it == 0L) Flowable.just(listOf())
          else model.getUsersByIds(arrayOf(it))
        }
        .subscribe(usersSubject::onNext, usersSubject::onError)

    subscriptions += hubIdsSubject
        .switchMap { model.getTagsByIds2(it.toTypedArray()) }
        .subscribe(hubsSubject::onNext, hubsSubject::onError)
  }

  fun hasTaskPermission(): Boolean {
    return !model.isFlagSet(16)
  }

  fun grantTaskPermission() {
    model.trimCache(16)
  }

  fun createTask(text: String) {
    val hubIds = hubIdsSubject.value ?: listOf()
    val dueDate = getDueDate()
    // A zero due date means the task has no due date
    viewSubscriptions += model.createTaskAsync(text, null, null, hubIds,
        if (dueDate != Date(0)) dueDate else null, selectedUserId, getDuration())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          view?.close()
        }, this::onErrorAction)
  }

  fun setHubIds(hubIds: List<Long>) {
    hubIdsSubject.offer(hubIds)
  }

  fun setDueDateAndDuration(dueDate: Date, duration: Int) {
    // A due date already past according to TrueTime resets the view and keeps the earlier date and
    // duration; Date(0) always passes.
    if (dueDate != Date(0) && dueDate < TrueTime.now()) {
      view?.reset()
    } else {
      dueDateProcessor.offer(dueDate)
      durationSubject.offer(duration)
    }
  }

  fun selectUser(id: Long) {
    selectedUserId = id
    userIdsSubject.offer(id)
  }
}
