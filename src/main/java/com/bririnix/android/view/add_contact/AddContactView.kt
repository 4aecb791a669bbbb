/*
 * Declares the callbacks a contact screen offers for progress, errors, a saved user and a contact
 * list.
 */
package com.bririnix.android.view.add_contact

import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

interface AddContactView : MessageView {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun onSaveSuccess(user: User? = null)
    fun showContacts(contacts: List<User>)
}
