/*
 * Realm-stored formatting span over a message's text, placed by a byte offset and byte length and
 * tagged with a RunType string. The companion factories each fix one type, and getStartAndEndIndex
 * maps a run's byte range onto the string's character indices for display.
 */
package com.bririnix.android.data

import io.realm.RealmObject
import java.nio.charset.Charset
import timber.log.Timber

open class Run(
    var offset: Int = 0,
    var length: Int = 0,
    var type: String = RunType.MENTION,
    var userId: Long = 0,
    var urlButton: UrlButton? = null,
    var url: String? = null
) : RealmObject() {
    /**
     * Compares only offset, length and urlButton, so type, userId and url play no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Run

        if (offset != other.offset) return false
        if (length != other.length) return false
        return this.urlButton == other.urlButton
    }

    /**
     * Hashes the same three fields equals compares, so equal runs get equal hashes.
     */
    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + length
        result = 31 * result + (urlButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Run(offset=$offset, length=$length, type='$type', userId=$userId, urlButton=$urlButton)"
    }

    /**
     * Mention runs carry a userId and URL runs an optional url; the other factories set only the
     * range and type.
     */
    companion object {
        fun createMentionRun(offset: Int, length: Int, userId: Long): Run {
            return Run(offset = offset, length = length, type = RunType.MENTION, userId = userId)
        }

        fun createBoldRun(offset: Int, length: Int): Run {
            return Run(offset = offset, length = length, type = RunType.BOLD)
        }

        fun createItalicRun(offset: Int, length: Int): Run {
            return Run(offset = offset, length = length, type = RunType.ITALIC)
        }

        fun createStrikeRun(offset: Int, length: Int): Run {
            return Run(offset = offset, length = length, type = RunType.STRIKE)
        }

        fun createMonospaceRun(offset: Int, length: Int): Run {
            return Run(offset = offset, length = length, type = RunType.MONOSPACE)
        }

        fun createUrlRun(offset: Int, length: Int, url: String? = null): Run {
            return Run(offset = offset, length = length, type = RunType.URL, url = url)
        }

        // Converts the run's byte offset and length into character indices of the text
        fun getStartAndEndIndex(text: String, run: Run): Pair<Int, Int> {
            // Kotlin's toByteArray encodes as UTF-8, so offset and length count UTF-8 bytes, not
            // characters.
            val messageBytes = text.toByteArray()

            // Checked before allocating, since ByteArray with a negative size would throw; (-1,
            // -1) is the result callers get for any unusable run.
            if (run.offset < 0 || run.length < 0) return Pair(-1, -1)

            val preOffsetBytes = ByteArray(run.offset)
            val preLengthBytes = ByteArray(run.length)

            try {
                // Throws when offset or offset plus length runs past the byte count, which the
                // catch turns into the (-1, -1) result.
                System.arraycopy(messageBytes, 0, preOffsetBytes, 0, run.offset)
                System.arraycopy(messageBytes, run.offset, preLengthBytes, 0, run.length)
            } catch (e: ArrayIndexOutOfBoundsException) {
                Timber.e("Invalid run: type = %s, length = %s, offset = %s, text = %s", run.type, run.length, run.offset, text)
                return Pair(-1, -1)
            }

            // Decoding the byte prefix and taking its length gives UTF-16 units. For "héllo" with
            // offset 3 and length 2, the prefix bytes decode to "hé", giving start 2, and the next
            // two bytes give "ll", giving end 4.
            val startIndex = String(preOffsetBytes, Charset.defaultCharset()).length
            val endIndex = startIndex + String(preLengthBytes, Charset.defaultCharset()).length

            return Pair(startIndex, endIndex)
        }
    }
}
