/*
 * Realm write transaction that stores, through insertOrUpdate, a Task holding only the remote
 * task's id.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.Task
import io.realm.Realm

internal class CreateRemoteTaskTransaction(private val remoteTask: RemoteTask) : Realm.Transaction {

  override fun execute(realm: Realm) {
    realm.insertOrUpdate(Task(id = remoteTask.id))
  }
}
