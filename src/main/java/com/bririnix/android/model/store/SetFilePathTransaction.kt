/*
 * Realm transaction that sets filePath on the FileBrief with the given id and writes it back. It
 * does nothing when no such row exists.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.FileBrief
import io.realm.Realm

internal class SetFilePathTransaction(private val id: Long, private val path: String) : Realm.Transaction {
	override fun execute(realm: Realm) {
		realm.where(FileBrief::class.java)
			.equalTo("id", id)
			.findFirst()
			?.let { fileBrief ->
				fileBrief.filePath = path
				realm.insertOrUpdate(fileBrief)
			}
	}
}
