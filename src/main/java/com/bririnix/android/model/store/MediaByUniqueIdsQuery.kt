/*
 * Streams the stored media whose uniqueId is in the given list.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Media
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class MediaByUniqueIdsQuery(private val uniqueIds: List<String>) :
    Function<Realm, Flowable<*>> {

    override fun apply(realm: Realm): Flowable<*> {
        // Uses the synchronous findAll and applies no loaded filter to the stream.
        return realm.where<Media>().oneOf("uniqueId", uniqueIds.toTypedArray()).findAll().asFlowable()
    }
}
