/*
 * Holds the common contract for create-group screens: a loading toggle, error text and an empty
 * state, plus empty-contact and message callbacks.
 */
package com.bririnix.android.view.create_group

import com.bririnix.android.view.EmptyContactListView
import com.bririnix.android.view.base.MessageView

interface CreateGroupView : EmptyContactListView.EmptyContactListener, MessageView {

    fun setLoading(loading: Boolean)

    fun showError(message: String)

    fun showEmptyState()
}
