/*
 * Realm-stored flags for a tag, holding only the team marker.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TagFlags(@PrimaryKey var id: Long = 0,
                    var team: Boolean = false
) : RealmObject()
