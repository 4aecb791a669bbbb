/*
 * Callbacks a host implements to act on choices made in the member bottom sheet.
 */
package com.bririnix.android.view.memberswidget

interface MembersWidgetListener {

    fun changeRole(userId: Long, currentRole: String)

    fun deleteMember(userId: Long)

}
