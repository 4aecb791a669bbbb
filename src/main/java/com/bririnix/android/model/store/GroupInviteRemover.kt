/*
 * A Realm transaction that clears the invite reference on the GroupInfo with groupId, then deletes
 * the GroupInvite stored under that same id. Either step is skipped when its row is missing.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.GroupInvite
import io.realm.Realm

class GroupInviteRemover(private val groupId: Long) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val groupInfoQuery = realm.where(GroupInfo::class.java)
        groupInfoQuery.equalTo("id", groupId)
        groupInfoQuery.findFirst()?.invite = null

        val inviteQuery = realm.where(GroupInvite::class.java)
        inviteQuery.equalTo("id", groupId)
        inviteQuery.findFirst()?.deleteFromRealm()
    }
}
