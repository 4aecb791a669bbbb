/*
 * Maps user settings to their freezeMuted flag, for use as a stream mapping step.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.UserSettings
import io.reactivex.functions.Function

object FreezeMutedMapper : Function<UserSettings, Boolean> {
    override fun apply(it: UserSettings) = it.freezeMuted
}
