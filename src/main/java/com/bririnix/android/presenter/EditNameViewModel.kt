/*
 * Holds an optional user, group and hub, each null unless given.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Group
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User

internal data class EditNameViewModel(val user:User? = null, val group: Group? = null, val hub: Tag? = null)
