/*
 * Fetches blocked users from the repository into a BehaviorProcessor and passes each list to the
 * attached view.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.settings.UserListView
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class BlockedUsersPresenter(model: ChatRepository) : BasePresenter<UserListView>(model) {

  private val stateProcessor = BehaviorProcessor.create<List<User>>()

  override fun subscribe() {
    // The processor replays its latest list, so a view that subscribes after loadBlockedUsers has
    // run still receives it.
    viewSubscriptions += stateProcessor.subscribe({ view?.showUsers(it) }, Timber::e)
  }

  fun loadBlockedUsers() {
    subscriptions += model.getBlockedUsers()
        .subscribe({
          stateProcessor.offer(it)
        }, Timber::e)
  }

  fun unblockUser(userId: Long) {
    model.scheduleBlockUser(userId)
  }
}
