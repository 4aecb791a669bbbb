/*
 * Base for updates that carry a sequence number; equality, hashing and ordering all use only useq,
 * so two updates with the same useq are equal even if their subclasses or contents differ.
 */
package com.bririnix.android.data

sealed class UpdateWithUseq(val useq: Long) : Update(), Comparable<UpdateWithUseq> {
	override fun equals(other: Any?): Boolean = this === other || other is UpdateWithUseq && useq == other.useq

	override fun hashCode(): Int {
		return useq.hashCode()
	}

	override operator fun compareTo(other: UpdateWithUseq): Int {
		// Compares directly instead of subtracting, so large useq values cannot overflow the Int
		// result.
		return if (useq < other.useq) -1 else if (useq == other.useq) 0 else 1
	}
}
