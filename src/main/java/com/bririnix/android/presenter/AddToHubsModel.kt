/*
 * Selectable row that pairs a hub with selected and enabled flags and a DisableReason value. Its
 * item id is the hub's id, so rows with the same hub share an id.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Selectable

data class AddToHubsModel(
    val hub: HubModel,
    val disableReason: DisableReason,
    val isSelected: Boolean,
    val isEnabled: Boolean
) : Selectable {
    override fun getItemId() = hub.id

    enum class DisableReason {
        DEFAULT,
        NOT_ADMIN_OF_HUB_TASK,
        NOT_ADMIN_OF_HUB_CHAT,
        NOT_ADMIN_OF_HUB_USER,
        NOT_ADMIN_OF_TASK,
        NOT_ADMIN_OF_CHAT,
        NOT_ALL_MEMBERS,
        NOT_ADMIN_USER_ADMIN
    }
}
