/*
 * Realm transaction that replaces the invite of the GroupInfo with the given id. A non-null invite
 * is copied into Realm first, and null clears the invite. A missing group is skipped.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.GroupInvite
import io.realm.Realm

internal class SetGroupInviteTransaction(private val groupId: Long, private val invite: GroupInvite?) :
	Realm.Transaction {
	override fun execute(realm: Realm) {
		realm.where(GroupInfo::class.java)
			.equalTo("id", groupId)
			.findFirst()
			?.let { groupInfo ->
				groupInfo.invite = invite?.let { realm.copyToRealm(it) }
			}
	}
}
