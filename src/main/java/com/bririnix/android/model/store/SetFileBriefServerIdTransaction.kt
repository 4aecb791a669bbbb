package com.bririnix.android.model.store

import com.bririnix.android.data.FileBrief
import io.realm.v

internal class SetFileBriefServerIdTransaction(private val fileBriefId: Long, private val serverId: Long) : v.b {

    override fun a(realm: v) {
        // A missing fileBriefId is ignored, and no FileBrief is created.
        val fileBrief = realm.b(FileBrief::class.java).a("id", fileBriefId).h() ?: return
        fileBrief.serverId = serverId
    }
}
