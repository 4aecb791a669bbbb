package com.bririnix.android.model.store

import com.bririnix.android.data.TagId
import com.bririnix.android.data.Task
import io.realm.a0
import io.realm.l
import io.realm.v

internal class SetTaskTagIdsTransaction(private val localId: String, private val tagIds: List<Number>) : v.b {

    override fun a(realm: v) {
        // A missing task is skipped, and the new tagIds replace the task's list rather than
        // merging with it.
        val task = realm.b(Task::class.java).a("localId", localId).h()

        task?.apply {
            // The empty flag array selects the overload that takes import flags.
            this.tagIds = this@SetTaskTagIdsTransaction.tagIds.mapTo(a0()) {
                // toLong truncates fractional numbers, so 2.9 becomes tag 2.
                realm.b(TagId(it.toLong()), *emptyArray<l>())
            }
        }
    }
}
