/*
 * A hub list is either the empty singleton or loaded chats and tags.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Tag

sealed class HubListState : Any() {
    object EmptyHubListState : HubListState()
    class LoadedHubListState(val chats: List<Chat>, val hubs: List<Tag>) : HubListState()
}
