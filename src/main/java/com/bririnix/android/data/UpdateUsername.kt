/*
 * Carries a user's first name, last name and username as one update.
 */
package com.bririnix.android.data

data class UpdateUsername(
    val userId: Long,
    val firstName: String,
    val lastName: String,
    val username: String
) : Update()
