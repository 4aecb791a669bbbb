/*
 * Builds a ChatState from a User as an RxJava BiFunction; the Long it is paired with is ignored,
 * so its stream only decides when a new state is built.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.chat.model.ChatState.InputState
import com.bririnix.android.data.User
import io.reactivex.functions.BiFunction

internal class UserStatusZip private constructor() : BiFunction<User, Long, ChatState> {
    companion object {
        internal val instance = UserStatusZip()
    }

    override fun apply(user: User, t2: Long): ChatState {
        // Deleted is checked before blocked, so a user who is both gets CLOSED.
        val inputState = if (user.isDeleted) {
            InputState.CLOSED
        } else {
            if (user.isBlocked) {
                InputState.BLOCKED
            } else {
                InputState.NORMAL
            }
        }
        // When the user is the current user, the status is blank instead of statusString.
        val stateName = if (user.isSelf) "" else user.statusString
        return ChatState.factory.create(user.fullName, stateName, inputState,
                "MESSAGE", user.isCallEnabled)
    }
}
