/*
 * Holds exactly one User; being a data class gives it value equality.
 */
package com.bririnix.android.data

data class UserResponse(val user: User)
