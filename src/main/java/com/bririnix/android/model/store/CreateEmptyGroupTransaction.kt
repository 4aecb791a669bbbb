package com.bririnix.android.model.store

import com.bririnix.android.data.Group
import io.realm.v

/**
 * The group's contents come from Group.createEmptyGroup; only groupId is supplied here.
 */
internal class CreateEmptyGroupTransaction(private val groupId: Long) : v.b {
    override fun a(realm: v) {
        realm.b(Group.createEmptyGroup(groupId))
    }
}
