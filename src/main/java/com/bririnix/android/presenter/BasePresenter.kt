package com.bririnix.android.presenter

import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.view.base.MessageView

/**
 * viewSubscriptions follow the attached view. subscriptions last until clearSubscriptions is
 * called.
 */
abstract class BasePresenter<T: MessageView>(val model: ChatRepository) {

    protected val subscriptions = io.reactivex.disposables.CompositeDisposable()
    protected val viewSubscriptions = io.reactivex.disposables.CompositeDisposable()

    protected var view: T? = null
        private set

    val userId: Long
        get() = model.getCurrentUserId()

    open fun attachView(view: T) {
        // Set before subscribe() so its callbacks can reach the view.
        this.view = view
        subscribe()
    }

    open fun detachView() {
        viewSubscriptions.clear()
        view = null
    }

    open fun clearSubscriptions() {
        subscriptions.clear()
    }

    open fun subscribe() = subscribe2()

    /**
     * Presenters that set up their view subscriptions here get it called by subscribe.
     */
    open fun subscribe2() {}

    /**
     * The error callback the presenters hand to their subscriptions; it reports like handleError.
     */
    protected open fun onErrorAction(t: Throwable) = handleError(t)

    protected open fun handleError(throwable: Throwable) {
        // Falls back to a generic message when the error is not a ServerError or has no
        // description.
        view?.showMessage((throwable as? ServerError)?.errorCode?.message ?: "Sorry, something went wrong. Try again later.")
        timber.log.Timber.e(throwable)
    }
}
