package com.bririnix.android.model

import android.annotation.SuppressLint
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.TaskStatus
import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.AuthDataRepository
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.model.api.ApiManager
import com.bririnix.android.model.jobs.UpdateDueDateJob
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.model.jobs.UpdateTaskChecklistJob
import com.bririnix.android.model.jobs.UpdateTaskTitleJob
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.UpdateProcessor
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import k.a.a as Logger

@Suppress("TooManyFunctions", "LargeClass", "MagicNumber", "ComplexCondition")
@SuppressLint("CheckResult", "RxLeakedSubscription")
class Model(
        private val apiManager: ApiManager, //api
        private val dataBase: LocalDataStore,   //local db
        private val updateHandlerProvider: f.a<UpdateProcessor>,
        private val jobManagerProvider: f.a<BriefJobCreator>,
        private val tasksRepository: TasksDataRepository,
        private val authRepository: AuthDataRepository
    ) {

        suspend fun saveTaskChecklist(task: Task) {
        dataBase.insertTask(task)
        task.id.let {
            // A missing checklist is replaced by an empty one for the same task, so the repository
            // always receives a checklist.
            val checkList = task.checklist ?: TaskChecklist(task.id, "", listOf())
            tasksRepository.saveTaskChecklist(it, checkList)
        }
    }

    fun setTaskTags(taskId: String, tagIds: List<Long>) {
        dataBase.updateTaskTags(taskId, tagIds)
    }

    fun replaceLocalTask(localId: String, task: Task) {
        fun removeTagFromOrder(tagId: Long, taskId: Long) {
            // Blocks the calling thread until the order emits.
            val orderCandidate = tasksRepository.getTasksOrder(tagId).blockingFirst()
            // An order that is not ready is left untouched rather than saved partially.
            if (!orderCandidate.isReady) return
            val mutableOrder = orderCandidate.order.toMutableList()

            mutableOrder.remove(taskId)
            tasksRepository.saveTasksOrder(tagId, mutableOrder)
        }
        //Remove temp task from order
        dataBase.getTaskByLocalId(localId)?.apply {
            tagIdsArray.forEach { tagId ->
                removeTagFromOrder(tagId, id)
            }
            removeTagFromOrder(0, id) //Also remove from the order with id 0
        }

        // Tags are updated before the local record is replaced by the server task.
        updateTaskTags(task)
        dataBase.replaceTask(localId, task)
    }

    fun sendDraft(peer: Peer, draft: MessageDraft, isEdit: Boolean = false) {
        dataBase.saveDraft(peer, draft, isEdit)
    }

    fun setRole(chatId: Long, userId: Long, role: String) {
        dataBase.updateUserRole(chatId, userId, role)
    }

    fun getPeerId(chatId: Long, peerType: String): String {
        return dataBase.getChatName(chatId, peerType)
    }

    fun saveFile(file: FileBrief) {
        dataBase.saveFileBrief(file)
    }

    fun setPeerNotifications(peerId: String, enable: Boolean) {
        dataBase.setChatFlag(peerId, enable)
    }

    fun setPeerMedia(peerId: String, media: Media) {
        dataBase.saveMediaForPeer(peerId, media)
    }

    fun saveMedia(media: Media) {
        dataBase.saveMediaItem(media)
    }

    fun saveTempEvent(eventToForward: TempFileEvent) {
        dataBase.forwardTempFileEvent(eventToForward)
    }

    fun setSyncEnabled(enable: Boolean) {
        Schedulers.io().scheduleDirect {
            try {
                setStatusFor(enable)
                arrayOf(
                        apiManager.setFreezeMuted(authToken, enable),
                        Completable.fromAction(this::startColdStartAsync)

                ).run {
                    // Runs in order: the cold start begins only after the mute call completes. Any
                    // error is logged, and the status set above is not rolled back.
                    Completable.concatArray(*this).blockingAwait()
                }
            } catch (e: Exception) {
                Logger.a(e)
            }
        }
    }

    fun scheduleDueDateUpdate(taskIdPair: Pair<String, Long>, newDate: Date?, timeZone: Int) {
        (jobManagerProvider.get()
                .create(UpdateDueDateJob::class.java.canonicalName!!) as UpdateDueDateJob)
                .scheduleJob(taskIdPair, newDate, timeZone)
    }

    fun setDueDate(localTaskId: String, date: Date?) {
        dataBase.updateTaskDate(localTaskId, date)
    }

    fun updateTaskDueDate(taskId: Long, date: Date?, timeZone: Int): Single<Update> {
        return tasksRepository.tasksUpdateDueDate(authToken, taskId, date, timeZone)
    }

    fun setLoadingState(loadingMap: Map<Long, Int>) {
        dataBase.saveLoadingMap(loadingMap)
    }

    fun isDateAllowed(date: Date): Boolean {
        return dataBase.wasDateShown(date)
    }

    fun scheduleTitleUpdate(taskIdPair: Pair<String, Long>, publicTitle: String) {
        (jobManagerProvider.get()
                .create(UpdateTaskTitleJob::class.java.canonicalName!!) as UpdateTaskTitleJob)
                .scheduleJob(taskIdPair.first, publicTitle)
    }

    suspend fun loadBlockedUsers() {
        var isEnd = false
        var offset = 0
        val limit = 20
        // Pages through the list 20 at a time. For example, 45 blocked users take three calls (20,
        // 20, 5). If the total is an exact multiple of 20, one extra call returns an empty page. A
        // failing call stops the loop, and pages saved before it stay saved.
        while (!isEnd) {
            val result = requestBlockedUsers(offset, limit)
            isEnd = result.second
            offset += limit
            dataBase.saveUsers(result.first)
        }
    }

    suspend fun requestBlockedUsers(offset: Int = 0, limit: Int = 20): Pair<List<User>, Boolean> {
        // Each returned user is flagged as blocked before saving, so stored users carry that flag.
        val blockedUsers = apiManager.usersBlockedList(authToken, offset, limit).onEach { it.flags.blocked = true }
        // A page shorter than the limit marks the end of the list.
        return Pair(blockedUsers, blockedUsers.size < limit)
    }

    fun blockUser(userId: Long, isBlocked: Boolean): Completable {
        return apiManager.usersBlock(authToken, userId, isBlocked)
                .doOnComplete {
                    // The local blocked state changes only after the server call completes.
                    dataBase.setUserBlocked(userId, isBlocked)
                }
    }

    fun getUsersByIds(userIds: List<Long>): Single<List<User>> {
        return Flowable.fromIterable(userIds)
                .flatMap { getChatFromDb(it).toFlowable() }
                .toList()
                .doOnSuccess { processChatList(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * If the stored version is already current, only a sync runs. Otherwise the new version is
     * stored, and a cold start happens only once per coldstart threshold. Every other case falls
     * back to a sync.
     */
    fun checkAppVersion(appVersion: Int = 100070, versionName: String = "100.7", appVersionWithColdStart: Int = 100700) {
        if (dataBase.lastVersion >= appVersion) syncUpdates()
        else {
            dataBase.lastVersion = appVersion
            dataBase.saveAppVersion(false, versionName)
            if (dataBase.lastVersionWithColdStart < appVersionWithColdStart) {
                startColdStartAsync()
                // Stored right after the async start is kicked off, so a failed cold start is not
                // retried by this check.
                dataBase.lastVersionWithColdStart = appVersionWithColdStart
            } else syncUpdates()
        }
    }

    fun scheduleChecklistUpdate(localId: String, checklist: TaskChecklist) {
        (jobManagerProvider.get()
                .create(UpdateTaskChecklistJob::class.java.canonicalName!!) as UpdateTaskChecklistJob)
                .scheduleJob(localId, checklist)
    }

    suspend fun saveChecklist(localTaskId: String, list: TaskChecklist) {
        val task = getTaskByLocalId(localTaskId)
        // If no task matches the local id, nothing is saved.
        task?.let {
            tasksRepository.saveTaskChecklist(task.id, list)
        }
    }

    fun updateTaskChecklist(taskId: Long, checklist: TaskChecklist): Single<UpdateContainer> {
        return tasksRepository.tasksUpdateCheckList(authToken, taskId, checklist)
    }

    fun switchTaskSort(tagId: Long, sort: Int): Single<Boolean> {
        return tasksRepository.tasksSwitchSort(authToken, sort, tagId )
    }

    private fun addTaskToOrders(taskId: Long, listIds: Array<Long?>) {
        (listIds + 0).forEach {
            it?.let { tagId ->
                val orderCandidate = getTasksOrder2(tagId).blockingFirst()
                if (orderCandidate.isReady && !orderCandidate.order.contains(taskId)) {
                    val mutableOrder = orderCandidate.order.toMutableList()

                    mutableOrder.add(0, taskId)
                    tasksRepository.saveTasksOrder(tagId, mutableOrder)
                }
            }
        }
    }

    fun scheduleAssigneeUpdate(taskId: String, newAssigneeId: Long) {
        (jobManagerProvider.get()
            .create(UpdateTaskAssigneeJob::class.java.canonicalName!!) as UpdateTaskAssigneeJob)
            .scheduleJob(taskId, newAssigneeId)
    }

    suspend fun getTaskStatuses2(tags: String): List<TaskStatus> {
        val statusIds = dataBase.getTaskStatusIds(tags)
        return tasksRepository.blockingGetTaskStatuses(statusIds)
    }

    /**
     * Read on every access. With no stored token the getter yields INVALID_TOKEN instead of null,
     * so API calls are still made with that value.
     */
    val authToken get() = authRepository.getAuthToken()?.token ?: INVALID_TOKEN

    companion object
}
