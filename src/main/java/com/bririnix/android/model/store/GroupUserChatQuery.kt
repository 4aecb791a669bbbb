/*
 * Streams the chats tied to one tag from a live async Realm query. The chats are ordered with
 * non-archived ones first, and by most recent activity within each part.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.reactivex.functions.Function

class GroupUserChatQuery(private val tagId: Long) :
        Function<Realm, Flowable<RealmResults<Chat>>> {

    override fun apply(realm: Realm): Flowable<RealmResults<Chat>> {

        val query = realm.where(Chat::class.java)
        // find user and group chats for this tag

        query.beginGroup()
        query.equalTo("group.tagIds.id", tagId)
        query.equalTo("group.taskId", 0L)
        query.endGroup()
        // or() joins the two bracketed groups, so a chat qualifies through its group's tags, where
        // taskId must be 0, or through its user's tags.
        query.or()
        query.beginGroup()
        query.equalTo("user.tagIds.id", tagId)
        query.isNotNull("user")
        query.endGroup()

        // Ascending archived puts false before true. For example, an unarchived chat last active
        // yesterday sorts above an archived chat active today.
        query.sort(arrayOf("flags.archived", "lastActivityDate"),
            arrayOf(Sort.ASCENDING, Sort.DESCENDING))

        // Results pass ChatListLoadedFilter before the identity map.
        return query.findAllAsync().asFlowable()
            .filter(ChatListLoadedFilter)
            .map(ChatIdentityMapper)
    }
}
