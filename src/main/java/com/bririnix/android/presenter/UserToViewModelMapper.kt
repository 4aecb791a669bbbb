/*
 * Maps a loaded user to a view model, dropping it when invalid so that saveName does nothing.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.User
import io.reactivex.functions.Function

internal object UserToViewModelMapper : Function<User, EditNameViewModel> {
    override fun apply(user: User): EditNameViewModel {
        val validUser = if (user.isValid) user else null
        return EditNameViewModel(user = validUser)
    }
}
