package com.bririnix.android

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import io.realm.a0
import io.realm.c0
import java.util.ArrayList
import java.util.Collections
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.min

/**
 * The result is truncated, not rounded: 3 dp at density 2.625 gives 7.875, which becomes 7.
 */
fun dpToPx(dp: Int, context: Context): Int {
    val r: Resources = context.resources
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
}

/**
 * Represents a substring of this string starting at [start] (inclusive) and ending at [end] (exclusive).
 *
 * [start] shall not be greater than [end]. If they are equal, an empty string is returned.
 * If [start] is greater than the string length, returns an empty string.
 *
 * In contrast to [String.substring], this function limits its arguments
 * to the range of valid indices of the subsequence, hence it shall never throw [IndexOutOfBoundsException].
 */
fun String.substringSafe(start: Int, end: Int): String {
    // Out-of-range bounds are clamped into 0..length. For "hello", (-2, 10) gives "hello", and (4,
    // 2) gives "" because an end before the start collapses to the start.
    var startIndex = start
    if (startIndex !in 0 until length) {
        startIndex = min(max(0, startIndex), length)
    }
    var endIndex = end
    if (endIndex !in 1..length) {
        endIndex = min(max(0, endIndex), length)
    }
    return substring(startIndex, if (endIndex < startIndex) startIndex else endIndex)
}
val String.firstSymbol: String
    get() {
        if (this.isEmpty()) return ""
        val sb = StringBuilder()
        // codePointAt keeps a surrogate pair together, so a leading emoji comes back as both of
        // its chars.
        sb.appendCodePoint(this.codePointAt(0))
        return sb.toString()
    }
val String.lastWord: String
    get() {
        val lastIdxSpace = this.lastIndexOf(' ')
        val lastIdxLine = this.lastIndexOf('\n')
        // Only spaces and newlines separate words. With neither present, -1 + 1 = 0, so the whole
        // string is returned.
        return substringSafe(maxOf(lastIdxSpace, lastIdxLine)+1, length)
    }
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
val View.isVisible: Boolean get() = visibility == View.VISIBLE
/**
 * This counts UTF-8 bytes, not chars: "é" counts as 2. Unlike substringSafe, bad indices throw.
 */
fun CharSequence.bytesCount(startIndex: Int, endIndex: Int): Int
        = this.subSequence(startIndex, endIndex).toString().toByteArray(charset=Charsets.UTF_8).size
fun String.bytesCount(startIndex: Int, endIndex: Int): Int
        = this.substring(startIndex, endIndex).toByteArray(charset=Charsets.UTF_8).size
fun String.bytesCount(): Int = this.toByteArray(charset = Charsets.UTF_8).size
fun <T> newArrayList(capacity: Int): ArrayList<T> {
    return ArrayList(capacity)
}

fun <K, V> newTreeMap(): TreeMap<K, V> {
    return TreeMap()
}

/**
 * Any list that is not an a0 counts as valid.
 */
@Suppress("USELESS_ELVIS")
val <E : c0> List<E>.isValid: Boolean
    get() = (this as? a0)?.f() ?: true
inline fun notImplementedOr(reason: String = "", defaultValue: String = ""): String  {
    logNotImplemented(reason)
    return defaultValue
}
inline fun logNotImplemented(reason: String) {
    k.a.a.b("An operation is not implemented: $reason")
}
fun <T> MutableList<T>.moveItem(fromIndex: Int, toIndex: Int): Boolean {
    if (fromIndex < toIndex) {
        if (fromIndex !in 0..(this.size-2) && toIndex !in 0..(this.size-1))
            return false
        // Each swap moves the item one step. Moving 1 to 3 in [a, b, c, d] gives [a, c, d, b].
        for (i in fromIndex..(toIndex-1)) {
            Collections.swap(this, i, i+1)
        }
    } else {
        if (fromIndex !in 1..(this.size-1) && toIndex !in 0..(this.size-1))
            return false
        for (i in fromIndex downTo (toIndex+1)) {
            Collections.swap(this, i, i-1)
        }
    }
    return true
}
