package com.bririnix.android

import kotlin.text.endsWith
import kotlin.text.startsWith

/**
 * Returns `true` if this string starts with the specified prefix.
 *
 * @param ignoreCase `true` to ignore character case when comparing strings. By default `true`.
 */
inline fun CharSequence?.startsWith(prefix: String, ignoreCase: Boolean = true): Boolean =
    this?.startsWith(prefix, ignoreCase) == true
/**
 * Returns `true` if this string ends with the specified prefix.
 *
 * @param ignoreCase `true` to ignore character case when comparing strings. By default `false`.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun CharSequence?.endsWith(prefix: String, ignoreCase: Boolean = false): Boolean =
    this?.endsWith(prefix, ignoreCase) == true
/**
 * The null-safe startsWith above, for callers that name the object.
 */
object StringAffixUtils {
    fun hasAffix(text: CharSequence?, prefix: String, ignoreCase: Boolean = true) = text?.startsWith(prefix, ignoreCase) == true
}
