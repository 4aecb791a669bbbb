package com.bririnix.android.presenter

import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.add_tag.TagListener
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

/**
 * Picks the hubs of a chat, a user or a task. The hubs are listed with the selected ones marked,
 * narrowed by the search query; save() stores the selection on the chat or the task.
 */
class HubsRepository(model: ChatRepository) : BasePresenter<TagListener>(model) {

    private val stateProcessor = BehaviorProcessor.create<ListViewState>()
    private val queryProcessor = BehaviorProcessor.createDefault("")
    private val selectionProcessor = BehaviorProcessor.createDefault(0)
    private val selectedIds = linkedSetOf<Long>()
    private var chatId: String? = null
    private var taskId: Pair<String, Long>? = null

    /**
     * Starts from the tags the group chat already has.
     */
    fun loadGroupHubs(chatId: String) = loadChatHubs(chatId)

    /**
     * Starts from the tags the user chat already has.
     */
    fun loadUserHubs(chatId: String) = loadChatHubs(chatId)

    private fun loadChatHubs(chatId: String) {
        this.chatId = chatId
        val chat = model.getChat(Peer.createPeer(chatId))
        load(chat?.tagIdsArray?.toSet() ?: emptySet())
    }

    /**
     * A stored task starts from its own tags; without a task the given ids are the selection.
     */
    fun loadTaskHubs(taskId: Pair<String, Long>?, selectedIds: Set<Long>) {
        this.taskId = taskId
        val taskTags = taskId?.let { model.getTask(it.first).tagIdsArray.toSet() }
        load(taskTags ?: selectedIds)
    }

    fun loadHubs(taskId: Pair<String, Long>?, selectedIds: Set<Long>) = loadTaskHubs(taskId, selectedIds)

    private fun load(initialIds: Set<Long>) {
        selectedIds.clear()
        selectedIds.addAll(initialIds)
        subscriptions += Flowable.combineLatest(
            model.observeTags(),
            queryProcessor,
            BiFunction<List<Tag>, String, Pair<List<Tag>, String>> { tags, query -> tags to query }
        )
            .switchMap { pair -> selectionProcessor.map { buildState(pair.first, pair.second) } }
            .subscribe(stateProcessor::onNext, Timber::e)
    }

    /**
     * A query that matches no hub gives the empty search state.
     */
    private fun buildState(tags: List<Tag>, query: String): ListViewState {
        val models = tags
            .filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
            .map {
                AddToHubsModel(HubModel(it.id, it.name, it.isTeam), AddToHubsModel.DisableReason.DEFAULT,
                    selectedIds.contains(it.id), true)
            }
        return if (models.isEmpty() && query.isNotBlank()) ListViewState.ListEmptyState
        else ListViewState.ListDataState(models)
    }

    fun toggleHub(id: Long) {
        if (!selectedIds.remove(id)) selectedIds.add(id)
        selectionProcessor.onNext(selectedIds.size)
    }

    fun search(query: String) {
        queryProcessor.onNext(query)
    }

    fun getSelectedIds(): List<Long> = selectedIds.toList()

    /**
     * Stores the selection on the chat, or on the task when the hubs were loaded for one, locally and then on the
     * server (SetTagJob).
     */
    fun save() {
        model.createTag(chatId, taskId?.first, selectedIds.toList())
    }

    override fun subscribe() {
        viewSubscriptions += stateProcessor.subscribe({ view?.onTagSelected(it) }, Timber::e)
    }
}
