/*
 * Returns a string's first character, or a space when the string is empty.
 */
package com.bririnix.android.view.onboarding

fun String.getFirstChar(): Char
        = findFirstChar(this)

private fun findFirstChar(text: String): Char {
    return text.firstOrNull() ?: ' '
}
