/*
 * Converts GroupInfo into a GroupInfoViewModel with sorted users and a role map, and schedules
 * member removals and role toggles through the repository.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import androidx.collection.SimpleArrayMap

class GroupMemberMapper(private val model: ChatRepository, private val currentUserId: Long) {
	/**
	 * The comparator is built with a predicate that returns true for every user.
	 */
	private val userComparator = UserComparator { _: User -> true }
	/**
	 * Refilled by toHubInfo on each call; the view model gets a copy.
	 */
	private val roleByUserId = SimpleArrayMap<Long, String>()

	fun removeMember(groupId: Long, id: Long) {
		model.scheduleGroupUserRemoval(listOf(groupId), listOf(id))
	}

	fun toggleRole(groupId: Long, userId: Long, currentRole: String) {
		// Any role other than "admin" becomes "admin"; for example, "member" gives "admin" and
		// "admin" gives "member".
		val newRole = if (currentRole == "admin") "member" else "admin"
		model.scheduleMemberRoleUpdate(groupId, userId, newRole)
	}

	fun toHubInfo(it: GroupInfo): GroupInfoViewModel {
		roleByUserId.clear()
		it.roles.forEach {
			roleByUserId.put(it.userId, it.role)
		}
		return GroupInfoViewModel(
				it.users.sortedWith(userComparator),
				SimpleArrayMap(roleByUserId),
				it.isAllAdmins(),
				roleByUserId[currentUserId] == "admin",
				it.notifyMode,
				it.deleted,
				it.invite
		)
	}
}
