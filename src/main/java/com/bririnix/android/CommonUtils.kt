package com.bririnix.android

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import io.realm.RealmList
import io.realm.RealmModel
import timber.log.Timber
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
@JvmName("setViewVisible")
fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)
fun View.visible(isVisible: Boolean) = setVisible(isVisible)
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setIsVisible") set(value) = setVisible(value)
@JvmName("isViewVisible")
fun isVisible(view: View) = view.isVisible
@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)
/**
 * This counts UTF-8 bytes, not chars: "é" counts as 2. Unlike substringSafe, bad indices throw.
 */
fun CharSequence.bytesCount(startIndex: Int, endIndex: Int): Int
        = this.subSequence(startIndex, endIndex).toString().toByteArray(charset=Charsets.UTF_8).size
fun String.bytesCount(startIndex: Int, endIndex: Int): Int
        = this.substring(startIndex, endIndex).toByteArray(charset=Charsets.UTF_8).size
fun String.bytesCount(): Int = this.toByteArray(charset = Charsets.UTF_8).size
fun byteCount(text: String): Int = text.bytesCount()
fun <T> newArrayList(capacity: Int): ArrayList<T> {
    return ArrayList(capacity)
}

fun <K, V> newTreeMap(): TreeMap<K, V> {
    return TreeMap()
}

/**
 * Any list that is not a RealmList counts as valid.
 */
@Suppress("USELESS_ELVIS")
val <E : RealmModel> List<E>.isValid: Boolean
    get() = (this as? RealmList<*>)?.isValid ?: true
fun <E : RealmModel> isValidList(list: List<E>): Boolean = list.isValid
/**
 * Like isValid, any list that is not a RealmList counts as managed.
 */
val List<*>.isManaged: Boolean
    get() = (this as? RealmList<*>)?.isManaged ?: true
@JvmName("isManagedList")
fun List<*>.isManaged(): Boolean = isManaged
inline fun notImplementedOr(reason: String = "", defaultValue: String = ""): String  {
    logNotImplemented(reason)
    return defaultValue
}
inline fun logNotImplemented(reason: String) {
    Timber.w("An operation is not implemented: $reason")
}
/**
 * Throws outside tests; under Robolectric it only logs and returns defaultValue.
 */
fun throwIfNotTest(reason: String, defaultValue: String = ""): String {
    if (Build.FINGERPRINT != "robolectric") throw NotImplementedError("An operation is not implemented: $reason")
    return notImplementedOr(reason, defaultValue)
}
fun <T> MutableList<T>.moveItem(fromIndex: Int, toIndex: Int): Boolean {
    if (fromIndex < toIndex) {
        if (fromIndex !in 0..(this.size-2) || toIndex !in 0..(this.size-1))
            return false
        // Each swap moves the item one step. Moving 1 to 3 in [a, b, c, d] gives [a, c, d, b].
        for (i in fromIndex..(toIndex-1)) {
            Collections.swap(this, i, i+1)
        }
    } else {
        if (fromIndex !in 0..(this.size-1) || toIndex !in 0..(this.size-1))
            return false
        for (i in fromIndex downTo (toIndex+1)) {
            Collections.swap(this, i, i-1)
        }
    }
    return true
}

/**
 * The same helpers in the form CommonUtils.setVisible(view, true), for callers that name the object,
 * also under the names Utils, ListUtils and TextOffsets.
 */
object CommonUtils {
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)
    fun isVisible(view: View) = view.isVisible
    fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)
    fun firstSymbol(s: String) = s.firstSymbol
    fun lastWord(s: String) = s.lastWord
    fun safeSubstring(text: String, fromIndex: Int, toIndex: Int) = text.substringSafe(fromIndex, toIndex)
    fun substringByteCount(text: CharSequence, startIndex: Int, endIndex: Int) = text.bytesCount(startIndex, endIndex)
    fun runOffset(text: CharSequence, startIndex: Int, endIndex: Int) = substringByteCount(text, startIndex, endIndex)
    fun lengthBetween(text: CharSequence, startIndex: Int, endIndex: Int) = substringByteCount(text, startIndex, endIndex)
    fun <T> newArrayList(capacity: Int): ArrayList<T> = ArrayList(capacity)
    fun <T> moveItem(list: MutableList<T>, fromIndex: Int, toIndex: Int) = list.moveItem(fromIndex, toIndex)
    fun logNotImplemented(reason: String) = com.bririnix.android.logNotImplemented(reason)
    fun notImplementedOr(reason: String = "", defaultValue: String = "") = com.bririnix.android.notImplementedOr(reason, defaultValue)
    fun throwIfNotTest(reason: String, defaultValue: String = "") = com.bririnix.android.throwIfNotTest(reason, defaultValue)
}
typealias Utils = CommonUtils
typealias ListUtils = CommonUtils
typealias TextOffsets = CommonUtils
/**
 * The attribute arrays of the app's declare-styleable resources.
 */
typealias StyleableAttrs = R.styleable
