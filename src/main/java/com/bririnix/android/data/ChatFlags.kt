package com.bririnix.android.data

import io.realm.RealmObject

/**
 * Every parameter has a default, so Realm gets its required no-argument constructor.
 */
open class ChatFlags(
        var archived: Boolean = false,
        var id: String = ""
) : RealmObject()
