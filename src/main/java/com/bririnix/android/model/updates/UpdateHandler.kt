/*
 * Applies update lists to the local store through ChatRepository, LocalDataStore, EventBus and the
 * notification manager. processUpdates takes a sequenced batch and sorts its message, history and
 * chat updates into per-type lists. applyBatchedUpdates prunes those lists when processUpdates is
 * called. processUpdates then returns one Completable that writes each list in a fixed order and
 * afterwards refreshes notifications. handleUpdates takes the other kinds and runs each one,
 * blocking, through applyUpdate, which picks a small helper by type.
 */
package com.bririnix.android.model.updates

import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateActionCreated
import com.bririnix.android.data.UpdateActionDeleted
import com.bririnix.android.data.UpdateActionUpdated
import com.bririnix.android.data.UpdateActionsMoved
import com.bririnix.android.data.UpdateChatDeleted
import com.bririnix.android.data.UpdateChatFlags
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateEventAction
import com.bririnix.android.data.UpdateEventId
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.data.UpdateEventSent
import com.bririnix.android.data.UpdateEventsDeleted
import com.bririnix.android.data.UpdateGroupInfo
import com.bririnix.android.data.UpdateGroupRoles
import com.bririnix.android.data.UpdateHistoryDeleted
import com.bririnix.android.data.UpdateHistoryRead
import com.bririnix.android.data.UpdateMessageDraft
import com.bririnix.android.data.UpdateNotifySettings
import com.bririnix.android.data.UpdatePeerTags
import com.bririnix.android.data.UpdateTagsList
import com.bririnix.android.data.UpdateTagsMoved
import com.bririnix.android.data.UpdateTasksSort
import com.bririnix.android.data.UpdateUserBlocked
import com.bririnix.android.data.UpdateUserPhoto
import com.bririnix.android.data.UpdateUserSettings
import com.bririnix.android.data.UpdateUserStatus
import com.bririnix.android.data.UpdateUsername
import com.bririnix.android.data.UpdateWebPage
import com.bririnix.android.data.UpdateWithUseq
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.bririnix.android.model.store.LocalDataStore
import com.bririnix.android.model.updates.exceptions.UpdateChatDeletedException
import com.bririnix.android.model.updates.exceptions.UpdateEventEditedException
import com.bririnix.android.model.updates.exceptions.UpdateEventNewException
import com.bririnix.android.model.updates.exceptions.UpdateEventsDeletedException
import com.bririnix.android.model.updates.exceptions.UpdateEventsSentException
import com.bririnix.android.model.updates.exceptions.UpdateHistoryDeletedException
import com.bririnix.android.model.updates.exceptions.UpdateHistoryReadException
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Keeps nothing between calls besides its four collaborators; all per-batch lists and flags are
 * locals of processUpdates.
 */
class UpdateHandler(private val model: ChatRepository,
                    private val dataBase: LocalDataStore,
                    private val eventBus: EventBus,
                    private val notificationManager: BriefNotificationManager)
{

    /**
     * The fromAction wrappers here and below do nothing until processUpdates' chain subscribes to
     * them. An exception from the store call becomes that Completable's error, which
     * processUpdates then wraps.
     */
    private fun editEvents(updates: List<UpdateEventEdited>): Completable{
        return Completable.fromAction { dataBase.applyEditedEvents(updates) }
    }

    /**
     * Unlike its neighbours, this returns the repository's Completable as is, so when the saving
     * starts is up to saveUpdateEvents.
     */
    private fun newEvents(updates: List<UpdateEventNew>): Completable{
        return model.saveUpdateEvents(updates)
    }

    private fun sentEvents(updates: List<UpdateEventSent>): Completable{
        return Completable.fromAction { dataBase.applySentEvents(updates)
        }
    }

    private fun deleteEvents(updates: List<UpdateEventsDeleted>): Completable{
        return Completable.fromAction { model.processDeletedEvents(updates)     }

    }

    private fun deleteHistory(updates: List<UpdateHistoryDeleted>): Completable{
        return Completable.fromAction { dataBase.applyDeletedHistory(updates)   }
    }

    private fun readHistory(updates: List<UpdateHistoryRead>): Completable{
       return Completable.fromAction {  dataBase.applyReadUpdates(updates) }
    }

    private fun deleteChats(updates: List<UpdateChatDeleted>): Completable{
        return  Completable.fromAction {  dataBase.removeDeletedChats(updates     ) }
    }

    /**
     * Returns the Completable for one batch; update types not matched below are skipped here. For
     * an empty list, each write still runs with an empty list and no notification refresh follows.
     */
    fun processUpdates(updates: List<UpdateWithUseq>): Completable {
        val newEventsUpdates: MutableList<UpdateEventNew> = mutableListOf()
        val eventsSent: MutableList<UpdateEventSent> = mutableListOf()
        val eventsEdited: MutableList<UpdateEventEdited> = mutableListOf()
        val eventsDeleted: MutableList<UpdateEventsDeleted> = mutableListOf()
        val historyRead: MutableList<UpdateHistoryRead> = mutableListOf()
        val historyDeleted: MutableList<UpdateHistoryDeleted> = mutableListOf()
        val chatDeleted: MutableList<UpdateChatDeleted> = mutableListOf()
        // Set while sorting and read only after the whole chain completes; it selects the
        // updateNotifications(true) call.
        val shouldNotify: AtomicBoolean = AtomicBoolean(false)

        updates.forEach {
            // Edits, event deletions, history deletions and reads by the own user (readerId equal
            // to dataBase.selfId) set shouldNotify. Reads by others, sent events and chat
            // deletions do not set it. New events are covered by their own check after completion.
            when(it){
                is UpdateEventNew -> newEventsUpdates.add(it)
                is UpdateEventEdited -> { shouldNotify.set(true); eventsEdited.add(it) }
                is UpdateEventSent -> eventsSent.add(it)
                is UpdateEventsDeleted -> { shouldNotify.set(true);eventsDeleted.add(it) }
                is UpdateHistoryRead -> { historyRead.add(it); if(it.readerId == dataBase.selfId){ shouldNotify.set(true) } }
                is UpdateHistoryDeleted -> {shouldNotify.set(true); historyDeleted.add(it)}
                is UpdateChatDeleted -> chatDeleted.add(it)
                else -> {}
            }
        }
        // Prunes the lists in place before the chain below is built, so each write sees only the
        // updates that survive. eventsDeleted is not passed in. shouldNotify was set before
        // pruning, so it stays true even when the updates that set it are dropped.
        applyBatchedUpdates(
            chatDeleted,
            newEventsUpdates,
            eventsSent,
            eventsEdited,
            historyRead,
            historyDeleted
        )

        // concat subscribes each step only after the previous one completes, in this order: chats,
        // history deletions, new events, sent events, edited events, deleted events, reads. The
        // first failure ends the chain. For example, if deleteHistory fails, no new events are
        // saved and the error is an UpdateHistoryDeletedException holding that list and the cause.
        return Completable.concat(listOf(
            deleteChats(chatDeleted).onErrorResumeNext { Completable.error(UpdateChatDeletedException(chatDeleted, it)) },
            deleteHistory(historyDeleted).onErrorResumeNext{ Completable.error(UpdateHistoryDeletedException(historyDeleted, it))},
            newEvents(newEventsUpdates).onErrorResumeNext { Completable.error(UpdateEventNewException(newEventsUpdates, it)) },
            sentEvents(eventsSent).onErrorResumeNext { Completable.error(UpdateEventsSentException(eventsSent, it)) },
            editEvents(eventsEdited).onErrorResumeNext { Completable.error(UpdateEventEditedException(eventsEdited, it)) },
            deleteEvents(eventsDeleted).onErrorResumeNext { Completable.error(UpdateEventsDeletedException(eventsDeleted, it)) },
            readHistory(historyRead).onErrorResumeNext { Completable.error(UpdateHistoryReadException(historyRead, it)) }
        )).doOnComplete {
            // Checks the pruned list. A batch with a new event and an edit calls
            // updateNotifications() once. A batch with only an edit calls
            // updateNotifications(true). A batch with only another user's read calls neither. None
            // of this runs if the chain fails.
            if(newEventsUpdates.isNotEmpty()) {
                notificationManager.updateNotifications()
            } else if(shouldNotify.get()){
                notificationManager.updateNotifications(true)
            }
        }
    }


    /**
     * Picks the helper by runtime type; the first matching branch wins and unlisted types fall
     * through to the empty else. handleUpdates calls this once per update.
     */
    private fun applyUpdate(update: Update) {
        when (update) {
            is UpdateActionCreated -> applyActionCreated(update)
            is UpdateActionDeleted -> applyActionDeleted(update)
            is UpdateActionsMoved -> applyActionsMoved(update)
            is UpdateActionUpdated -> applyActionUpdated(update)
            is UpdateEventAction -> applyEventAction(update)
            // Comes before the event itself: the event sent from here takes its server id, so its copy replaces it.
            is UpdateEventId -> dataBase.updateEventId(update.randomId, update.id)
            is UpdateUserStatus -> applyUserStatus(update)
            is UpdateUserPhoto -> applyUserPhoto(update)
            is UpdateUsername -> applyUsername(update)
            is UpdateUserBlocked -> applyUserBlocked(update)
            is UpdateUserSettings -> applyUserSettings()
            is UpdateContacts -> applyContacts(update)
            is UpdateNotifySettings -> applyNotifySettings(update)
            is UpdateMessageDraft -> applyMessageDraft(update)
            is UpdateGroupRoles -> applyGroupRoles(update)
            is UpdateGroupInfo -> applyGroupInfo(update)
            is UpdatePeerTags -> applyPeerTags(update)
            is UpdateTagsList -> applyTagsList(update)
            is UpdateTagsMoved -> applyTagsMoved(update)
            is UpdateWebPage -> applyWebPage(update)
            is UpdateChatFlags -> applyChatFlags(update)
            is UpdateTasksSort -> applyTasksSort(update)
            else -> {}
        }
    }

    private fun applyGroupInfo(info: UpdateGroupInfo) {
        // The update names only the group: its info (members, roles) is fetched again.
        model.refreshGroups(setOf(info.groupId))
    }

    private fun applyPeerTags(tags: UpdatePeerTags) {

    }

    private fun applyUserBlocked(blocked: UpdateUserBlocked) {
        dataBase.setUserFlag(blocked.userId, blocked.blocked)
    }

    /**
     * Does not read the update; any settings change re-runs model.initColdStart.
     */
    private fun applyUserSettings(){
        model.initColdStart()
    }

    private fun applyUsername(username: UpdateUsername){
        dataBase.updateUsername(username)
    }

    private fun applyUserPhoto(photo: UpdateUserPhoto){
        dataBase.updateUserPhoto(photo)
    }

    private fun applyActionCreated(created: UpdateActionCreated) {
        val task = created.task
        model.attachGroup(task)
        model.saveTask(task)
    }

    /**
     * Removes the chat with the action's id, then refreshes notifications with true, the same call
     * processUpdates makes for deletions and edits.
     */
    private fun applyActionDeleted(deleted: UpdateActionDeleted) {
        dataBase.deleteChat(deleted.id)
        notificationManager.updateNotifications(true)
    }

    private fun applyActionsMoved(moved: UpdateActionsMoved){
        model.applyActionsMoved(moved)
    }

    /**
     * The checklist save runs in a GlobalScope coroutine. launch returns at once, so handleUpdates
     * does not wait for the save, and an exception thrown there does not reach its error result.
     */
    private fun applyActionUpdated(updated: UpdateActionUpdated) {
        val task = updated.task
        model.attachGroup(task)
        GlobalScope.launch { model.saveTaskChecklist(task) }
    }

    /**
     * Hands the update itself to EventBus subscribers before recording the acting user as online.
     */
    private fun applyEventAction(action: UpdateEventAction) {
        eventBus.post(action)
        dataBase.markUserOnline(action.userId)
    }

    /**
     * Copies the update's id onto the status object before saving, so the stored status carries
     * that id.
     */
    private fun applyUserStatus(status: UpdateUserStatus) {
        val st = status.status
        st.id = status.id
        dataBase.saveUserStatus(st)
    }

    private fun applyContacts(contacts: UpdateContacts) {
        dataBase.updateContacts(contacts)
    }

    private fun applyNotifySettings(settings: UpdateNotifySettings) {
        dataBase.setPeerNotifyMode(settings.peer.peerId, settings.peer.type, settings.notifyMode)
    }

    private fun applyMessageDraft(draft: UpdateMessageDraft) {
        model.sendDraft(draft.peer, draft.draft)
    }

    private fun applyGroupRoles(roles: UpdateGroupRoles) {
        model.updateGroupRoles(roles.groupId, roles.roles)
    }

    private fun applyTagsList(list: UpdateTagsList) {
        dataBase.saveTags(list.tags)
    }

    private fun applyTagsMoved(moved: UpdateTagsMoved) {
        model.applyTagsMoved(moved)
    }

    private fun applyWebPage(page: UpdateWebPage){
        dataBase.saveWebPageUpdate(page)
    }

    private fun applyChatFlags(flags: UpdateChatFlags) {
        dataBase.updateChatFlags(flags)
    }

    private fun applyTasksSort(sort: UpdateTasksSort) {
        model.saveTasksSort(sort.hubId, sort.sort)
    }

    /**
     * Applies each update in list order and blocks until all are done. fromAction without a
     * scheduler runs on the subscribing thread. The actions therefore run one after another on the
     * caller's thread, and the availableProcessors() concurrency limit does not make them
     * parallel.
     */
    fun handleUpdates(updates: List<Update>) {
        // delayErrors is true, so an exception from one update does not stop the rest, and the
        // errors are reported once after the last update. blockingGet returns that error, or null
        // when every update succeeded.
        val error = Flowable
            .fromIterable(updates)
            .flatMapCompletable({ u ->
                Completable
                    .fromAction { applyUpdate(u) }
            }, true, Runtime.getRuntime().availableProcessors())
            .blockingGet()
        // Errors are only logged, not rethrown, so the caller gets no sign that an update failed.
        if (error != null) {
            Timber.e(error)
        }
    }

    /**
     * Drops batched updates made obsolete by a later chat or history deletion of the same peer,
     * and read updates superseded by a later read of the same peer and reader.
     * Each history deletion gets the time of the latest new or sent event preceding it.
     */
    fun applyBatchedUpdates(deletedChatsUpdates: MutableList<UpdateChatDeleted>, newEventUpdates: MutableList<UpdateEventNew>, sentEventUpdates: MutableList<UpdateEventSent>, editedEventUpdates: MutableList<UpdateEventEdited>, readHistoryUpdates: MutableList<UpdateHistoryRead>, deletedHistoryUpdates: MutableList<UpdateHistoryDeleted>){
        // Example: for a chat deletion with useq 10 on peer P, P's updates with useq below 10 are
        // dropped from all five lists, including earlier history deletions. P's updates with useq
        // 12 stay, since they came after the deletion.
        deletedChatsUpdates.forEach { del ->
            newEventUpdates.removeAll { uen -> uen.useq < del.useq && uen.event.peer == del.peer  }
            sentEventUpdates.removeAll { ues -> ues.useq < del.useq && ues.peer == del.peer }
            editedEventUpdates.removeAll { uee -> uee.useq < del.useq &&  uee.event.peer == del.peer }
            readHistoryUpdates.removeAll { uhr -> uhr.useq < del.useq && uhr.peer == del.peer }
            deletedHistoryUpdates.removeAll { uhd -> uhd.useq < del.useq && uhd.peer == del.peer }
        }
        deletedHistoryUpdates.forEach { del ->
            val maxNew = newEventUpdates.filter { uen -> uen.event.peer == del.peer }.lastOrNull{ uen -> uen.useq < del.useq }?.event?.sentAt?.time ?: -1
            val maxSent = sentEventUpdates.filter { ues -> ues.peer == del.peer }.lastOrNull { ues -> ues.useq < del.useq }?.sentAt?.time ?: -1

            // Example: P has new events at useq 3 (sentAt 1000) and 5 (sentAt 2000) and a sent
            // event at useq 4 (sentAt 1500). A history deletion at useq 6 gets time 2000, and all
            // three events are then dropped. With no earlier event, time becomes -1.
            del.time = maxOf(maxNew, maxSent)
            newEventUpdates.removeAll { uen -> uen.useq < del.useq && uen.event.peer == del.peer }
            sentEventUpdates.removeAll { ues -> ues.useq < del.useq && ues.peer == del.peer }
            editedEventUpdates.removeAll { uee -> uee.useq < del.useq &&  uee.event.peer == del.peer }
            readHistoryUpdates.removeAll { uhr -> uhr.useq < del.useq && uhr.peer == del.peer }
        }

        // Iterates a copy because removeAll changes the list, and changing a list while iterating
        // it directly throws ConcurrentModificationException. Example: reads at useq 2, 5 and 7
        // for the same peer and reader leave only 7.
        readHistoryUpdates.toList().forEach { ur ->
            readHistoryUpdates.removeAll { urr -> urr.useq < ur.useq && urr.peer == ur.peer && urr.readerId == ur.readerId }
        }

    }

}
