package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.store.HubActivityState
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.tag.TagView
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

/**
 * Feeds the hub screen: the hub with the current user's admin rights, the activity marks of its
 * tasks and chats tabs, and the tab that was open when the screen was last left. A hub that is
 * gone closes the screen.
 */
class TagInfoPresenter(model: ChatRepository) : BasePresenter<TagView>(model) {

    private val hubProcessor = BehaviorProcessor.create<HubEntitiesModel>()
    private val activityProcessor = BehaviorProcessor.create<HubActivityState>()
    private var tagId = 0L

    /**
     * The stored tab is handed to the view once per load, with the first hub that arrives.
     */
    private var selectedTab: Int? = null

    fun loadTag(tagId: Long) {
        this.tagId = tagId
        selectedTab = null
        subscriptions += model.getTagsByIds2(arrayOf(tagId))
            .switchMap { tags -> toHubModel(tags.firstOrNull()) }
            .subscribe(hubProcessor::onNext, Timber::e)
        subscriptions += model.observeHubActivity(tagId)
            .subscribe(activityProcessor::onNext, Timber::e)
    }

    /**
     * A team hub takes its admin rights from its default group; any other hub has none.
     */
    private fun toHubModel(tag: Tag?): Flowable<HubEntitiesModel> {
        if (tag == null) return Flowable.just(HubEntitiesModel())
        if (selectedTab == null) selectedTab = tag.selectedTab
        if (!tag.isTeam || tag.defaultGroupId == 0L) return Flowable.just(HubEntitiesModel(tag))
        return model.getGroupInfo(tag.defaultGroupId).map { groupInfo ->
            HubEntitiesModel(
                tag,
                groupInfo.isAllAdmins(),
                groupInfo.roles.any { it.userId == userId && it.isAdmin }
            )
        }
    }

    /**
     * Stores the tab the screen shows, so the next visit opens on it.
     */
    fun updateLevel(level: Int) {
        if (tagId != 0L) model.setTagSelectedTab(tagId, level)
    }

    override fun subscribe() {
        viewSubscriptions += hubProcessor.subscribe({ hubModel ->
            if (hubModel.hub == null) {
                view?.showEmptyState()
            } else {
                view?.showTagItem(hubModel)
                selectedTab?.takeIf { it >= 0 }?.let { view?.setItemCount(it) }
                selectedTab = -1
            }
        }, Timber::e)
        viewSubscriptions += activityProcessor.subscribe({ view?.showHubModel(it) }, Timber::e)
    }
}
