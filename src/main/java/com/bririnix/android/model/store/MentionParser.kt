/*
 * Turns message text into Runs for links, phone numbers, email addresses and @mentions. parseRuns
 * calls findRuns on the text outside existing url runs, then findMentions, and resolves usernames
 * to User ids with one Realm query. Positions are the substringByteCount of a text prefix, not
 * char indices.
 */
package com.bririnix.android.model.store

import android.telephony.PhoneNumberUtils
import android.util.Patterns
import com.bririnix.android.CommonUtils.substringByteCount
import com.bririnix.android.data.Run
import com.bririnix.android.data.User
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.Leniency
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList

object MentionParser {

    data class Mention(val username: String, val start: Int, val end: Int)

    /**
     * The result holds the link runs first, then mention runs in text order. Existing url runs
     * only mark text to skip and are not copied into the result.
     */
    fun parseRuns(text: String, existingRuns: List<Run>, realm: Realm): RealmList<Run> {
        val runs = RealmList<Run>()
        /**
         * Empty text gives an empty list without querying Realm.
         */
        if (text.isEmpty()) { return runs }

        runs.addAll(findRuns(text, existingRuns))

        // Mentions
        val mentions = findMentions(text)
        if (mentions.isNotEmpty()) {
            val usernames = mentions.map { it.username }.toTypedArray()
            // This is one case-insensitive query for every username. Keys are lowercased so the
            // lookups below ignore case; if two users share a lowercased name, the last one wins.
            val users = realm.where(User::class.java)
                .`in`("username", usernames, Case.INSENSITIVE)
                .findAll()
                .associateBy { it.username?.lowercase() }

            for (mention in mentions) {
                val userId = users[mention.username.lowercase()]?.id ?: 0L  // Store invalid mentions with 0 userId
                // Location counts the text before the @, and length counts the @ plus the
                // username.
                val location = substringByteCount(text, 0, mention.start)
                val length = substringByteCount(text, 0, mention.end) - location
                val run = Run.createMentionRun(location, length, userId)
                runs.add(run)
            }
        }

        return runs
    }

    /**
     * Per segment, this appends URLs, then phone numbers, then emails, with no sorting by
     * location.
     */
    fun findRuns(text: String, existingRuns: List<Run>): List<Run> {
        val runs = mutableListOf<Run>()

        val urlRanges = existingRuns.asSequence()
            .filter { it.type == "url" }
            .map { Run.getStartAndEndIndex(text, it) }
            .filter { it.first > 0 || it.second >  0 }
            .map { Pair(it.first, it.second) }
            .sortedBy { it.first }
            .toList()

        // Text between the URL runs, paired with its byte offset
        val trimmedText = urlRanges
            .mapIndexed { index, cur ->
                val start = if (index == 0) 0 else urlRanges[index - 1].second
                // For url ranges [5,10) and [12,15), the segments are text[0,5) and text[10,12),
                // each paired with the substringByteCount of the text before it.
                Pair(substringByteCount(text, 0, start), text.substring(start, cur.first))
            }
            .toMutableList()

        // Text after the last URL run, or the whole text if there is none
        val lastIndex = urlRanges.lastOrNull()?.second ?: 0
        // The tail is text[15,end) in the example above, or the whole text at offset 0 when there
        // are no ranges.
        val lastLocation = substringByteCount(text, 0, lastIndex)
        trimmedText.add(Pair(lastLocation, text.substring(lastIndex)))

        trimmedText.asSequence().filter { it.second.isNotEmpty() }.forEach {
            val (offset, string) = it

            UsernamePatterns.urlPattern().matcher(string).apply {
                while (find()) {
                    // Positions are measured inside the segment, then shifted by the segment's
                    // offset to place them in the full text.
                    val location = substringByteCount(string, 0, start(1))
                    val length = substringByteCount(string, 0, end(1)) - location
                    runs.add(Run.createUrlRun(location + offset, length, group(1)))
                }
            }

            // Try to catch non-link phone numbers
            PhoneNumberUtil.getInstance().findNumbers(string, null, Leniency.POSSIBLE, Long.MAX_VALUE).forEach {
                // Each number found is normalized and stored as a tel: url spanning the raw match.
                val number = PhoneNumberUtils.normalizeNumber(it.rawString())
                val location = substringByteCount(string, 0, it.start())
                val length = substringByteCount(string, 0, it.end()) - location
                runs.add(Run.createUrlRun(location + offset, length, "tel:$number"))
            }

            // Email Links
            Patterns.EMAIL_ADDRESS.matcher(string).apply {
                while (find()) {
                    val email = group(0)
                    val location = substringByteCount(string, 0, start(0))
                    val length = substringByteCount(string, 0, end(0)) - location
                    runs.add(Run.createUrlRun(location + offset, length, "mailto:$email"))
                }
            }
        }
        return runs
    }

    fun findMentions(text: String): List<Mention> {
        val mentions = mutableListOf<Mention>()
        UsernamePatterns.mentionPattern().matcher(text).apply {
            while (find()) {
                // For "hi @Bob", group 1 is "Bob", so start is 3 and end is 7.
                val start = start(1) - 1  // Include @ sign
                val end = end(1)
                val username = group(1)
                mentions.add(Mention(username, start, end))
            }
        }
        return mentions
    }
}
