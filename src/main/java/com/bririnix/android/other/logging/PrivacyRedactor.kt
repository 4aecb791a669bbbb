/*
 * Masks message text, phone and session-id fields in JSON-like log lines before they reach the log
 * file.
 */
package com.bririnix.android.other.logging

object PrivacyRedactor {

    private val TEXT_REGEX: Regex = "((\"text\"|text) ?: ?\"([^\"\\\\]*(?:\\\\.[^\"\\\\]*)*)\")".toRegex()
    private val PHONE_REGEX: Regex = "(\"phone\"|phone) ?: ?\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"".toRegex()
    private val SESSION_ID_REGEX: Regex = "(\"s_i_d\"|s_i_d) ?: ?\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"".toRegex()

    fun redactSensitiveData(text: String): String {
        var result = text
        var match = TEXT_REGEX.find(result)
        while (match != null) {
            // Replaces each whole text pair by the length of its value, so "text":"hi" becomes
            // Text length = 2.
            result = result.replace(TEXT_REGEX) { "Text length = ${it.groups[3]?.value?.length}" }
            match = TEXT_REGEX.find(result)
        }
        return result.replace(PHONE_REGEX, "\"phone\":\"\"")
            .replace(SESSION_ID_REGEX, "")
    }
}
