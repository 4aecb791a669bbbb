/*
 * Returns the ContactStatus's own status object after setting its id to userId, so the source is
 * changed in place rather than copied.
 */
package com.bririnix.android.model

import com.bririnix.android.data.ContactStatus
import com.bririnix.android.data.UserStatus
import io.reactivex.functions.Function

internal object ContactToUserStatusMapper : Function<ContactStatus,UserStatus> {
    override fun apply(t: ContactStatus): UserStatus = t.status.apply { id = t.userId }
}
