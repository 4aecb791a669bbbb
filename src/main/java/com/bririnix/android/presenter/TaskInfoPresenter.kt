/*
 * Presents one task's details screen and turns user actions into scheduled model updates.
 * subscribe(taskIdPair) joins the task, tags, groups, unread count and assignee into TaskInfo
 * values, maps each to a ContentState intent, and folds the intents into TaskInfoViewState through
 * viewStateReducer. The results go to stateProcessor, which the view-level subscribe() renders.
 * The checklist methods read the task from the latest state, rebuild its text and runs, and hand a
 * new TaskChecklist to the model. subscribe(taskIdPair) must run before any method that reads
 * taskIdPair.
 */
package com.bririnix.android.presenter

import android.net.Uri
import com.bririnix.android.byteCount
import com.bririnix.android.isManaged
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.PeerType
import com.bririnix.android.data.Run
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.actions.info.InfoView
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.MulticastProcessor
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import java.util.Optional

class TaskInfoPresenter(fileDownloadManager: FileActionController, private val fileUploadManager: FileTaskStarter, private val fileManager: MediaImporter, private val fileFlagsHolder: FileProgressTracker, private val reviewManager: ReviewManager, model: ChatRepository) : BasePresenter<InfoView>(model), AttachmentStore {
    /**
     * Set only by subscribe(taskIdPair); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskIdPair: Pair<String, Long>
    /**
     * Cached from the last valid emission in subscribe(taskIdPair), so getters below read it
     * without going through stateProcessor.
     */
    private var task: Task? = null

    /**
     * Null when there is no valid task or the chat or its mute flag is null; otherwise the inverse
     * of isMuted.
     */
    val isNotificationsEnabled get() = task?.takeIf { it.isValid }?.chat?.isMuted?.not()

    /**
     * Holds the task's groupId, not its own id; handleFileAction and updateRole pass it on as
     * such.
     */
    private var taskId: Long = 0

    /**
     * Id of the first team tag among the task's tags, or 0 when it has none.
     */
    var teamTagId = 0L

    /**
     * Teardown runs before the model call; deleteTask uses the same order.
     */
    fun archiveTask() {
        clearSubscriptions()
        view?.onAddPressed()
        detachView()
        model.leaveTask(taskIdPair.first)
    }

    private val fileTransferController: FileFacade = FileFacade(fileManager, fileDownloadManager, fileUploadManager, model)
    private val taskGroupPolicy = GroupMemberMapper(model, userId)
    val isEditable: Boolean? get() = true

    fun handleFileAction(option: Int) {
        val state = stateProcessor.value

        // Returns when no state exists yet or a load is in progress; the scan seed sets isLoading,
        // so this also returns before content arrives.
        if (state?.isLoading != false) {
            return
        }

        // This copy goes straight to stateProcessor, outside the scan, so the reducer's next
        // output replaces it. An option other than 0 or 1 still sets the flag but starts nothing.
        stateProcessor.onNext(state.copy(isShareForAllLoading = true))

        when (option) {
            0 -> model.shareGroup(taskId)
            1 -> model.scheduleGroupUnshare(taskId)
        }
    }

    /**
     * defer gives each subscriber its own AtomicBoolean, so the group check runs once per
     * subscription rather than once per presenter.
     */
    private fun loadGroupInfo(f: Flowable<TaskInfo>): Flowable<TaskInfo> = Flowable.defer {
        val mFirst = AtomicBoolean(true)
        // On the first item only, ask for the task's group when it is not loaded yet
        f.doOnNext {
            if (mFirst.compareAndSet(true, false)) {
                val groupId = it.task.groupId
                val groupIds = it.groupInfos.map {
                    it.id
                }
                if (!groupIds.contains(groupId)) {
                    model.refreshGroups(setOf(groupId))
                }
            }
        }
    }

    private val stateProcessor: BehaviorProcessor<TaskInfoViewState> = BehaviorProcessor.create<TaskInfoViewState>()

    private val intentProcessor: BehaviorProcessor<TaskInfoIntent> = BehaviorProcessor.create<TaskInfoIntent>()

    /**
     * ContentState is dropped while isEditingTitle is true, so incoming data cannot overwrite a
     * title being edited. EmptyState sets the flag and ErrorState clears it, which lets content
     * through again.
     */
    private fun viewStateReducer(y: TaskInfoViewState, r: TaskInfoIntent) = when (r) {
        TaskInfoIntent.LoadingState -> TaskInfoViewState(true, true)
        is TaskInfoIntent.ContentState -> if (y.isEditingTitle) y else r.state
        TaskInfoIntent.EmptyState -> y.copy(isEditingTitle = true)
        TaskInfoIntent.ErrorState -> y.copy(isEditingTitle = false)
    }

    /**
     * startUnbounded lets the processor accept onNext calls before any subscriber arrives.
     */
    private val uriProcessor: MulticastProcessor<Uri> = MulticastProcessor.create<Uri>().apply { startUnbounded() }

    fun requestClose() {
        intentProcessor.onNext(TaskInfoIntent.EmptyState)
    }

    override fun subscribe() {
        viewSubscriptions += stateProcessor.subscribe({
            // The view treats any state with isValid false as closing, calling the same
            // onAddPressed used by archiveTask and deleteTask.
            if (!(it.isValid)) {
                view?.onAddPressed()
            } else {
                view?.showTaskInfo(it)
            }
        }, Timber::e)

        viewSubscriptions += fileFlagsHolder.observeChanges().subscribe({
            view?.updateForFileId(it)
        }, Timber::e)

        // Files are imported on the io scheduler, then attached to the task and uploaded. An error
        // from importMedia ends this stream and is only logged.
        viewSubscriptions += uriProcessor
                .observeOn(Schedulers.io())
                .flatMapSingle {
                    fileManager.importMedia("file", it)
                }
                .subscribe({
                    model.attachMedia(taskIdPair.first, it)
                    fileUploadManager.uploadFileToTask(it.mediaId)
                }, Timber::e)
    }

    fun clearUploadFlag() {
        model.trimCache(8)
    }

    fun updateRole(hubId: Long, currentRole: String) {
        taskGroupPolicy.toggleRole(taskId, hubId, currentRole)
    }

    fun setTaskDate(date: Date?, reminderOffset: Int) {
        model.scheduleDueDateUpdate(taskIdPair, date, reminderOffset)
    }

    override fun getPhotoUri(id: Long): Uri? {
        return fileTransferController.getPhotoUri(id)
    }

    override fun evictPhoto(id: Long) = fileTransferController.evictPhoto(id)

    override fun markViewed(id: Long) = fileTransferController.markViewed(id)

    fun setNotifyMode(notifyMode: NotifyMode) {
        // Uses the group id from the latest state; nothing is sent when there is no state or task.
        val taskId = stateProcessor.value?.task?.groupId

        if (taskId != null) {
            model.updateNotifySettings(taskId, PeerType.GROUP, notifyMode)
        }
    }

    fun updateTitle(public: String) {
        // Clears the title-editing flag first. The update is scheduled only when the text differs
        // from the cached task's publicTitle.
        intentProcessor.onNext(TaskInfoIntent.ErrorState)
        task?.run {
            if (public != publicTitle) {
                model.scheduleTitleUpdate(taskIdPair, public)
            }
        }
    }

    override fun delete(id: Long) = fileTransferController.delete(id)

    override fun save(id: Long, uniquePeerId: String, peerType: Boolean) = fileTransferController.save(id, uniquePeerId, peerType)

    override fun exists(id: Long) = fileTransferController.exists(id)

    override fun refresh(id: Long) = fileTransferController.refresh(id)

    fun findMediaById(mediaId: Long) = task?.media?.find { it.mediaId == mediaId }

    fun setAssignee(assigneeId: Long) {
        // Sends the task's numeric id and a one-element set to the model's user-removal call.
        model.scheduleDeleteUsersFromTask(taskIdPair.second, setOf(assigneeId))
    }

    fun canUploadMedia() = !model.isFlagSet(8)

    fun reorderChecklistRuns(from: Int, to: Int) {
        val task = stateProcessor.value?.task
        val checklist = task?.checklist
        val runs = checklist?.runs
        val text = checklist?.text

        // Nothing to move when neither position is inside the list
        if (task == null || runs == null || text == null
            || from !in runs.indices && to !in runs.indices && from != to) {
            return
        }

        val fromBounded = from.coerceIn(0, runs.size - 1)
        val toBounded = to.coerceIn(0, runs.size - 1)

        // A negative index from getStartAndEndIndex means the run does not map onto the text, and
        // the move is abandoned.
        val (startFrom, endFrom) = Run.getStartAndEndIndex(text, runs[fromBounded])
        if (startFrom < 0 || endFrom < 0) {
            return
        }

        val mover = text.substring(startFrom, endFrom)

        val (startDest, endDest) = Run.getStartAndEndIndex(text, runs[toBounded])
        if (startDest < 0 || endDest < 0) {
            return
        }

        // Moving down cuts the span and reinserts it after the destination's end; moving up
        // inserts it before the destination's start. Equal indices rebuild the same text.
        val newText = if (startFrom < startDest) {
            buildString {
                append(text.substring(0, startFrom))
                append(text.substring(endFrom, endDest))
                append(mover)
                append(text.substring(endDest))
            }
        } else {
            buildString {
                append(text.substring(0, startDest))
                append(mover)
                append(text.substring(startDest, startFrom))
                append(text.substring(endFrom))
            }
        }

        // The offsets of the Run objects in the current state are changed in place. For lengths
        // 3,4,5 at offsets 0,3,7, moving 0 to 2 gives run1=0 and run2=3, then run0=3+5=8. Moving 2
        // to 0 gives run2=0, run0=5, run1=8.
        if (fromBounded < toBounded) {
            for (i in fromBounded + 1..toBounded) {
                runs[i].offset -= runs[fromBounded].length
            }
            runs[fromBounded].offset = runs[toBounded].offset + runs[toBounded].length
        } else {
            runs[fromBounded].offset = runs[toBounded].offset
            for (i in toBounded until fromBounded) {
                runs[i].offset += runs[fromBounded].length
            }
        }

        // Sorting by the new offsets puts the runs in text order.
        model.scheduleChecklistUpdate(task.localId, TaskChecklist(task.id, newText, runs.sortedBy { it.offset }))
    }

    fun addChecklistItem(text: String) {
        val task = stateProcessor.value?.task
        if (task == null) {
            return
        }

        // Without a checklist the item starts an empty one.
        val checklist = task.checklist ?: TaskChecklist(task.id, "", emptyList())
        val lastItem = checklist.runs.lastOrNull()
        // The new run starts where the last one ends, so offset 8 with length 5 gives 13, or 0 for
        // an empty list.
        val nextOffset = lastItem?.let { it.offset + it.length } ?: 0
        val textLength = byteCount(text)

        // The text is appended with no separator; the run's length is counted in bytes and the
        // item starts undone.
        model.scheduleChecklistUpdate(task.localId, TaskChecklist(task.id, checklist.text + text, checklist.runs.toMutableList().apply { add(Run(nextOffset, textLength, "list_item_undone")) }))
    }

    fun removeChecklistItem(position: Int) {
        val task = stateProcessor.value?.task
        val checklist = task?.checklist
        val item = checklist?.runs?.getOrNull(position)

        if (task == null || checklist == null || item == null) {
            return
        }

        val (startIndex, endIndex) = Run.getStartAndEndIndex(checklist.text, item)

        if (startIndex < 0 || endIndex < 0) {
            return
        }

        val newText = buildString {
            append(checklist.text.substring(0, startIndex))
            append(checklist.text.substring(endIndex))
        }

        // Later runs shift back by the removed run's length. These Run objects are changed in
        // place before the copied list drops the removed entry.
        for (i in position + 1 until checklist.runs.size) {
            checklist.runs[i].offset -= checklist.runs[position].length
        }

        model.scheduleChecklistUpdate(task.localId, TaskChecklist(task.id, newText, checklist.runs.toMutableList().apply { removeAt(position) }))
    }

    fun setChecklistItemText(runId: Int, text: String) {
        val task = stateProcessor.value?.task
        val checklist = task?.checklist
        val run = checklist?.runs?.getOrNull(runId)

        if (task == null || checklist == null || run == null) {
            return
        }

        val oldLength = run.length

        val (startIndex, endIndex) = Run.getStartAndEndIndex(checklist.text, run)

        if (startIndex < 0 || endIndex < 0) {
            return
        }

        val newText = buildString {
            append(checklist.text.substring(0, startIndex))
            append(text)
            append(checklist.text.substring(endIndex))
        }

        // The length is set before the loop, so the shift below uses new minus old: 4 bytes
        // replaced by 6 moves each later run forward by 2.
        checklist.runs[runId].length = byteCount(text)

        for (i in runId + 1 until checklist.runs.size) {
            checklist.runs[i].offset += checklist.runs[runId].length - oldLength
        }

        // The mutated runs list from the current state is passed on as it is.
        model.scheduleChecklistUpdate(task.localId, TaskChecklist(task.id, newText, checklist.runs))
    }

    fun setChecklistItemDone(runId: Int, isDone: Boolean) {
        val task = stateProcessor.value?.task
        val checklist = task?.checklist

        if (task == null || checklist == null) {
            return
        }

        // Only the type of the run at runId changes; the text and offsets stay the same.
        model.scheduleChecklistUpdate(task.localId, TaskChecklist(task.id, checklist.text, checklist.runs.apply { get(runId).type = if (isDone) "list_item_done" else "list_item_undone" }))
    }

    fun deleteTask() {
        clearSubscriptions()
        view?.onAddPressed()
        detachView()

        model.deleteAction(taskIdPair.first)
    }

    fun onFileSelected(uri: Uri) {
        uriProcessor.onNext(uri)
    }

    fun subscribe(taskIdPair: Pair<String, Long>) {
        this.taskIdPair = taskIdPair
        // share() lets the direct source and both switchMaps use one task subscription.
        val taskObservable = model.loadTaskDetails(taskIdPair).share()

        subscriptions += Flowable.combineLatest(
            taskObservable,
            model.observeTags(),
            model.getAllGroups(),
            taskObservable.switchMap {
                val peer = Peer.createPeer(it.groupId, PeerType.GROUP)
                model.getChat2(peer).map {
                    if (it.isValid) it.unreadCount else 0
                }
            }.startWith(0),
            taskObservable.switchMap {
                // An assigneeId of 0 means no assignee. The user is wrapped in Optional because
                // the stream cannot carry null.
                if (it.assigneeId != 0L) {
                    model.getUser(it.assigneeId).map {
                        Optional.ofNullable(it)
                    }
                } else {
                    Flowable.just(Optional.empty<User>())
                }
            },
            { action: Task, tags: List<Tag>, groupInfos: List<GroupInfo>, unreadCount: Int, assignee: Optional<User> ->
                TaskInfo(action, tags, groupInfos, unreadCount, assignee.orElse(null))
            }
        )
                .compose(this::loadGroupInfo)
                .map { (task, tags, groupInfos, unreadCount, assignee) ->
                    if (!task.isValid || !tags.isManaged || !groupInfos.isManaged) {
                        // A task that is not valid, or tags or groups that are not managed, yield
                        // a default view state and leave the cached fields unchanged.
                        TaskInfoIntent.ContentState(TaskInfoViewState())
                    } else {
                        this@TaskInfoPresenter.task = task

                        val hubList = tags.filter {
                            task.tagIdsArray.contains(it.id)
                        }

                        teamTagId = hubList.firstOrNull {
                            it.isTeam
                        }?.id ?: 0L

                        taskId = task.groupId

                        val groupInfo = groupInfos.find {
                            it.id == taskId
                        }?.let {
                            taskGroupPolicy.toHubInfo(it)
                        }

                        // True when the group is unknown, when amIAdmin is not false, or when
                        // isAllAdmins is set. For example, amIAdmin false with isAllAdmins true
                        // still gives true.
                        val isAdmin = groupInfo?.amIAdmin != false || groupInfo.isAllAdmins

                        TaskInfoIntent.ContentState(TaskInfoViewState(
                                isValid = true,
                                task = task,
                                hubList = hubList,
                                groupInfo = groupInfo,
                                amIAdmin = isAdmin,
                                unreadCount = unreadCount,
                                assignee = assignee
                        ))
                    }
                }
                .map { it as TaskInfoIntent }
                .bindTo(intentProcessor)

        // The scan emits its seed first, so the view sees a loading state at once. An error is
        // passed to stateProcessor and ends it.
        subscriptions += intentProcessor
                .scan(TaskInfoViewState(isValid = true, isLoading = true), this::viewStateReducer)
                .subscribe({ stateProcessor.onNext(it) }, stateProcessor::onError)
    }

    fun setTaskDone(isDone: Boolean) {
        if (isDone) {
            // The review request is triggered only when the task is marked done.
            reviewManager.evaluateRequest()
        }

        model.scheduleUpdateTask(taskIdPair.first, if (isDone) "done" else "active")
    }

    val dueDate get() = task?.takeIf { it.isValid }?.dueDate

    /**
     * Gives reminderOffset only for a valid task with a due date. Any null in the chain falls back
     * to 10.times(60), which is 600.
     */
    val reminderOffsetOrDefault get() = task?.takeIf { it.isValid }?.let {
        if (it.dueDate != null) {
            it.reminderOffset
        }  else {
            null
        }
    }?: 10.times(60)

    fun setGroupId(hubId: Long) {
        // Passes the task's string id and hubId to the model's attachment-deletion call.
        model.deleteTaskAttachment(taskIdPair.first, hubId)
    }

    val isDone get() = task?.takeIf { it.isValid }?.isDone

    val isShared get() = task?.takeIf { it.isValid }?.isShared
}
