/*
 * A Realm transaction that replaces the tagIds of a group or user, chosen by the peer type and id
 * parsed from uniqueId. Each number becomes a TagId stored through copyToRealmOrUpdate. The
 * owner's tagIds is then set to that fresh list, which drops any ids that are not in the input.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Group
import com.bririnix.android.data.Peer
import com.bririnix.android.data.TagId
import com.bririnix.android.data.User
import io.realm.Realm
import io.realm.RealmList

class OwnerTagIdsUpdater(private val tagIds: List<Number>,
                         private val uniqueId: String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val realmTagIds = RealmList<TagId>()
        tagIds.forEach {
            // toLong truncates, so a Double 3.9 is stored as TagId 3.
            realmTagIds.add(realm.copyToRealmOrUpdate(TagId(it.toLong())))
        }

        val type = Peer.getTypeFromUniqueId(uniqueId)
        val id = Peer.getIdFromUniqueId(uniqueId)

        // For any other type, neither owner is changed, but the TagIds written above stay stored.
        when (type) {
            "group" -> {
                realm.where(Group::class.java)
                        .equalTo("id", id)
                        .findFirst()
                        ?.apply {
                            this.tagIds = realmTagIds
                            realm.insertOrUpdate(this)
                        }
            }

            "user" -> {
                realm.where(User::class.java)
                        .equalTo("id", id)
                        .findFirst()
                        ?.apply {
                            this.tagIds = realmTagIds
                            realm.insertOrUpdate(this)
                        }
            }
        }
    }

}
