package com.bririnix.android.model.store

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Patterns for usernames, @mentions, #topics and links in message text. In each one group 1 holds
 * the name, topic or link alone, without what the pattern matches around it.
 */
object UsernamePatterns {

    private const val USERNAME = "[a-zA-Z0-9_]{1,32}"

    /**
     * A username with or without its @ sign, such as "@ann_lee" or "ann_lee".
     */
    private val USERNAME_PATTERN = Pattern.compile("@?($USERNAME)")

    /**
     * An @ sign not preceded by a word character or another @, then the username: "hi @ann" holds
     * one mention, "ann@example.com" none.
     */
    private val MENTION_PATTERN = Pattern.compile("(?<![\\w@])@($USERNAME)")

    /**
     * A # sign not preceded by a word character, then letters, digits or underscores.
     */
    private val TOPIC_PATTERN = Pattern.compile("(?<![\\w#])(#[\\p{L}\\p{N}_]+)")

    /**
     * A web address at the start of the text or after a space or an opening bracket.
     */
    private val URL_PATTERN = Pattern.compile("(?:^|[\\s(])(" + Patterns.WEB_URL.pattern() + ")")

    fun usernamePattern(): Pattern = USERNAME_PATTERN

    fun mentionPattern(): Pattern = MENTION_PATTERN

    fun topicsPattern(): Pattern = TOPIC_PATTERN

    fun urlPattern(): Pattern = URL_PATTERN
}
