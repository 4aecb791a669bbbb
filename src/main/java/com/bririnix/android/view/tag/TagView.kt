/*
 * Contract for a tag screen: it receives the hub's activity state, an optional entities model, an
 * item count and a signal to show the empty state.
 */
package com.bririnix.android.view.tag

import com.bririnix.android.model.store.HubActivityState
import com.bririnix.android.presenter.HubEntitiesModel
import com.bririnix.android.view.base.MessageView

interface TagView : MessageView {
    /**
     * showTagItem accepts null.
     */
    fun showHubModel(hubModel: HubActivityState)
    fun showTagItem(model: HubEntitiesModel?)
    fun setItemCount(count: Int)
    fun showEmptyState()
}
