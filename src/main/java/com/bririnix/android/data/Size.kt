/*
 * Realm-stored record of a size value plus width and height, keyed by id.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Size(
    @PrimaryKey
    var id: Long = 0,
    var size: Long = 0,
    var w: Long = 0,
    var h: Long = 0
) : RealmObject() {


    /**
     * An id of 0, the constructor default, counts as invalid.
     */
    val isInvalid: Boolean
        get() = id == 0L
}
