/*
 * Stores a sync position as a Realm object: a sequence number and an update time, keyed by
 * dialogKey, where useq -2 marks a cold state.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class UpdatesState @JvmOverloads constructor(
        var useq: Long = -2,
        private var updatedAtDate: Date = Date(0),
        dialogKey: Int = -1)
	: RealmObject(), Comparable<UpdatesState> {

	@PrimaryKey
	private var key: Int

	var updatedAt: Long
		set(value) {
			updatedAtDate = Date(value)
		}
		get() = updatedAtDate.time

    init {
        this.key = dialogKey
	}

	val isCold get() = useq == -2L

    companion object {
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss z", Locale.US)
    }

	override fun toString(): String {
		return "UpdatesState(useq=$useq, updatedAtDate=${dateFormat.format(updatedAtDate)})"
	}

	/**
	 * Returns 1 only when neither field is lower; for example, useq 5 vs 4 with times 1 vs 2 gives
	 * -1.
	 */
	override operator fun compareTo(other: UpdatesState): Int {
		return if (useq == other.useq && updatedAt == other.updatedAt) 0 else if (useq >= other.useq && updatedAt >= other.updatedAt) 1 else -1
	}
}
