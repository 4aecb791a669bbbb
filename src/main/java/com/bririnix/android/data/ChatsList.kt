/*
 * Immutable bundle of chat, event, user, group and tag lists, each empty by default.
 */
package com.bririnix.android.data

data class ChatsList(
        val chats: List<Chat> = listOf(),
        val events: List<Event> = listOf(),
        val users: List<User> = listOf(),
        val groups: List<Group> = listOf(),
        val tags: List<Tag> = listOf()
)
