/*
 * Shared US-locale patterns for a time alone, month-day with time, and month-day-year with time.
 */
package com.bririnix.android.view.actions.creation

import java.text.SimpleDateFormat
import java.util.Locale

val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
val dateTimeFormat = SimpleDateFormat("MMM d, hh:mm a", Locale.US)
val dateYearTimeFormat = SimpleDateFormat("MMM d yyyy, hh:mm a", Locale.US)
