/*
 * Actions sent to a view: initial name and username values, or updates to the save state and the
 * username error.
 */
package com.bririnix.android.presenter

sealed class ViewAction {
    data class ShowInitialData(val firstName: String, val lastName: String, val username: String) : ViewAction()
    data class UpdateData(val isSaveEnabled: Boolean = false,
                          val usernameError: String? = null) : ViewAction()
}
