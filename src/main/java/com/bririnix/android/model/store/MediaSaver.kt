/*
 * A transaction that inserts the media, or updates the stored copy matched by primary key.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Media
import io.realm.Realm

class MediaSaver(private val media: Media) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(media)
    }
}
