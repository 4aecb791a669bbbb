/*
 * Realm-persisted holder of one status id; the default argument gives Realm its required
 * no-argument constructor.
 */
package com.bririnix.android.data

import io.realm.RealmObject

open class TaskStatusId(

    var id: Long = 0L

) : RealmObject()
