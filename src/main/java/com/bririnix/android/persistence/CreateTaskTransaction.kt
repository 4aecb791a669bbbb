/*
 * Realm write transaction that stores, through insertOrUpdate, a Task built from a bare task id.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.Task
import io.realm.Realm

internal class CreateTaskTransaction(private val taskId: Long) : Realm.Transaction {

  override fun execute(realm: Realm) {
    realm.insertOrUpdate(Task(id = taskId))
  }
}
