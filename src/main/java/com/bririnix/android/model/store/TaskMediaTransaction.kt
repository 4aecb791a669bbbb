/*
 * Appends the given media to every task with the matching localId.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Media
import com.bririnix.android.data.Task
import io.realm.Realm
import io.realm.kotlin.where

internal class TaskMediaTransaction(private val localId: String, private val media: Media) :
    Realm.Transaction {

    override fun execute(realm: Realm) {
        // When no task matches, nothing is written.
        realm.where<Task>().equalTo("localId", localId).findAll().forEach {
            it.media.add(media)
        }
    }
}
