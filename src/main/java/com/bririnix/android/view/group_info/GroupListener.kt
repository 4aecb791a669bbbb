/*
 * Callback for a chosen group, delivered as an InviteLinkViewModel.
 */
package com.bririnix.android.view.group_info

import com.bririnix.android.presenter.InviteLinkViewModel

interface GroupListener {

    fun onGroupSelected(viewModel: InviteLinkViewModel)
}
