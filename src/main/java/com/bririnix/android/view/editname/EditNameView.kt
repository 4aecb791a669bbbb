/*
 * Lists the calls that fill and enable the name fields, toggle the save button, show the team hub
 * warning and close the screen.
 */
package com.bririnix.android.view.editname

import com.bririnix.android.view.base.MessageView

interface EditNameView : MessageView {

    fun setFabEnabled(isEnabled: Boolean)

    fun setFirstName(name: String?, isEnabled: Boolean = true)

    fun setLastName(name: String?, isEnabled: Boolean = true)

    fun showMainGroupWarning(teamName: String, teamId: Long)

    fun close()
}
