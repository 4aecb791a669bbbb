package com.bririnix.android.presenter

import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.view.base.MessageView

/**
 * viewSubscriptions follow the attached view. subscriptions last until clearSubscriptions is
 * called.
 */
abstract class BasePresenter<T: MessageView>(val model: ChatRepository) {

    protected val subscriptions = g.b.f0.b()
    protected val viewSubscriptions = g.b.f0.b()

    protected var view: T? = null
        private set

    val userId: Long
        get() = model.currentUserId

    open fun attachView(view: T) {
        // Set before subscribe() so its callbacks can reach the view.
        this.view = view
        subscribe()
    }

    open fun detachView() {
        viewSubscriptions.a()
        view = null
    }

    open fun clearSubscriptions() {
        subscriptions.a()
    }

    abstract fun subscribe()

    protected open fun handleError(throwable: Throwable) {
        // Falls back to a generic message when the error is not a ServerError or has no
        // description.
        view?.showMessage((throwable as? ServerError)?.getError()?.getDescription() ?: "Sorry, something went wrong. Try again later.")
        k.a.a.a(throwable)
    }
}
