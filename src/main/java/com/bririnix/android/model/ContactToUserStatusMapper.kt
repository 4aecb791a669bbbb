package com.bririnix.android.model

import com.bririnix.android.data.ContactStatus
import com.bririnix.android.data.UserStatus
import g.b.h0.k_2

internal object ContactToUserStatusMapper : k_2<ContactStatus,UserStatus> {
    /**
     * Mutates the contact's own status object by setting its id to userId, then returns that same
     * instance.
     */
    override fun apply(t: ContactStatus): UserStatus = t.status.apply { id = t.userId }
}
