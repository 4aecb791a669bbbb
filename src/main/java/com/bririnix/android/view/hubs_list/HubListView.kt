/*
 * Defines the view contract: MessageView plus rendering hub states.
 */
package com.bririnix.android.view.hubs_list

import com.bririnix.android.presenter.HubViewState
import com.bririnix.android.view.base.MessageView

interface HubListView : MessageView {
    fun renderState(state : HubViewState)
}
