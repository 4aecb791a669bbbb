/*
 * Realm transaction that replaces the tag ids of the task with the given localId by a new list
 * built from the given numbers. A missing task leaves the store unchanged, and an empty number
 * list clears the task's tags.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.TagId
import com.bririnix.android.data.Task
import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmList

internal class SetTaskTagIdsTransaction(private val localId: String, private val tagIds: List<Number>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val task = realm.where(Task::class.java).equalTo("localId", localId).findFirst()

        task?.apply {
            // The empty flag array selects the overload that takes import flags.
            this.tagIds = this@SetTaskTagIdsTransaction.tagIds.mapTo(RealmList()) {
                // Each number is truncated to a Long, so 3.7 becomes 3. Each TagId is stored or
                // updated in Realm before being added to the list, which keeps the input order.
                realm.copyToRealmOrUpdate(TagId(it.toLong()), *emptyArray<ImportFlag>())
            }
        }
    }
}
