/*
 * Immutable assignee entry; all fields have defaults, so Assignee() gives an unselected,
 * not-unassigned entry with id 0 and no user.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Photo
import com.bririnix.android.data.User

data class Assignee(val id: Long = 0L,
                    val name: String = "",
                    val photo: Photo? = null,
                    val isUnassigned: Boolean = false,
                    val isSelected: Boolean = false,
                    val user: User? = null)
