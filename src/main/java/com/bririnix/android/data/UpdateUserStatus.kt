/*
 * Carries the new UserStatus for the user whose id is given.
 */
package com.bririnix.android.data

data class UpdateUserStatus(
    val id: Long,
    val status: UserStatus
) : Update()
