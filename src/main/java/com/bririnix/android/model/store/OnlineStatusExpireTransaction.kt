/*
 * Switches stale online statuses of mutual users, excluding self, to offline.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.realm.Realm
import io.realm.kotlin.where
import java.util.Date

internal object OnlineStatusExpireTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        val currentTime = System.currentTimeMillis()

        // online mutual users whose status was last updated 90 seconds ago are set offline
        realm.where<User>().notEqualTo("flags.isSelf", true).equalTo("status.type", "online")
            .equalTo("flags.isMutual", true)
            .lessThan("status.lastUpdate", currentTime - 90_000).findAll().forEach {
                // With currentTime 1,000,000 the cutoff is 910,000, so a lastUpdate of 900,000
                // goes offline and 950,000 stays online. since is set to now and lastUpdate is
                // left as it was. A null status is skipped.
                it.status?.apply {
                    this.since = Date(currentTime)
                    this.type = "offline"
                    realm.insertOrUpdate(it)
                }
            }
    }
}
