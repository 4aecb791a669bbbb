/*
 * Realm object pairing an invite id with its link, which defaults to empty.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GroupInvite(
    @PrimaryKey var id: Long = 0,
    var link: String = ""
): RealmObject()
