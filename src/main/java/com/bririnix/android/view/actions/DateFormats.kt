/*
 * Offers two shared US-locale date formats, a short one without the year and a full one with it;
 * each accessor returns the same instance on every call.
 */
package com.bririnix.android.view.actions

import java.text.SimpleDateFormat
import java.util.Locale

val shortFormat = SimpleDateFormat("MMM d, hh:mm a", Locale.US)
val longFormat = SimpleDateFormat("MMM d yyyy, hh:mm a", Locale.US)

object DateFormats {
    fun shortDateFormat() = shortFormat

    fun fullDateFormat() = longFormat
}
