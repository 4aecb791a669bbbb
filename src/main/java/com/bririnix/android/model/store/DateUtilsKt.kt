/*
 * Date extensions that snap a moment to local midnight in the device's default time zone, using
 * threetenbp zoned date-times.
 */
package com.bririnix.android.model.store

import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Adds one calendar day to today's local midnight rather than 24 hours, so a day with a clock
 * change still lands on the next midnight.
 */
internal fun Date.nextDay(): Date {
	return ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
		.toLocalDate()
		.atStartOfDay()
		.plusDays(1)
		.atZone(ZoneId.systemDefault())
		.toInstant()
		.toEpochMilli()
		.let { Date(it) }
}

internal fun Date.startOfDay(): Date {
	return ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
		.toLocalDate()
		.atStartOfDay()
		.atZone(ZoneId.systemDefault())
		.toInstant()
		.toEpochMilli()
		.let { Date(it) }
}
