/*
 * Carries a user's new photo, where null means the user has no photo.
 */
package com.bririnix.android.data

data class UpdateUserPhoto(
    val userId: Long,
    val photo: Photo?
) : Update()
