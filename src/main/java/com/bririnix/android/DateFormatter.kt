/*
 * Formats dates as text and compares dates by calendar fields, using the default time zone and
 * locale. formatTimestamp checks the timestamp against today, then the current week, then the
 * current year, and uses the pattern for the first match, so nearer times show less of the date.
 * The five SimpleDateFormat patterns are built once, when the object is first used, and every call
 * shares them.
 */
package com.bririnix.android

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * Full date and time with seconds on a 24-hour clock; formatDateTime uses only this pattern.
     */
    private var dateFormatForCopy = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private var dateToday = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var dateCurrentWeek = SimpleDateFormat("EEE, HH:mm", Locale.getDefault())
    private var dateCurrentYear = SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault())
    /**
     * The pattern for other years has no time of day, only day, month and year.
     */
    private var dateOtherYear = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Compares the week number in the default time zone, with the week start taken from the
     * default locale; a same week number less than two weeks apart is the same week, also across
     * the new year (Calendar.weekYear needs API 24).
     */
    private fun isSameWeek(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = timestamp
        val sameWeek = calendar2.get(Calendar.WEEK_OF_YEAR)

        return (currentWeek == sameWeek && Math.abs(calendar.timeInMillis - timestamp) < 2 * DateUtils.WEEK_IN_MILLIS)
    }

    fun formatDateTime(date: Date): String {
        return dateFormatForCopy.format(date)
    }

    /**
     * Seconds and milliseconds are ignored: 10:00:01 and 10:00:59 on the same day are the same
     * minute, but 10:00:59 and 10:01:00 are not.
     */
    fun isSameMinute(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1
        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        return calendar1[Calendar.ERA] == calendar2[Calendar.ERA] &&
                calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR] &&
                calendar1[Calendar.HOUR_OF_DAY] == calendar2[Calendar.HOUR_OF_DAY] &&
                calendar1[Calendar.MINUTE] == calendar2[Calendar.MINUTE]
    }

    fun formatTimestamp(time: Long): CharSequence {
        return when {
            // Today is checked first because a time from today would also pass the week and year
            // checks.
            DateUtils.isToday(time) -> dateToday.format(Date(time))
            // The week check compares absolute distance, so a later timestamp in the current week
            // also matches.
            isSameWeek(time) -> dateCurrentWeek.format(Date(time))
            isSameYear(time) -> dateCurrentYear.format(Date(time))
            else -> dateOtherYear.format(Date(time))
        }
    }

    /**
     * Both the year and the day of year must match for the same day, because day 40 of one year
     * has the same day number as day 40 of another year.
     */
    fun isDifferentDay(d1: Date, d2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = d1
        val day1 = calendar1.get(Calendar.DAY_OF_YEAR)
        val year1 = calendar1.get(Calendar.YEAR)

        val calendar2 = Calendar.getInstance()
        calendar2.time = d2
        val day2 = calendar2.get(Calendar.DAY_OF_YEAR)
        val year2 = calendar2.get(Calendar.YEAR)

        return year1 != year2 || day1 != day2
    }

    /**
     * Compares only the calendar year of now and of the timestamp, with no limit on distance, so
     * any time in the same year matches.
     */
    fun isSameYear(timestamp: Long): Boolean {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val sameYear = calendar.get(Calendar.YEAR)

        return currentYear == sameYear
    }
}
