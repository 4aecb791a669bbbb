/*
 * Immutable pairing of a user id with a UserStatus.
 */
package com.bririnix.android.data

data class ContactStatus(
        val userId: Long,
        val status: UserStatus
)
