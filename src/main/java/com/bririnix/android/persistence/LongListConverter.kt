/*
 * Converts List<Long> to comma-separated text and back for Room, mapping null to null in both
 * directions.
 */
package com.bririnix.android.persistence

import androidx.room.TypeConverter
import java.util.ArrayList
import java.util.regex.Pattern

class LongListConverter {

    companion object {
        private val pattern = Pattern.compile(",")
    }

    @TypeConverter
    fun joinIds(list: List<Long>?): String? {
        // [1, 22, 3] becomes "1,22,3"; an empty list becomes an empty string.
        return list?.joinToString(",")
    }

    @TypeConverter
    fun splitIds(string: String?): List<Long>? {
        if (string == null) {
            return null
        }
        // Blank text reads back as an empty list, so an empty list survives a round trip.
        if (string.isBlank()) {
            return emptyList()
        }
        val raw = pattern.split(string)
        val result = ArrayList<Long>()
        for (portion in raw) {
            // Any portion that is not a plain number, such as " 2" from "1, 2", throws
            // NumberFormatException.
            result.add(portion.toLong())
        }
        return result
    }

}
