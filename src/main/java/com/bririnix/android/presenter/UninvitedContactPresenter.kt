package com.bririnix.android.presenter

import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.view.uninvitedcontact.UninvitedContactView

class UninvitedContactPresenter(model: ChatRepository) : BasePresenter<UninvitedContactView>(model) {

  private lateinit var user: User

  /**
   * If the id is unknown, user stays unset, and subscribe or deleteContact then throws
   * UninitializedPropertyAccessException.
   */
  fun loadUser(userId: Long) {
    model.getUserById2(userId)?.let { user = it }
  }

  /**
   * Empty until the own user with a username is stored.
   */
  val selfUsername: String
    get() = model.getCurrentUser()?.username ?: ""

  fun deleteContact() {
    model.scheduleDeleteContact(user.id)
  }

  override fun subscribe() {
    view?.showUser(user)
  }
}
