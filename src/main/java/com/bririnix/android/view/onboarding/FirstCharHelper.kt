package com.bririnix.android.view.onboarding

/**
 * An empty string yields a space instead of throwing.
 */
fun getFirstChar(text: String): Char
        = findFirstChar(text)

private fun findFirstChar(text: String): Char {
    return text.firstOrNull() ?: ' '
}
