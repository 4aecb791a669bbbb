package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import io.realm.v

internal class SetTagSelectedTabTransaction(private val tagId: Long, private val selectedTab: Int) : v.b {

    override fun a(realm: v) {
        // An unknown tagId returns early, without creating a tag or failing.
        val tag = realm.b(Tag::class.java)
            .a("id", tagId)
            .h() ?: return

        tag.selectedTab = selectedTab
    }
}
