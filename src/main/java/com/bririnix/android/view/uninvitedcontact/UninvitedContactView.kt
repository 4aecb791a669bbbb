/*
 * Lets the presenter hand a loaded User to the contact screen.
 */
package com.bririnix.android.view.uninvitedcontact

import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

interface UninvitedContactView : MessageView {
    fun showUser(user: User)
}
