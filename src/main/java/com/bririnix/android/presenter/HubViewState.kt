/*
 * Lists the three states a hub list can be in: loaded hubs, loading, or empty.
 */
package com.bririnix.android.presenter

import com.bririnix.android.model.store.HubListModel

sealed class HubViewState {
    data class HubDataState(val hubList: List<HubListModel>) : HubViewState()
    object HubLoadingState : HubViewState()
    object HubEmptyState : HubViewState()
}
