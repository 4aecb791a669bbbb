/*
 * Realm-persisted image record holding an id, a numeric size, an optional path, a name and a
 * RealmList of Size entries.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject

open class EventImage(
        var id: Long = 0,
        var sizes: RealmList<Size> = RealmList(),
        var size: Long = 0,
        var path: String? = null,
        var name: String = ""
) : RealmObject()
