/*
 * Realm transaction that sets the photo of the user with update.userId. A new photo is copied into
 * Realm first, and null clears it. Unknown users are skipped.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.UpdateUserPhoto
import com.bririnix.android.data.User
import io.realm.Realm

internal class SetUserPhotoTransaction(private val update: UpdateUserPhoto) : Realm.Transaction {
	override fun execute(realm: Realm) {
		realm.where(User::class.java)
			.equalTo("id", update.userId)
			.findFirst()
			?.let { user: User ->
				user.photo = update.photo?.let { realm.copyToRealm(it) }
			}
	}
}
