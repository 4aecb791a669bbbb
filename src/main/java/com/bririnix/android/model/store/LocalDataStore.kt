package com.bririnix.android.model.store

import android.content.SharedPreferences
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.data.Chat
import com.bririnix.android.data.ChatsList
import com.bririnix.android.data.Event
import com.bririnix.android.data.EventsList
import com.bririnix.android.data.FileBrief
import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.GroupInvite
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.MessageSlice
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Role
import com.bririnix.android.data.Sign
import com.bririnix.android.data.Size
import com.bririnix.android.data.Tag
import com.bririnix.android.data.TagId
import com.bririnix.android.data.Task
import com.bririnix.android.data.TasksList
import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.data.UpdateChatDeleted
import com.bririnix.android.data.UpdateChatFlags
import com.bririnix.android.data.UpdateContacts
import com.bririnix.android.data.UpdateEventEdited
import com.bririnix.android.data.UpdateEventSent
import com.bririnix.android.data.UpdateEventsDeleted
import com.bririnix.android.data.UpdateHistoryDeleted
import com.bririnix.android.data.UpdateHistoryRead
import com.bririnix.android.data.UpdateUserPhoto
import com.bririnix.android.data.UpdateUsername
import com.bririnix.android.data.UpdateWebPage
import com.bririnix.android.data.UpdatesState
import com.bririnix.android.data.User
import com.bririnix.android.data.UserId
import com.bririnix.android.data.UserInfo
import com.bririnix.android.data.UserStatus
import com.bririnix.android.data.tasks.TasksDataRepository
import com.bririnix.android.data.users.UsersDataRepository
import com.bririnix.android.model.jobs.ReadEventsJob
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import java.util.Date
import java.util.Optional
import java.util.concurrent.Callable

/**
 * The app's local store. Chats, events, users, groups, tags and tasks live in Realm; the session,
 * the load flags and a few settings live in SharedPreferences. Realm work goes through the Query,
 * Transaction, Filter, Updater and Saver helpers of this package.
 *
 * Every call opens its own Realm instance. Plain reads return unmanaged copies, so they can be used
 * after the instance is closed; flowables keep their instance open until they are disposed.
 */
class LocalDataStore(
    private val jobCreator: Lazy<BriefJobCreator>,
    private val preferences: SharedPreferences,
    private val moshi: Moshi,
    private val usersRepository: UsersDataRepository,
    private val tasksRepository: TasksDataRepository
) {

    // ---- Realm access ----

    private inline fun <T> read(block: (Realm) -> T): T = Realm.getDefaultInstance().use(block)

    private fun write(transaction: Realm.Transaction) {
        Realm.getDefaultInstance().use { it.executeTransaction(transaction) }
    }

    private fun write(block: (Realm) -> Unit) = write(RealmTransactionRunner(block))

    /**
     * The instance is opened on subscription and closed through RealmCloseAction on disposal.
     */
    private fun <T> observe(query: Function<Realm, Flowable<T>>): Flowable<T> =
        Flowable.using(Callable { Realm.getDefaultInstance() }, query, Consumer { realm -> RealmCloseAction(realm)() })

    private fun <T> Flowable<out List<T>>.asList(): Flowable<List<T>> = map { it }

    private fun eventsOf(realm: Realm, uniquePeerId: String): RealmQuery<Event> =
        realm.where<Event>().equalTo("peer.uniquePeerId", uniquePeerId)

    private fun chatOf(realm: Realm, uniquePeerId: String): Chat? =
        realm.where<Chat>().equalTo("peer.uniquePeerId", uniquePeerId).findFirst()

    /**
     * The chat whose peer has this id; chats are keyed by the peer's unique id.
     */
    private fun chatById(realm: Realm, chatId: Long): Chat? =
        realm.where<Chat>().equalTo("peer.peerId", chatId).findFirst()

    private fun taskOf(realm: Realm, localId: String): Task? =
        realm.where<Task>().equalTo("localId", localId).findFirst()

    // ---- Preferences ----

    private fun edit(block: SharedPreferences.Editor.() -> Unit) = preferences.edit().apply(block).apply()

    /**
     * Emits every change of a preference key while subscribed.
     */
    private fun preferenceChanges(): Flowable<SharedPreferencesChangeEvent> =
        Flowable.create({ emitter ->
            val listener = PreferenceChangeListener(emitter)
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }, BackpressureStrategy.BUFFER)

    private val loadingMapAdapter = moshi.adapter<Map<Long, Int>>(
        Types.newParameterizedType(Map::class.java, java.lang.Long::class.java, Integer::class.java))

    private val stateAdapter = moshi.adapter<Map<String, Long>>(
        Types.newParameterizedType(Map::class.java, String::class.java, java.lang.Long::class.java))

    // ---- Session ----

    val sid: String
        get() = preferences.getString(KEY_SID, "") ?: ""

    val selfId: Long
        get() = preferences.getLong(KEY_SELF_ID, 0L)

    val currentUserId: Long
        get() = selfId

    fun isLoggedIn(): Boolean = preferences.getBoolean(KEY_SIGNED_IN, false) && sid.isNotEmpty()

    fun setSignedIn(signedIn: Boolean) = edit { putBoolean(KEY_SIGNED_IN, signedIn) }

    /**
     * Stores the signed-in user and keeps the session id and the user's id.
     */
    fun saveSign(sign: Sign) {
        write(SignUserSaver(sign))
        edit {
            putString(KEY_SID, sign.sid)
            putLong(KEY_SELF_ID, sign.user!!.id)
        }
    }

    fun setPushToken(token: String) = edit { putString(KEY_PUSH_TOKEN, token) }

    fun getPushToken(): String = preferences.getString(KEY_PUSH_TOKEN, null) ?: ""

    // ---- Load flags ----

    val isContactsCleanStart: Boolean
        get() = preferences.getBoolean(KEY_CONTACTS_LOADED, false)

    fun setContactsCleanStart() = edit { putBoolean(KEY_CONTACTS_LOADED, true) }

    fun isContactsLoaded(): Boolean = isContactsCleanStart

    fun isChatsLoaded(): Boolean = preferences.getBoolean(KEY_CHATS_LOADED, false)

    fun setChatLoaded() = edit { putBoolean(KEY_CHATS_LOADED, true) }

    fun isActionsLoaded(): Boolean = preferences.getBoolean(KEY_ACTIONS_LOADED, false)

    fun setActionsLoaded() = edit { putBoolean(KEY_ACTIONS_LOADED, true) }

    fun isHubsLoaded(): Boolean = preferences.getBoolean(KEY_HUBS_LOADED, false)

    fun setHubsLoaded() = edit { putBoolean(KEY_HUBS_LOADED, true) }

    /**
     * True once chats, contacts, tasks and hubs have all been loaded and the own user is stored.
     */
    fun isLocalDataLoaded(): Boolean =
        isChatsLoaded() && isContactsLoaded() && isActionsLoaded() && isHubsLoaded() && hasSelfUser()

    fun isDataLoaded(): Boolean = isLocalDataLoaded()

    /**
     * Emits the current loaded state, then again whenever one of the load flags changes.
     */
    fun observeLoaded(): Flowable<Boolean> =
        preferenceChanges()
            .filter { it.key in LOAD_KEYS }
            .map { isLocalDataLoaded() }
            .startWith(Flowable.fromCallable { isLocalDataLoaded() })
            .distinctUntilChanged()

    /**
     * Drops every stored object and the load flags, so the next load starts from an empty store.
     * The session stays.
     */
    fun resetToColdStart() {
        write(RealmClearer)
        edit {
            LOAD_KEYS.forEach { remove(it) }
            remove(KEY_SYNCING)
        }
    }

    /**
     * Drops every stored object and everything this store keeps in the preferences.
     */
    fun clear() {
        write(RealmClearer)
        edit { STORE_KEYS.forEach { remove(it) } }
    }

    /**
     * Drops every stored object; the preferences stay.
     */
    fun clear2() = write(RealmClearer)

    // ---- Updates state and sync ----

    fun saveUpdatesState(state: UpdatesState) = write(UpdatesStateSaver(state))

    /**
     * The last saved state, or a new cold one when none is stored.
     */
    fun getUpdatesState(): UpdatesState = read { realm ->
        realm.where<UpdatesState>().findAll().lastOrNull()?.let { realm.copyFromRealm(it) }
    } ?: UpdatesState()

    /**
     * The updates state as JSON, for example {"useq":12,"updatedAt":1600000000000}.
     */
    fun getUpdateState(): String = getUpdatesState().let {
        stateAdapter.toJson(mapOf("useq" to it.useq, "updatedAt" to it.updatedAt))
    }

    fun isStateSaved(): Boolean = read { it.where<UpdatesState>().count() > 0 }

    fun isUpdateSequenceSet(): Boolean = !getUpdatesState().isCold

    fun getLastSyncTime(): Long = getUpdatesState().updatedAt

    fun isSyncing(): Boolean = preferences.getBoolean(KEY_SYNCING, false)

    fun setSyncCompleted(completed: Boolean) = edit { putBoolean(KEY_SYNCING, !completed) }

    /**
     * A cold state has no sequence to sync from, so it counts as up to date. Otherwise the sync is
     * marked as running until setSyncCompleted, and the stored state is returned to sync from.
     */
    fun getSyncState(): Pair<Boolean, UpdatesState> {
        val state = getUpdatesState()
        val upToDate = state.isCold
        if (!upToDate) edit { putBoolean(KEY_SYNCING, true) }
        return Pair(upToDate, state)
    }

    fun getMaxEventId(): Long = read { it.where<Event>().max("id")?.toLong() ?: 0L }

    // ---- App version, tutorial and settings ----

    var lastVersion: Int
        get() = preferences.getInt(KEY_LAST_VERSION, 0)
        set(value) = edit { putInt(KEY_LAST_VERSION, value) }

    var lastVersionWithColdStart: Int
        get() = preferences.getInt(KEY_LAST_VERSION_COLD_START, 0)
        set(value) = edit { putInt(KEY_LAST_VERSION_COLD_START, value) }

    fun saveAppVersion(coldStart: Boolean, versionName: String) = edit {
        putString(KEY_VERSION_NAME, versionName)
        putBoolean(KEY_VERSION_COLD_START, coldStart)
    }

    fun enableTutorialContext() = edit { putBoolean(KEY_TUTORIAL_CONTEXT, true) }

    fun disableTutorialContext() = edit { putBoolean(KEY_TUTORIAL_CONTEXT, false) }

    /**
     * Sets the given bits in the stored tutorial flags; bits already set stay set.
     */
    fun addTutorialFlags(flags: Int) = edit { putInt(KEY_TUTORIAL_FLAGS, preferences.getInt(KEY_TUTORIAL_FLAGS, 0) or flags) }

    fun setTutorialChecked() = edit { putBoolean(KEY_TUTORIAL_CHECKED, true) }

    fun isTutorialFlagSet(flag: Int): Boolean = preferences.getInt(KEY_TUTORIAL_FLAGS, 0) and flag != 0

    /**
     * The app-wide notify mode; NOTIFY_UNKNOWN until one is saved.
     */
    fun getNotifyMode(): NotifyMode =
        NotifyMode.values()[preferences.getInt(KEY_NOTIFY_MODE, NotifyMode.NOTIFY_UNKNOWN.ordinal)]

    fun setNotifyMode(notifyMode: NotifyMode) = edit { putInt(KEY_NOTIFY_MODE, notifyMode.ordinal) }

    /**
     * Emits the app-wide notify mode each time it is saved.
     */
    fun observeNotifyMode(): Observable<NotifyMode> =
        preferenceChanges().filter(NotifyModeSettingFilter).map { getNotifyMode() }.toObservable()

    fun setNotifyVibrate(enabled: Boolean) = edit { putBoolean(KEY_NOTIFY_VIBRATE, enabled) }

    fun setAutoSync(sync: Boolean) = edit { putBoolean(KEY_AUTO_SYNC, sync) }

    fun setOfflineMode(on: Boolean) = edit { putBoolean(KEY_OFFLINE_MODE, on) }

    fun isOfflineMode(): Boolean = preferences.getBoolean(KEY_OFFLINE_MODE, false)

    /**
     * Stores whether muted chats are frozen, in the user settings.
     */
    fun updatePreference(enabled: Boolean) = usersRepository.setFreezeMutedChats(enabled)

    fun saveReviewDialogDecision(counter: Int) = edit { putInt(KEY_REVIEW_DIALOG, counter) }

    fun setRegistrationDate(date: Long) = edit { putLong(KEY_REGISTRATION_DATE, date) }

    /**
     * -1 when no date is stored.
     */
    fun getRegistrationDate(): Long = preferences.getLong(KEY_REGISTRATION_DATE, -1L)

    /**
     * Adds date's local day to the days the app was seen on, which the weekly review rule counts.
     */
    fun setDateSeen(date: Date) = edit { putStringSet(KEY_DATE_SEEN, daysSeen() + date.startOfDay().time.toString()) }

    /**
     * True when the app was seen on date's local day.
     */
    fun wasDateShown(date: Date): Boolean = date.startOfDay().time.toString() in daysSeen()

    private fun daysSeen(): Set<String> = preferences.getStringSet(KEY_DATE_SEEN, null) ?: emptySet()

    fun saveLoadingMap(loadingMap: Map<Long, Int>) = edit { putString(KEY_LOADING_MAP, loadingMapAdapter.toJson(loadingMap)) }

    /**
     * The map saved by saveLoadingMap, empty when none is saved.
     */
    fun filesQueue(): Map<Long, Int> =
        preferences.getString(KEY_LOADING_MAP, null)?.let { loadingMapAdapter.fromJson(it) } ?: emptyMap()

    // ---- Users ----

    /**
     * Stores the users; a user already stored keeps its local notify mode.
     */
    fun saveUsers(users: List<User>) = write(UsersNotifyModeTransaction(users))

    fun saveUser(user: User) = saveUsers(listOf(user))

    fun saveUser(info: UserInfo) = saveUserInfo(info)

    fun saveUser2(user: User) = saveUser(user)

    /**
     * Stores the user with the notify mode and blocked state that came with it.
     */
    fun saveUserInfo(info: UserInfo) {
        val user = info.user
        user.setNotifyMode(info.notifyMode)
        user.flags?.isBlocked = info.isBlocked
        write(ListCopier(listOf(user)))
    }

    fun syncUser(info: UserInfo) = saveUserInfo(info)

    fun saveSelfUserSync(user: User) {
        write(ListCopier(listOf(user)))
        edit { putLong(KEY_SELF_ID, user.id) }
    }

    fun saveContact(user: User) {
        user.flags?.isContact = true
        saveUsers(listOf(user))
    }

    /**
     * The users stay stored but are no longer contacts.
     */
    fun deleteUsers(userIds: Array<Long>) {
        if (userIds.isNotEmpty()) write(UsersContactFlagClearer(userIds))
    }

    fun removeUsers(userIds: List<Long>) {
        if (userIds.isEmpty()) return
        write { realm -> realm.where<User>().oneOf("id", userIds.toTypedArray()).findAll().deleteAllFromRealm() }
    }

    fun getUser(id: Long): Flowable<User> = observe(UserByIdQuery(id))

    val selfUserFlowable: Flowable<User>
        get() = getUser(selfId)

    /**
     * A copy of the stored user, empty when none has this id.
     */
    fun findUser(id: Long): Optional<User> = read { realm ->
        Optional.ofNullable(realm.where<User>().equalTo("id", id).findFirst()).map(UserDetacher(realm))
    }

    fun getSelfUser(): User? = findUser(selfId).orElse(null)

    fun hasSelfUser(): Boolean = read { it.where<User>().equalTo("id", selfId).count() > 0 }

    fun getUsers(): Flowable<List<User>> =
        observe(Function { realm: Realm -> realm.where<User>().findAllAsync().asFlowable().filter(LoadedUsersFilter) }).asList()

    /**
     * The members of the group chatId.
     */
    fun getUsers(chatId: Long): List<User> = read { realm ->
        realm.where<GroupInfo>().equalTo("id", chatId).findFirst()?.users?.let { realm.copyFromRealm(it) } ?: emptyList()
    }

    /**
     * Verified contacts.
     */
    fun observeUsers(): Flowable<List<User>> = observe(ContactUserQuery).asList()

    /**
     * The members of the group chatId, again on each change of its info.
     */
    fun observeUsers(chatId: Long): Flowable<List<User>> = getGroupInfo(chatId).map { it.users.toList() }

    fun getContacts(): Flowable<List<User>> = observe(ContactsQuery).asList()

    fun observeUsersByIds(userIds: Array<Long>): Flowable<List<User>> =
        if (userIds.isEmpty()) Flowable.just(emptyList()) else observe(UsersByIdsQuery(userIds)).asList()

    fun getUsersByIds(userIds: Array<Long>): Flowable<List<User>> = observeUsersByIds(userIds)

    fun getBlockedUsers(): Flowable<List<User>> = observe(BlockedUsersQuery).asList()

    /**
     * The id of the user with this username, ignoring case, or -1 when none is stored.
     */
    fun getUserIdByUsername(username: String): Long = read {
        it.where<User>().equalTo("username", username, Case.INSENSITIVE).findFirst()?.id ?: -1L
    }

    /**
     * The ids that have no stored user.
     */
    fun getUserIdsForSet(userIds: Set<Long>): List<Long> = read { realm ->
        userIds.filter { realm.where<User>().equalTo("id", it).count() == 0L }
    }

    /**
     * The ids that have no stored group info.
     */
    fun getGroupIds(groupIds: Set<Long>): List<Long> = read { realm ->
        groupIds.filter { realm.where<GroupInfo>().equalTo("id", it).count() == 0L }
    }

    /**
     * The reply targets, as peer and event id, whose event is not stored.
     */
    fun getReplyIds(replyIds: Set<Pair<Peer, Long>>): List<Pair<Peer, Long>> = read { realm ->
        replyIds.filter { (peer, eventId) -> eventsOf(realm, peer.uniquePeerId).equalTo("id", eventId).count() == 0L }
    }

    fun setUserBlocked(userId: Long, isBlocked: Boolean) = write(UserBlockedUpdater(userId, isBlocked))

    fun setUserFlag(userId: Long, blocked: Boolean) = write(UserBlockedUpdater(userId, blocked))

    fun updateUsername(update: UpdateUsername) = write { realm ->
        realm.where<User>().equalTo("id", update.userId).findFirst()?.apply {
            setFirstName(update.firstName)
            setLastName(update.lastName)
            setUsername(update.username)
        }
    }

    fun updateUserPhoto(update: UpdateUserPhoto) = write(SetUserPhotoTransaction(update))

    fun saveUserStatus(status: UserStatus) = write(UserStatusSaver(status))

    fun updateUserStatuses(statuses: List<UserStatus>) = write { realm ->
        statuses.forEach { UserStatusSaver(it).execute(realm) }
    }

    /**
     * Marks the user online now; online statuses not renewed for 90 seconds go offline first.
     */
    fun markUserOnline(userId: Long) {
        write(OnlineStatusExpireTransaction)
        write(UserStatusSaver(UserStatus(userId, "online", Date())))
    }

    internal fun updateContacts(update: UpdateContacts) = write(ContactsUpdateTransaction(update))

    /**
     * Users tagged with tagId.
     */
    fun getTagUsers(tagId: Long): Flowable<List<User>> =
        observe(Function { realm: Realm ->
            realm.where<User>().equalTo("tagIds.id", tagId).findAllAsync().asFlowable().filter(UserLoadedFilter)
        }).asList()

    /**
     * The user of a user peer, or the members of a group peer.
     */
    fun getPeerIdsByType(peer: Peer): Set<Long> = when (peer.type) {
        "user" -> setOf(peer.peerId)
        else -> getUsers(peer.peerId).map { it.id }.toSet()
    }

    /**
     * The members of the task's group and its assignee.
     */
    fun getTaskMemberIds(localTaskId: String): Set<Long> {
        val task = getTaskByLocalId(localTaskId) ?: return emptySet()
        val members = getUsers(task.groupId).map { it.id }.toMutableSet()
        if (task.assigneeId != 0L) members.add(task.assigneeId)
        return members
    }

    /**
     * Sets the users of the event's service action.
     */
    fun saveUserIds(userIds: List<Long>, eventId: Long) = write { realm ->
        realm.where<Event>().equalTo("id", eventId).findFirst()?.action?.let { action ->
            action.userIds = RealmList<UserId>().apply { userIds.forEach { add(UserId(it)) } }
        }
    }

    /**
     * Sets the sender of the event with this unique id.
     */
    fun updateEventUser(uniqueId: String, user: User) = write(EventSenderTransaction(user, uniqueId))

    /**
     * Peers mapped to their stored notify mode; peers whose mode is unknown are left out.
     */
    fun getNotifyModes(peers: Set<Peer>): Map<Peer, NotifyMode> = read { realm ->
        peers.mapNotNull { peer ->
            val mode = when (peer.type) {
                "user" -> realm.where<User>().equalTo("id", peer.peerId).findFirst()?.notifyMode
                else -> realm.where<GroupInfo>().equalTo("id", peer.peerId).findFirst()?.notifyMode
            }
            if (mode == null || mode == NotifyMode.NOTIFY_UNKNOWN) null else peer to mode
        }.toMap()
    }

    // ---- Chats ----

    /**
     * Chats that belong to no task.
     */
    fun watchChats(): Flowable<List<Chat>> = observe(TaskChatQuery).asList()

    fun observeChats(): Flowable<List<Chat>> = watchChats()

    /**
     * All chats, unarchived before archived (as ChatListAdapter lays them out), newest activity
     * first within each. Task chats show only with showTasks and group chats only with showRooms;
     * user chats always show.
     */
    fun observeChats(showRooms: Boolean, showTasks: Boolean): Flowable<List<Chat>> =
        observe(Function { realm: Realm ->
            realm.where<Chat>().sort(arrayOf("flags.archived", "lastActivityDate"), arrayOf(Sort.ASCENDING, Sort.DESCENDING))
                .findAllAsync().asFlowable().filter(ChatLoadedPredicate)
        }).map { chats ->
            chats.filter {
                when {
                    it.task != null -> showTasks
                    it.group != null -> showRooms
                    else -> true
                }
            }
        }

    /**
     * Group and user chats tagged with tagId.
     */
    fun observeTagChats(tagId: Long): Flowable<List<Chat>> = observe(GroupUserChatQuery(tagId)).asList()

    fun observeChat(uniquePeerId: String): Flowable<Chat> =
        observe(Function { realm: Realm ->
            realm.where<Chat>().equalTo("peer.uniquePeerId", uniquePeerId).findFirstAsync().asFlowable<Chat>()
                .filter(LoadedChatObjectFilter)
        })

    fun getChat(uniquePeerId: String): Chat? = read { realm -> chatOf(realm, uniquePeerId)?.let { realm.copyFromRealm(it) } }

    /**
     * All chats, newest activity first.
     */
    fun getRecentChats(): List<Chat> = read { realm ->
        realm.copyFromRealm(realm.where<Chat>().sort("lastActivityDate", Sort.DESCENDING).findAll())
    }

    /**
     * The id of the chat with this peer, or -1 when none is stored.
     */
    fun getChatId(uniquePeerId: String): Long = read { chatOf(it, uniquePeerId)?.peerId } ?: -1L

    /**
     * The user's full name for a user peer, the group title otherwise; empty when not stored.
     */
    fun getChatName(chatId: Long, peerType: String): String = read { realm ->
        if (peerType == "user") realm.where<User>().equalTo("id", chatId).findFirst()?.fullName
        else realm.where<Group>().equalTo("id", chatId).findFirst()?.title
    } ?: ""

    /**
     * Deletes the task taskId with its group, the group chat and the group's events.
     */
    fun deleteChat(taskId: Long) = write(TaskGroupCascadeDeleter(taskId))

    /**
     * Deletes each chat and its events.
     */
    fun removeDeletedChats(updates: List<UpdateChatDeleted>) = write { realm ->
        updates.forEach { update ->
            eventsOf(realm, update.peer.uniquePeerId).findAll().deleteAllFromRealm()
            chatOf(realm, update.peer.uniquePeerId)?.deleteFromRealm()
        }
    }

    /**
     * Deletes the chat's events; the chat stays, with nothing unread.
     */
    fun clearChat(uniquePeerId: String) = write { realm ->
        eventsOf(realm, uniquePeerId).findAll().deleteAllFromRealm()
        chatOf(realm, uniquePeerId)?.unreadCount = 0
    }

    /**
     * Deletes the peer's events older than fromId.
     */
    fun clearChatBefore(peer: Peer, fromId: Long) = write { realm ->
        eventsOf(realm, peer.uniquePeerId).lessThan("id", fromId).findAll().deleteAllFromRealm()
    }

    fun deleteChatEvents(peer: Peer) = write { realm -> eventsOf(realm, peer.uniquePeerId).findAll().deleteAllFromRealm() }

    /**
     * Deletes the events of the group groupId.
     */
    fun removeEvent(groupId: Long) = write { realm ->
        eventsOf(realm, Peer.generateUniqueId("group", groupId)).findAll().deleteAllFromRealm()
    }

    /**
     * Forgets the chat's loaded slice, so its history is loaded again.
     */
    fun resetChatSlice(peer: Peer): Completable = Completable.fromAction {
        write { realm ->
            chatOf(realm, peer.uniquePeerId)?.apply {
                currentSlice = null
                wholeHistoryIsLoaded = false
            }
        }
    }

    /**
     * Saves the list and makes its events the current slice of their chats.
     */
    fun saveChatSlice(list: EventsList): Completable = Completable.fromAction {
        saveEventsList3(list)
        write { realm ->
            list.events.groupBy { it.uniquePeerId }.forEach { (uniquePeerId, events) ->
                chatOf(realm, uniquePeerId)?.currentSlice =
                    realm.copyToRealmOrUpdate(MessageSlice(events.minOf { it.id }, events.maxOf { it.id }))
            }
        }
    }

    /**
     * Saves the list and emits true when it held no event older than those stored, which means the history has no more.
     */
    fun saveChatHistory(list: EventsList): Single<Boolean> = Single.fromCallable {
        // The page is older history only where an event of it is below all the chat's stored events; a page of events
        // already stored (the latest, when the request starts from id 0) means the start is reached.
        val older = read { realm -> list.events.any { e -> eventsOf(realm, e.uniquePeerId).lessThan("id", e.id + 1).count() == 0L } }
        saveEventsList3(list)
        // An older page extends the chat's current slice down to its oldest event.
        write { realm ->
            list.events.groupBy { it.uniquePeerId }.forEach { (uniquePeerId, events) ->
                chatOf(realm, uniquePeerId)?.currentSlice?.let { it.fromId = minOf(it.fromId, events.minOf { e -> e.id }) }
            }
        }
        !older
    }

    fun hasEvents(peer: Peer): Boolean = read { eventsOf(it, peer.uniquePeerId).count() > 0 }

    /**
     * True when the whole history of the peer is stored, or an event sent at or before queryTime
     * is.
     */
    fun isHistoryLoaded(uniquePeerId: String, queryTime: Long): Boolean = read { realm ->
        chatOf(realm, uniquePeerId)?.wholeHistoryIsLoaded == true ||
            eventsOf(realm, uniquePeerId).lessThanOrEqualTo("sentAt", Date(queryTime)).count() > 0
    }

    /**
     * Marks the peer's events sent up to queryTime as seen and counts the rest as unread.
     */
    fun updatePeerReadState(peer: Peer, queryTime: Long) = write { realm ->
        eventsOf(realm, peer.uniquePeerId).lessThanOrEqualTo("sentAt", Date(queryTime)).findAll().forEach { it.isSeen = true }
        chatOf(realm, peer.uniquePeerId)?.unreadCount =
            eventsOf(realm, peer.uniquePeerId).equalTo("seen", false).count().toInt()
    }

    /**
     * Records that the whole history of the peer is stored.
     */
    fun markPeerRead(peer: Peer) = write(ChatHistoryLoadedTransaction(peer))

    /**
     * Marks the peer's events up to eventId as seen and tells the server through a ReadEventsJob.
     */
    fun markPeerRead(peer: Peer, eventId: Long) {
        write(MarkEventsSeenTransaction(peer.uniquePeerId, eventId))
        (jobCreator.get().create(ReadEventsJob::class.java.canonicalName!!) as ReadEventsJob)
            .scheduleJob(peer.peerId, peer.type, eventId)
    }

    /**
     * An uploaded file gets the id the server gave it (ModelUploadListener, through updateReadState), which a
     * later detach names.
     */
    fun saveLastSeen(fileId: Long, serverId: Long) = write { realm ->
        realm.where<FileBrief>().equalTo("id", fileId).findAll().forEach { it.serverId = serverId }
    }

    fun getUnreadCount(chatId: Long): Int = read { chatById(it, chatId)?.unreadCount } ?: 0

    fun getUnreadCount(uniquePeerId: String): Int = read { chatOf(it, uniquePeerId)?.unreadCount } ?: 0

    /**
     * Unread events of all chats. With freeze-muted chats set in the user settings, muted chats do
     * not count.
     */
    fun observeUnreadCount(): Flowable<Int> =
        Flowable.combineLatest(allChats(), usersRepository.getUserSettings().map(FreezeMutedMapper),
            BiFunction { chats: List<Chat>, freezeMuted: Boolean ->
                chats.filter { !freezeMuted || it.notifyMode != NotifyMode.NOTIFY_NONE }.sumOf { it.unreadCount }
            })

    /**
     * Unread events of chats without a task, and of task chats.
     */
    fun observeUnreadCounts(): Flowable<Pair<Int, Int>> =
        allChats().map { chats ->
            val (taskChats, otherChats) = chats.partition { it.task != null }
            Pair(otherChats.sumOf { it.unreadCount }, taskChats.sumOf { it.unreadCount })
        }

    private fun allChats(): Flowable<List<Chat>> =
        observe(Function { realm: Realm -> realm.where<Chat>().findAllAsync().asFlowable().filter(ChatLoadedFilter) }).asList()

    fun setUnreadCount(chatId: Long, count: Int) = write { realm -> chatById(realm, chatId)?.unreadCount = count }

    /**
     * Marks the peer's events up to eventId seen, as a dismissed notification tells (MarkSeenReceiver).
     */
    fun setLastMessageId(uniquePeerId: String, eventId: Long) = write(MarkEventsSeenTransaction(uniquePeerId, eventId))

    /**
     * Makes the stored event eventId the chat's last event; an event not stored changes nothing.
     */
    fun updateChatLastEvent(uniquePeerId: String, eventId: Long) = write { realm ->
        val event = eventsOf(realm, uniquePeerId).equalTo("id", eventId).findFirst() ?: return@write
        chatOf(realm, uniquePeerId)?.lastEvent = event
    }

    /**
     * Makes the newest stored event of the peer its chat's last event.
     */
    fun setPeerLastEvent(uniquePeerId: String) = write { realm ->
        val last = eventsOf(realm, uniquePeerId).sort("id", Sort.DESCENDING).findFirst() ?: return@write
        chatOf(realm, uniquePeerId)?.lastEvent = last
    }

    /**
     * Deletes the peer's events up to the id deleted.
     */
    fun updatePeerDeleted(uniquePeerId: String, deleted: Long) = write { realm ->
        eventsOf(realm, uniquePeerId).lessThanOrEqualTo("id", deleted).findAll().deleteAllFromRealm()
    }

    fun updatePeerTime(uniquePeerId: String, time: Long) = write { realm ->
        chatOf(realm, uniquePeerId)?.lastActivityDate = time
    }

    /**
     * Sets the transfer state (Media.EMPTY .. Media.UPLOAD_ERROR) of the media whose file or image has this id.
     */
    fun updateChatState(fileId: Long, state: Long) = write { realm ->
        realm.where<Media>().equalTo("file.id", fileId).or().equalTo("eventImage.id", fileId).findAll().forEach { it.state = state }
    }

    /**
     * Archives the chat chatId, which also mutes it.
     */
    fun setChatFlag(chatId: Long) {
        val peer = read { realm -> chatById(realm, chatId)?.requirePeer?.let { realm.copyFromRealm(it) } } ?: return
        write(ChatNotifyTransaction(true, peer.type, peer.peerId))
    }

    /**
     * Turns notifications of the peer on (unarchived, NOTIFY_ALL) or off (archived, NOTIFY_NONE).
     */
    fun setChatFlag(uniquePeerId: String, enable: Boolean) =
        write(ChatNotifyTransaction(!enable, Peer.getTypeFromUniqueId(uniquePeerId), Peer.getIdFromUniqueId(uniquePeerId)))

    /**
     * Archives (value true) or unarchives the chat of the peer.
     */
    fun setPeerFlag(peerId: Long, peerType: String, value: Boolean) = write(ChatNotifyTransaction(value, peerType, peerId))

    /**
     * Sets the notify mode of the peer's chat and of the user or group itself.
     */
    fun setPeerNotifyMode(peerId: Long, peerType: String, notifyMode: NotifyMode) = write { realm ->
        chatOf(realm, Peer.generateUniqueId(peerType, peerId))?.notifyMode = notifyMode
        if (peerType == "user") realm.where<User>().equalTo("id", peerId).findFirst()?.setNotifyMode(notifyMode)
        else realm.where<GroupInfo>().equalTo("id", peerId).findFirst()?.notifyMode = notifyMode
    }

    fun updateChatFlags(update: UpdateChatFlags) = write(ChatFlagsTransaction(update))

    fun setChatTags(uniquePeerId: String, tagIds: List<Long>) = write(OwnerTagIdsUpdater(tagIds, uniquePeerId))

    /**
     * Stores a page of the chat list with its events, users, groups and tags.
     */
    fun syncChats(list: ChatsList) {
        saveGroupsUsersTags(list.groups, list.users, list.tags)
        write(ListCopier(list.chats + list.events))
        // Each chat links its peer's stored user or group, which the page brought along.
        write { realm ->
            list.chats.forEach { page ->
                val chat = chatOf(realm, page.id) ?: return@forEach
                if (page.peerType == "user") chat.user = realm.where<User>().equalTo("id", page.peerId).findFirst()
                else chat.group = realm.where<Group>().equalTo("id", page.peerId).findFirst()
            }
        }
    }

    /**
     * The chats that hold any of the events.
     */
    fun getChatsByEventIds(eventIds: List<Long>): List<Chat> = read { realm ->
        if (eventIds.isEmpty()) return@read emptyList<Chat>()
        realm.where<Event>().oneOf("id", eventIds.toTypedArray()).findAll()
            .mapNotNull { it.peer?.uniquePeerId }
            .distinct()
            .mapNotNull { chatOf(realm, it)?.let { chat -> realm.copyFromRealm(chat) } }
    }

    /**
     * The chat with its events, oldest first. Throws when no chat has this peer.
     */
    fun getChatWithEvents(uniquePeerId: String): Pair<Chat, List<Event>> = read { realm ->
        val chat = chatOf(realm, uniquePeerId) ?: throw NoSuchElementException("No chat $uniquePeerId")
        Pair(realm.copyFromRealm(chat), realm.copyFromRealm(eventsOf(realm, uniquePeerId).sort("sentAt").findAll()))
    }

    /**
     * Chats to notify about, each with its unseen events from others, newest first, and unread count. A chat's own notify
     * mode wins over globalNotifyMode unless it is unknown; with NOTIFY_MENTION only events that
     * mention @all or @everyone count.
     */
    fun getNotifyGroups(globalNotifyMode: NotifyMode): List<Triple<Chat, List<Event>, Int>> = read { realm ->
        realm.where<Chat>().greaterThan("unreadCount", 0).findAll().mapNotNull { chat ->
            val mode = if (chat.notifyMode == NotifyMode.NOTIFY_UNKNOWN) globalNotifyMode else chat.notifyMode
            val unseen = eventsOf(realm, chat.requirePeer.uniquePeerId).notEqualTo("senderId", selfId)
                .sort("sentAt", Sort.DESCENDING, "id", Sort.DESCENDING).findAll()
                .filterNot(SeenEventFilter)
                .filter { mode != NotifyMode.NOTIFY_MENTION || MentionAllChecker(it) }
            if (mode == NotifyMode.NOTIFY_NONE || unseen.isEmpty()) null
            else Triple(realm.copyFromRealm(chat), realm.copyFromRealm(unseen), chat.unreadCount)
        }
    }

    fun getSharedFilesCount(peerId: Long, peerType: String): Flowable<Int> = observe(ChatFlowQuery(peerId, peerType))

    fun setChatCount(peerId: Long, peerType: String, count: Int) = write(ChatSharedFilesCountUpdater(peerId, peerType, count))

    // ---- Drafts ----

    /**
     * Keeps the draft under the peer's unique id. A draft typed here (isEdit) is not applied to the
     * input again; one from elsewhere is.
     */
    fun saveDraft(peer: Peer, draft: MessageDraft, isEdit: Boolean) {
        draft.id = peer.uniquePeerId
        write(ListCopier(listOf(draft)))
        write(ChatDraftTransaction(peer.uniquePeerId, !isEdit))
    }

    fun getMessageDraft(peer: Peer): MessageDraft? = read { realm ->
        realm.where<MessageDraft>().equalTo("id", peer.uniquePeerId).findFirst()?.let { realm.copyFromRealm(it) }
    }

    /**
     * Emits the peer's draft, or an empty draft when there is none, again on each change.
     */
    fun observeMessageDraft(peer: Peer): Flowable<MessageDraft> =
        observe(Function { realm: Realm ->
            realm.where<MessageDraft>().equalTo("id", peer.uniquePeerId).findAllAsync().asFlowable()
                .filter { it.isLoaded }
                .map { drafts -> drafts.firstOrNull()?.let { realm.copyFromRealm(it) } ?: MessageDraft.generateEmpty() }
        })

    // ---- Media and files ----

    /**
     * Adds the media to the pending media of the peer's chat.
     */
    fun saveMedia(uniquePeerId: String, media: Media) = write(ChatPendingMediaAdder(uniquePeerId, media))

    fun saveMediaForPeer(uniquePeerId: String, media: Media) = saveMedia(uniquePeerId, media)

    fun saveMediaItem(media: Media) = write(MediaSaver(media))

    /**
     * The media whose file or image has this id.
     */
    fun getMedia(mediaId: Long): Media? = read { realm ->
        realm.where<Media>().equalTo("file.id", mediaId).or().equalTo("eventImage.id", mediaId).findFirst()
            ?.let { realm.copyFromRealm(it) }
    }

    /**
     * Takes the media out of the pending media of every chat that holds it.
     */
    fun cancelDownload(mediaId: Long) = write { realm ->
        realm.where<Chat>().findAll().forEach { chat ->
            chat.pendingMedia.firstOrNull { it.getMediaId() == mediaId }
                ?.let { ChatPendingMediaRemover(chat.requirePeer.uniquePeerId, it).execute(realm) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getMediaByServerIds(ids: List<String>): Flowable<List<Media>> =
        if (ids.isEmpty()) Flowable.just(emptyList())
        else observe(MediaByUniqueIdsQuery(ids) as Function<Realm, Flowable<List<Media>>>)

    /**
     * The stored media whose server id (the file's server id, else the image id) is in the list.
     */
    fun getMediaByServerIds(ids: List<Long>): List<Media> = read { realm ->
        realm.copyFromRealm(realm.where<Media>().findAll()).filter { (it.file?.serverId ?: it.eventImage?.id) in ids }
    }

    /**
     * Attaches the media to the task with this local id.
     */
    fun setEventMedia(localId: String, media: Media) = write(TaskMediaTransaction(localId, media))

    fun getFileBrief(fileId: Long): FileBrief? = read { realm ->
        realm.where<FileBrief>().equalTo("id", fileId).findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun getFile(fileId: Long): FileBrief? = getFileBrief(fileId)

    /**
     * The file's name and size.
     */
    fun getFileInfo(fileId: Long): Pair<String, Long>? = getFileBrief(fileId)?.let { Pair(it.name, it.size) }

    fun saveFileBrief(file: FileBrief) = write(FileBriefInserter(file))

    fun saveFilePath(id: Long, filePath: String) = write(SetFilePathTransaction(id, filePath))

    fun getPhotoSizes(imageId: Long): Flowable<List<List<Size>>> = observe(EventImageSizesQuery(imageId)).map<List<List<Size>>> { it }

    fun getUserPhotoSizes(photoId: Long): Flowable<List<List<Size>>> = observe(PhotoSizesQuery(photoId))

    fun forwardTempFileEvent(event: TempFileEvent) = write(TempFileEventDeleteTransaction(event))

    /**
     * Deletes the temporary file events sent before time.
     */
    fun deleteFile(time: Long) {
        val uniqueIds = read { realm ->
            realm.where<TempFileEvent>().lessThan("sentAt", Date(time)).findAll().mapNotNull { it.uniqueId }
        }
        if (uniqueIds.isNotEmpty()) write(DeleteTempFileEventsTransaction(uniqueIds))
    }

    // ---- Groups ----

    fun getGroup(id: Long): Group? = read { realm -> realm.where<Group>().equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) } }

    /**
     * Completes empty when the group is not stored.
     */
    fun findGroup(id: Long): Maybe<Group> = Maybe.fromCallable { getGroup(id) }

    fun hasGroup(id: Long): Boolean = read { it.where<Group>().equalTo("id", id).count() > 0 }

    fun hasGroupInfo(id: Long): Boolean = read { it.where<GroupInfo>().equalTo("id", id).count() > 0 }

    fun createGroup(groupId: Long) = write(CreateEmptyGroupTransaction(groupId))

    /**
     * Stores an empty group with deleted-group info.
     */
    fun createDeletedGroup(groupId: Long) {
        write(CreateEmptyGroupTransaction(groupId))
        saveGroupInfoSync(GroupInfo.createDeletedGroupInfo(groupId, getGroup(groupId)))
    }

    fun getGroupInfo(id: Long): Flowable<GroupInfo> = observe(GroupInfoByIdQuery(id))

    fun watchGroupInfo(id: Long): Flowable<GroupInfo> = getGroupInfo(id)

    /**
     * The stored info of the group. Throws when none is stored.
     */
    fun findGroupInfo(id: Long): GroupInfo = read { realm ->
        realm.where<GroupInfo>().equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    } ?: throw NoSuchElementException("No group info $id")

    fun allGroups(): Flowable<List<GroupInfo>> =
        observe(Function { realm: Realm ->
            realm.where<GroupInfo>().equalTo("deleted", false).findAllAsync().asFlowable().filter { it.isLoaded }
        }).asList()

    /**
     * Like allGroups; on each subscription the ids of stored groups that have no info yet go to
     * onMissingInfo.
     */
    fun getAllGroups(onMissingInfo: (Array<Long>) -> Unit): Flowable<List<GroupInfo>> =
        allGroups().doOnSubscribe {
            val missing = read { realm ->
                realm.where<Group>().findAll().map { it.id }
                    .filter { realm.where<GroupInfo>().equalTo("id", it).count() == 0L }
            }
            if (missing.isNotEmpty()) onMissingInfo(missing.toTypedArray())
        }

    private fun saveGroupInfoSync(groupInfo: GroupInfo) = write { realm ->
        val stored = realm.where<GroupInfo>().equalTo("id", groupInfo.id).findFirst()
        if (stored != null) {
            // An unknown notify mode does not replace the one stored.
            if (groupInfo.notifyMode == NotifyMode.NOTIFY_UNKNOWN) groupInfo.notifyMode = stored.notifyMode
            stored.group?.let { groupInfo.group?.updateWithLocalFields(it) }
        }
        realm.insertOrUpdate(groupInfo)
    }

    /**
     * Writes the info during this call; the returned Completable is already complete.
     */
    fun saveGroupInfo(groupInfo: GroupInfo): Completable {
        saveGroupInfoSync(groupInfo)
        return Completable.complete()
    }

    /**
     * Writes the info on the io scheduler.
     */
    fun updateGroupInfoAsync(groupInfo: GroupInfo) {
        Schedulers.io().scheduleDirect { saveGroupInfoSync(groupInfo) }
    }

    fun saveGroupEvent(groupInfo: GroupInfo, event: Event?) {
        saveGroupInfoSync(groupInfo)
        if (event != null) saveEventsSync(listOf(event))
    }

    fun saveGroupInvite(groupId: Long, invite: GroupInvite) = write(SetGroupInviteTransaction(groupId, invite))

    /**
     * Removes the group's invite link.
     */
    fun deleteGroupUser(groupId: Long) = write(GroupInviteRemover(groupId))

    fun saveGroupRoles(groupId: Long, roles: List<Role>) = write { realm ->
        realm.where<GroupInfo>().equalTo("id", groupId).findFirst()?.roles = RealmList<Role>().apply { addAll(roles) }
    }

    fun updateGroupName(groupId: Long, newName: String) = write { realm ->
        realm.where<Group>().equalTo("id", groupId).findFirst()?.title = newName
    }

    /**
     * Sets the user's role in the group, adding the role when the user has none.
     */
    fun updateUserRole(groupId: Long, userId: Long, role: String) = write { realm ->
        val info = realm.where<GroupInfo>().equalTo("id", groupId).findFirst() ?: return@write
        val stored = info.roles.firstOrNull { it.userId == userId }
        if (stored != null) stored.setRole(role) else info.roles.add(Role(userId, role))
    }

    /**
     * Stores groups, users and tags of a server response; stored groups keep their local fields,
     * stored users their notify mode and stored tags their selected tab.
     */
    fun saveGroupsUsersTags(groups: List<Group>, users: List<User>, tags: List<Tag>) = write { realm ->
        groups.forEach { group ->
            realm.where<Group>().equalTo("id", group.id).findFirst()?.let { group.updateWithLocalFields(it) }
        }
        realm.insertOrUpdate(groups)
        UsersNotifyModeTransaction(users).execute(realm)
        tags.forEach { tag -> realm.where<Tag>().equalTo("id", tag.id).findFirst()?.let { tag.update(it) } }
        realm.insertOrUpdate(tags)
    }

    fun saveEntities(groups: List<Group>, users: List<User>, tags: List<Tag>) = saveGroupsUsersTags(groups, users, tags)

    // ---- Tags ----

    fun getTag(tagId: Long): Tag? = read { realm -> realm.where<Tag>().equalTo("id", tagId).findFirst()?.let { realm.copyFromRealm(it) } }

    /**
     * The tag whose default group is groupId, or null when the group is no hub's default group.
     */
    fun getTagByGroupId(groupId: Long): Tag? = read { realm ->
        realm.where<Tag>().equalTo("defaultGroupId", groupId).findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun isTeamTag(tagId: Long): Boolean = getTag(tagId)?.isTeam == true

    /**
     * The stored tags among ids, team tags first.
     */
    fun getTagsByIds(ids: Array<Long>?): List<Tag> = read { realm ->
        if (ids.isNullOrEmpty()) return@read emptyList<Tag>()
        realm.copyFromRealm(realm.where<Tag>().oneOf("id", ids).sort("flags.team", Sort.DESCENDING).findAll())
    }

    fun observeTagsByIds(ids: Array<Long>): Flowable<List<Tag>> =
        if (ids.isEmpty()) Flowable.just(emptyList()) else observe(TagsByIdsQuery(ids)).asList()

    /**
     * Hub summaries with task and chat counts.
     */
    fun getTagList(): Flowable<List<HubListModel>> = observe(ActiveTagUsageQuery)

    /**
     * All tags in the stored order; tags missing from the order come last.
     */
    val tags: Flowable<List<Tag>>
        get() = Flowable.combineLatest(
            observe(Function { realm: Realm -> realm.where<Tag>().findAllAsync().asFlowable().filter(LoadedTagsFilter) }),
            observe(TagsOrderQuery),
            BiFunction { tags: List<Tag>, order: List<Long> ->
                tags.sortedBy { order.indexOf(it.id).let { index -> if (index < 0) Int.MAX_VALUE else index } }
            })

    /**
     * Team tags first, then by name.
     */
    val sortedTags: Flowable<List<Tag>>
        get() = observe(SortedTagQuery).asList()

    /**
     * Sorted tags; with userRole only team tags.
     */
    fun loadTagsList(userRole: Boolean): Flowable<List<Tag>> = sortedTags.map { tags -> tags.filter { !userRole || it.isTeam } }

    /**
     * The stored tag order.
     */
    fun observeTagIds(): Flowable<List<Long>> = observe(TagsOrderQuery)

    fun getTagsOrderIds(): MutableList<Long> = read { realm -> realm.where<com.bririnix.android.data.TagsOrder>().findFirst()?.idsOrder?.toMutableList() } ?: mutableListOf()

    fun loadTagIds(): MutableList<Long> = getTagsOrderIds()

    /**
     * Replaces the stored tags with hubs and stores their order.
     */
    fun saveHubs(hubs: List<Tag>) = write(TagsSyncTransaction(hubs))

    /**
     * Like saveHubs; hubs new to the tasks repository get a task order and sort.
     */
    fun saveTags(tags: List<Tag>) {
        write(TagsSyncTransaction(tags))
        tasksRepository.saveTasksOrderIfNeeded(tags.map { it.id })
        tasksRepository.saveTasksSortIfNeeded(tags.map { it.id })
    }

    fun saveHubsOrder(order: List<Long>) = write(TagsOrderTransaction(order))

    /**
     * The task status ids of the tags, given as comma-separated tag ids.
     */
    fun getTaskStatusIds(tags: String): List<Long> {
        val tagIds = tags.split(',').mapNotNull { it.trim().toLongOrNull() }
        return getTagsByIds(tagIds.toTypedArray()).flatMap { tag -> tag.taskStatusesIds.map { it.id } }.distinct()
    }

    // ---- Tasks ----

    /**
     * Stores the tasks and the tags that came with them.
     */
    fun saveTasksList(tasksList: TasksList) = write { realm -> ListCopier(linked(realm, tasksList.tasks) + tasksList.tags).execute(realm) }

    fun saveTask(task: Task) = write { realm -> ListCopier(linked(realm, listOf(task))).execute(realm) }

    /** The tasks linked to the stored chat of their peer, which every reader of a task gets (Task.isShared reads its group). */
    private fun linked(realm: Realm, tasks: List<Task>) = tasks.onEach { task -> task.peer?.let { chatOf(realm, it.uniquePeerId) }?.let { task.chat = it } }

    /**
     * Stores a task from the server over the stored one with the same server id: a mapped task comes with a new local
     * id, which would otherwise add a second copy that the task's queries never find. Likewise a file the stored task
     * already holds keeps its stored media (its local path and transfer state) over the server's copy of it, and a file
     * still uploading, which the server's copy does not hold yet, stays.
     */
    fun insertTask(task: Task) {
        val stored = read { realm -> realm.where<Task>().equalTo("id", task.id).findFirst()?.let { realm.copyFromRealm(it) } }
        stored?.let { task.localId = it.localId }
        task.media.forEach { media ->
            stored?.media?.firstOrNull { (it.file?.id ?: it.eventImage?.id) == (media.file?.id ?: media.eventImage?.id) }?.let(media::update)
        }
        stored?.media?.filter { it.state == Media.UPLOADING && task.media.none { m -> m.uniqueId == it.uniqueId } }?.let(task.media::addAll)
        saveTask(task)
    }

    /**
     * Replaces the local task with the one from the server.
     */
    fun replaceTask(localId: String, task: Task) {
        write(TaskLocalIdDeleter(localId))
        saveTask(task)
    }

    /**
     * The task with this server id, again on each change.
     */
    fun getTask(taskId: Long): Flowable<Task> = observe(TaskObservableQuery(taskId))

    /**
     * The task with this local id. Throws when none is stored.
     */
    fun getTask(localId: String): Task = getTaskByLocalId(localId) ?: throw NoSuchElementException("No task $localId")

    fun getTaskByLocalId(localId: String): Task? = read { realm -> taskOf(realm, localId)?.let { realm.copyFromRealm(it) } }

    /**
     * The task that holds the file with this id among its attachments, if any.
     */
    fun getTaskByFileId(fileId: Long): Task? = read { realm ->
        realm.where<Task>().findAll().firstOrNull { task -> task.media.any { (it.file?.id ?: it.eventImage?.id) == fileId } }?.let { realm.copyFromRealm(it) }
    }

    /**
     * The task with this server id. Throws when none is stored.
     */
    fun getTaskById(taskId: Long): Task = read { realm ->
        realm.where<Task>().equalTo("id", taskId).findFirst()?.let { realm.copyFromRealm(it) }
    } ?: throw NoSuchElementException("No task $taskId")

    /**
     * Tasks not deleted, tagged with tagId (all tasks for 0), by id.
     */
    fun getTasks(tagId: Long): Flowable<List<Task>> = observe(TaskTagQuery(tagId)).asList()

    /**
     * Marks the task deleted; it is removed once the server confirms.
     */
    fun deleteTask(localId: String) = write(TaskMarkDeleter(localId))

    fun removeLocalIds(localIds: List<String>) = localIds.forEach { write(TaskLocalIdDeleter(it)) }

    fun findTaskRemoteId(localId: String): Long? = getTaskByLocalId(localId)?.id

    fun getTaskRemoteId(localId: String): Long = findTaskRemoteId(localId) ?: 0L

    fun getTaskDate(localId: String): Date? = getTaskByLocalId(localId)?.dueDate

    fun setTaskAssignee(localId: String, assigneeId: Long) = write(TaskAssigneeUpdater(localId, assigneeId))

    fun updateTaskDate(localId: String, date: Date?) = write(TaskDueDateUpdater(date, localId))

    fun updateTaskState(localId: String, state: String) = write(TaskStateUpdater(localId, state))

    /**
     * Marks the task with this server id done.
     */
    fun setTaskStatus(taskId: Long) {
        val localId = read { it.where<Task>().equalTo("id", taskId).findFirst()?.localId } ?: return
        write(TaskStateUpdater(localId, Task.State.DONE))
    }

    /**
     * Sets the status of the task with this local id.
     */
    fun updateLocalTaskFlag(localId: String, statusId: Long) = write { realm -> taskOf(realm, localId)?.statusId = statusId }

    fun updateTaskTags(localId: String, tagIds: List<Long>) = write(SetTaskTagIdsTransaction(localId, tagIds))

    /**
     * Stores a new local task under localId with a negative id until the server gives it one, and
     * emits the pair of both ids.
     */
    fun createTaskAsync(localId: String, title: String?, listTag: Long?, listTitle: String?, tagIds: List<Long>,
                        dueAt: Date?, eventId: Long, priority: Int): Flowable<Pair<String, Long>> = Flowable.fromCallable {
        val task = Task(localId = localId, id = -System.currentTimeMillis(), eventId = eventId, dueDate = dueAt,
            publicTitle = title ?: "", reminderOffset = priority)
        task.tagIds = RealmList<TagId>().apply { tagIds.forEach { add(TagId(it)) } }
        saveTask(task)
        Pair(task.localId, task.id)
    }

    // ---- Events ----

    /**
     * The peer's events, oldest first, again on each change.
     */
    fun observeEvents(uniquePeerId: String): Flowable<List<Event>> =
        observe(Function { realm: Realm ->
            eventsOf(realm, uniquePeerId).sort("sentAt", Sort.ASCENDING).findAllAsync().asFlowable().filter(LoadedEventsFilter)
        }).asList()

    /**
     * The group's info with the events of its chat.
     */
    fun getEventList(groupId: Long): Flowable<GroupEventList> =
        Flowable.combineLatest(getGroupInfo(groupId), observeEvents(Peer.generateUniqueId("group", groupId)),
            BiFunction { info: GroupInfo, events: List<Event> -> GroupEventList(info, events) })

    /**
     * The event with this unique id, or with this id when no unique id is given.
     */
    fun getEvent(eventId: Long, eventUniqueId: String?): Event? = read { realm ->
        val query = realm.where<Event>()
        if (eventUniqueId != null) query.equalTo("uniqueId", eventUniqueId) else query.equalTo("id", eventId)
        query.findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun getEvent(peer: Peer, eventId: Long): Event? = read { realm ->
        eventsOf(realm, peer.uniquePeerId).equalTo("id", eventId).findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun findEvent(eventId: Long, peer: Peer): Event? = getEvent(peer, eventId)

    /**
     * The event whose file or image has this id, in the peer when one is given.
     */
    fun findEventWithMedia(mediaId: Long, uniquePeerId: String?): Event? = read { realm ->
        (if (uniquePeerId != null) eventsOf(realm, uniquePeerId) else realm.where<Event>())
            .beginGroup().equalTo("media.file.id", mediaId).or().equalTo("media.eventImage.id", mediaId).endGroup()
            .findFirst()?.let { realm.copyFromRealm(it) }
    }

    /**
     * The events with these unique ids.
     */
    fun getEvents(uniqueIds: List<String>): List<Event> = read { realm ->
        if (uniqueIds.isEmpty()) return@read emptyList<Event>()
        realm.copyFromRealm(realm.where<Event>().oneOf("uniqueId", uniqueIds.toTypedArray()).findAll())
    }

    fun findEventsByIds(uniqueIds: List<String>): List<Event> = getEvents(uniqueIds)

    /**
     * The unique id of the event with this id, of a peer of peerType when given; empty when none.
     */
    fun getEventUniqueId(eventId: Long, peerType: String?): String = read { realm ->
        val query = realm.where<Event>().equalTo("id", eventId)
        if (peerType != null) query.equalTo("peer.type", peerType)
        query.findFirst()?.uniqueId
    } ?: ""

    /**
     * Stores the events as they are.
     */
    fun saveEventsSync(events: List<Event>) = write { realm ->
        // A server event names its sender by id only; it links the stored user, saved before it.
        events.forEach { if (it.sender == null) it.sender = realm.where<User>().equalTo("id", it.senderId).findFirst() }
        // A server event stored before (sent from here, or on an earlier page) replaces its stored record.
        events.filter { it.id > 0 }.forEach { e ->
            realm.where<Event>().equalTo("id", e.id).findFirst()?.let { if (it.uniqueId != e.uniqueId) e.uniqueId = it.uniqueId }
        }
        realm.insertOrUpdate(events)
    }

    /**
     * Stores events that came as updates, as saveEventsSync does. The newest becomes its chat's last event, and one
     * from another user not seen yet counts as unread; a chat not stored yet is made for the event's peer.
     */
    fun saveNewEvents(events: List<Event>) {
        saveEventsSync(events)
        write { realm ->
            events.sortedBy { it.sentAt }.forEach { event ->
                val peer = event.peer ?: return@forEach
                val chat = chatOf(realm, peer.uniquePeerId) ?: realm.copyToRealmOrUpdate(
                    if (peer.type == "group") Chat(Peer(peer.uniquePeerId), null, realm.where<Group>().equalTo("id", peer.peerId).findFirst())
                    else Chat(Peer(peer.uniquePeerId), null, realm.where<User>().equalTo("id", peer.peerId).findFirst()))
                if (event.sentAt.time >= chat.lastActivityDate) {
                    chat.lastEvent = eventsOf(realm, peer.uniquePeerId).equalTo("uniqueId", event.uniqueId).findFirst()
                    chat.lastActivityDate = event.sentAt.time
                }
                if (event.senderId != selfId && !event.isSeen) chat.unreadCount += 1
            }
        }
    }

    fun saveEvents(events: List<Event>): Completable = Completable.fromAction { saveEventsSync(events) }

    fun saveEvent(event: Event): Completable = saveEvents(listOf(event))

    /**
     * Stores an event about to be sent: not sent yet, with its links, phone numbers, e-mail
     * addresses and mentions parsed into runs.
     */
    fun saveEventToSend(event: Event): Completable = Completable.fromAction {
        write { realm ->
            event.setRuns(MentionParser.parseRuns(event.text ?: "", event.runs ?: emptyList<com.bririnix.android.data.Run>(), realm))
            event.setState(Event.EventState.NOT_SENT)
            realm.insertOrUpdate(event)
        }
    }

    /**
     * Stores a server list: its users, groups and tags first, then its events.
     */
    fun saveEventsList3(list: EventsList) {
        saveGroupsUsersTags(list.groups, list.users, list.tags)
        saveEventsSync(list.events)
    }

    fun saveEventsList(list: EventsList): Completable = Completable.fromAction { saveEventsList3(list) }

    fun saveEventsList2(list: EventsList) = saveEventsList3(list)

    /**
     * Stores the list and emits it once stored.
     */
    fun insertEventsList(list: EventsList): Flowable<EventsList> = Flowable.fromCallable {
        saveEventsList3(list)
        list
    }

    /**
     * Replaces text, runs, media and edit time of each stored event with the edited one.
     */
    internal fun applyEditedEvents(updates: List<UpdateEventEdited>) = write { realm ->
        updates.forEach { update ->
            val edited = update.event
            val stored = realm.where<Event>().equalTo("id", edited.id).equalTo("peer.uniquePeerId", edited.uniquePeerId).findFirst()
                ?: return@forEach
            stored.setText(edited.text)
            stored.setRuns(edited.runs)
            stored.setMedia(edited.media)
            stored.editedAt = edited.editedAt
        }
    }

    internal fun saveEditedEvents(updates: List<UpdateEventEdited>) = applyEditedEvents(updates)

    /**
     * Marks each event sent, at the time the server gives.
     */
    internal fun applySentEvents(updates: List<UpdateEventSent>) = write { realm ->
        updates.forEach { update ->
            val query = realm.where<Event>().equalTo("id", update.id)
            update.peer?.let { query.equalTo("peer.uniquePeerId", it.uniquePeerId) }
            query.findFirst()?.apply {
                setSentAt(update.sentAt)
                setState(Event.EventState.SENT)
            }
        }
    }

    internal fun applyDeletedEvents(updates: List<UpdateEventsDeleted>) = removeEventsByIds(updates.flatMap { it.ids })

    /**
     * Deletes each peer's events up to the update's offset.
     */
    internal fun applyDeletedHistory(updates: List<UpdateHistoryDeleted>) = write { realm ->
        updates.forEach { update ->
            val peer = update.peer ?: return@forEach
            eventsOf(realm, peer.uniquePeerId).lessThanOrEqualTo("id", update.offset).findAll().deleteAllFromRealm()
        }
    }

    /**
     * A read by the own user marks the peer's events up to the offset seen; a read by anyone else
     * marks the own events up to the offset read.
     */
    internal fun applyReadUpdates(updates: List<UpdateHistoryRead>) {
        updates.forEach { update ->
            val peer = update.peer ?: return@forEach
            if (update.readerId == selfId) {
                write(MarkEventsSeenTransaction(peer.uniquePeerId, update.offset))
                write { realm ->
                    chatOf(realm, peer.uniquePeerId)?.unreadCount =
                        eventsOf(realm, peer.uniquePeerId).equalTo("seen", false).count().toInt()
                }
            } else write { realm ->
                eventsOf(realm, peer.uniquePeerId).equalTo("senderId", selfId).lessThanOrEqualTo("id", update.offset)
                    .findAll().forEach { it.flags?.read = true }
            }
        }
    }

    /**
     * Gives the local event the server's id and time and marks it sent. The media of the server's
     * event replaces the local one, whose file keeps its local id and takes the server id.
     */
    fun confirmSentEvent(uniqueId: String, sentAt: Date, eventId: Long, media: Media?) {
        val localFileId = read { realm ->
            val event = realm.where<Event>().equalTo("uniqueId", uniqueId).findFirst() ?: return@read null
            event.media?.file?.id
        }
        write { realm ->
            realm.where<Event>().equalTo("uniqueId", uniqueId).findFirst()?.apply {
                setId(eventId)
                setSentAt(sentAt)
                setState(Event.EventState.SENT)
                if (media != null) this.media?.update(media) ?: setMedia(realm.copyToRealmOrUpdate(media))
            }
        }
        val serverFile = media?.file
        if (localFileId != null && serverFile != null) write(SetFileBriefServerIdTransaction(localFileId, serverFile.serverId))
    }

    fun markEventFailed(uniqueId: String) = write(SetEventStateTransaction(uniqueId, Event.EventState.ERROR))

    fun setEventState(uniqueId: String, state: Event.EventState) = write(SetEventStateTransaction(uniqueId, state))

    /**
     * Gives the event sent with this random id its server id.
     */
    fun updateEventId(randomId: Long, eventId: Long) = write { realm ->
        realm.where<Event>().equalTo("randomId", randomId).findFirst()?.setId(eventId)
    }

    /**
     * Gives the unsent event with this unique id its server id and peer.
     */
    fun updateUnsentMessage(peer: Peer, eventId: Long, uniqueId: String) = write { realm ->
        realm.where<Event>().equalTo("uniqueId", uniqueId).findFirst()?.apply {
            setId(eventId)
            setPeer(realm.copyToRealm(peer))
        }
    }

    fun deleteEvents(uniqueIds: List<String>) {
        if (uniqueIds.isEmpty()) return
        write { realm -> realm.where<Event>().oneOf("uniqueId", uniqueIds.toTypedArray()).findAll().deleteAllFromRealm() }
    }

    fun deleteLocalEvent(uniqueId: String) = deleteEvents(listOf(uniqueId))

    fun removeEventsByIds(ids: List<Long>) {
        if (ids.isEmpty()) return
        write { realm -> realm.where<Event>().oneOf("id", ids.toTypedArray()).findAll().deleteAllFromRealm() }
    }

    private fun pendingEvents(realm: Realm) =
        realm.where<Event>().oneOf("eventStateOrdinal", PENDING_STATES).findAll()

    /**
     * Events not sent yet or failed, by unique id.
     */
    fun getPendingEvents(): Map<String, Event> = read { realm ->
        realm.copyFromRealm(pendingEvents(realm)).associateBy { it.uniqueId }
    }

    /**
     * The review dialog decision that saveReviewDialogDecision stored, 0 when none is stored.
     */
    fun getPendingCount(): Int = preferences.getInt(KEY_REVIEW_DIALOG, 0)

    /**
     * The id of the peer's last event sent at or before sentAt, or 0 when none is stored.
     */
    fun jumpToDate(peer: Peer, sentAt: Date): Single<Long> = Single.fromCallable {
        read { realm ->
            eventsOf(realm, peer.uniquePeerId).lessThanOrEqualTo("sentAt", sentAt).sort("sentAt", Sort.DESCENDING)
                .findFirst()?.id
        } ?: 0L
    }

    /**
     * Emits true only when the stored text of the event differs from text.
     */
    fun isTextChanged(eventId: Long, peerUniqueId: String, text: String): Maybe<Boolean> =
        Maybe.using(Callable { Realm.getDefaultInstance() }, EventTextMatchQuery(text, eventId, peerUniqueId)
            .let { query -> Function { realm: Realm -> query.apply(realm).map { !it } } },
            Consumer { realm -> RealmCloseAction(realm)() })

    /**
     * Puts the new web page into every stored media that shows it.
     */
    fun saveWebPageUpdate(update: UpdateWebPage) = write { realm ->
        val page = realm.copyToRealm(update.webpage)
        realm.where<Media>().equalTo("webPage.id", update.webpage.id).findAll().forEach { it.webPage = page }
    }

    fun observeHubActivity(tagId: Long): Flowable<HubActivityState> = observe(TagActivityQuery(tagId))

    fun setTagSelectedTab(tagId: Long, selectedTab: Int) = write(SetTagSelectedTabTransaction(tagId, selectedTab))

    fun isNotifyVibrate(): Boolean = preferences.getBoolean(KEY_NOTIFY_VIBRATE, true)

    /**
     * A switch of the settings screen, stored under its key (KEY_NOTIFY_SOUND, KEY_IN_APP_BROWSER, KEY_DARK_MODE).
     */
    fun isSettingEnabled(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setSettingEnabled(key: String, enabled: Boolean) = edit { putBoolean(key, enabled) }

    companion object {
        private const val KEY_SID = "brief_sid"
        private const val KEY_SELF_ID = "brief_self_id"
        private const val KEY_SIGNED_IN = "brief_signed_in"
        private const val KEY_PUSH_TOKEN = "PUSH_TOKEN"
        private const val KEY_CONTACTS_LOADED = "brief_contacts_loaded"
        private const val KEY_CHATS_LOADED = "brief_chats_loaded"
        private const val KEY_ACTIONS_LOADED = "brief_actions_loaded"
        private const val KEY_HUBS_LOADED = "brief_hubs_loaded"
        private const val KEY_SYNCING = "brief_syncing"
        private const val KEY_LAST_VERSION = "brief_last_version"
        private const val KEY_LAST_VERSION_COLD_START = "brief_last_version_cold_start"
        private const val KEY_VERSION_NAME = "brief_version_name"
        private const val KEY_VERSION_COLD_START = "brief_version_cold_start"
        private const val KEY_TUTORIAL_CONTEXT = "brief_tutorial_context"
        private const val KEY_TUTORIAL_FLAGS = "brief_tutorial_flags"
        private const val KEY_TUTORIAL_CHECKED = "brief_tutorial_checked"
        private const val KEY_NOTIFY_MODE = "brief_settings_notify_mode_int"
        private const val KEY_NOTIFY_VIBRATE = "brief_settings_notify_vibrate"
        private const val KEY_AUTO_SYNC = "brief_settings_auto_sync"
        private const val KEY_OFFLINE_MODE = "brief_settings_offline_mode"
        private const val KEY_REVIEW_DIALOG = "brief_review_dialog"
        private const val KEY_REGISTRATION_DATE = "brief_registration_date"
        private const val KEY_DATE_SEEN = "brief_date_seen"
        private const val KEY_LOADING_MAP = "brief_loading_map"
        const val KEY_NOTIFY_SOUND = "brief_settings_notify_sound"
        const val KEY_IN_APP_BROWSER = "brief_settings_in_app_browser"
        const val KEY_DARK_MODE = "brief_settings_dark_mode"

        private val LOAD_KEYS = listOf(KEY_CONTACTS_LOADED, KEY_CHATS_LOADED, KEY_ACTIONS_LOADED, KEY_HUBS_LOADED)

        /**
         * Everything clear() removes: the session, load flags, sync state and local settings.
         */
        private val STORE_KEYS = LOAD_KEYS + listOf(KEY_SID, KEY_SELF_ID, KEY_SIGNED_IN, KEY_PUSH_TOKEN, KEY_SYNCING,
            KEY_TUTORIAL_CONTEXT, KEY_TUTORIAL_FLAGS, KEY_TUTORIAL_CHECKED, KEY_NOTIFY_MODE, KEY_NOTIFY_VIBRATE,
            KEY_AUTO_SYNC, KEY_OFFLINE_MODE, KEY_REVIEW_DIALOG, KEY_REGISTRATION_DATE, KEY_DATE_SEEN, KEY_LOADING_MAP)

        private val PENDING_STATES = arrayOf(Event.EventState.NOT_SENT.ordinal, Event.EventState.ERROR.ordinal)
    }
}
