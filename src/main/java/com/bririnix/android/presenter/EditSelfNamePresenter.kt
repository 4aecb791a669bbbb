/*
 * Keeps the profile edit form in step with the current user and pushes each screen update to the
 * view as a ViewAction through a started MulticastProcessor, which the view renders once subscribe
 * has run. loadCurrentUser caches the user and emits its fields, validateInput emits whether
 * saving is allowed, and saveChanges compares against the cached user so only changed parts reach
 * the repository.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.editselfname.EditSelfNameView
import io.reactivex.functions.Consumer

class EditSelfNamePresenter(
        model: ChatRepository
) : BasePresenter<EditSelfNameView>(model) {
    private val stateProcessor =  io.reactivex.processors.MulticastProcessor.create<ViewAction>().apply { start() }
    private var user: User? = null

    fun validateInput(firstName: String, lastName: String, username: String) {
        // Checks run in order, so "1ab" reports the letter rule, not length; "abc" passes the
        // first rule and fails at length 3 < 5. An empty username counts as valid.
        val (isUserNameValid, userNameError) = when {
            username.isEmpty() -> true to null
            !username.first().isLetter() -> false to "Username must start with a letter"
            username.length < 5 -> false to "Username shouldn't be shorter than 5 characters"
            username.length > 32  -> false to "Username shouldn't be longer than 32 characters"
            !username.matches("[a-zA-Z0-9_]+".toRegex()) -> false to "You can use only A-z, 0-9 and underscores"
            else -> true to null
        }
        // At least one of first or last name must be non-blank for the form to be valid.
        val isNotSelf = !(firstName.isBlank() && lastName.isBlank())

        stateProcessor.onNext(ViewAction.UpdateData(isNotSelf && isUserNameValid, userNameError))
    }

    fun saveChanges(firstName: String, lastName: String, username: String) {

        // If loadCurrentUser has not run, user is null and every comparison differs, so both
        // repository calls are made.
        if (firstName != user?.firstName || lastName != user?.lastName) {
            model.changeProfileName(firstName,lastName)
        }

            if (username != user?.username) {
                model.scheduleUsernameChange(username)
            }

    }

    override fun subscribe() {
        viewSubscriptions += stateProcessor.subscribe(
                Consumer { view?.renderState(it) },
                Consumer<Throwable>(timber.log.Timber::e)
        )
    }

    fun loadCurrentUser() {
        user = model.getCurrentUser()
        stateProcessor.onNext(ViewAction.ShowInitialData(
                user?.firstName ?: "",
                user?.lastName ?: "",
                user?.username ?: ""
        ))
    }
}
