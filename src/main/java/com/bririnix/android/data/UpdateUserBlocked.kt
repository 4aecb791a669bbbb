/*
 * Tells whether the user with userId is now blocked or unblocked.
 */
package com.bririnix.android.data

data class UpdateUserBlocked(
    val userId: Long,
    val blocked: Boolean
) : Update()
