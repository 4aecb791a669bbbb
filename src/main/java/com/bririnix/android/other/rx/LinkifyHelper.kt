/*
 * Finds email addresses, phone numbers, user mentions and topics in a Spannable and marks each
 * match with a LinkSpan carrying a URL and the given click listener. Each finder scans the whole
 * text on its own and returns ParsedLink ranges. linkify gathers them in a fixed order and applies
 * the spans afterwards, so overlapping matches from different finders each get a span. Spans are
 * exclusive on both ends, so text typed at a link's edges does not extend it.
 */
package com.bririnix.android.other.rx

import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.Spanned
import com.bririnix.android.model.store.UsernamePatterns
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.Leniency

typealias Linkifier = LinkifyHelper

object LinkifyHelper {
    data class ParsedLink(val url: String, val start: Int, val end: Int)

    fun linkify(
        spannable: Spannable,
        onLinkClickListener: LinkSpan.OnLinkClickListener?
    ) {
        val links = arrayListOf<ParsedLink>()
        links.addAll(findEmailLinks(spannable))
        links.addAll(findPhoneLinks(spannable))
        links.addAll(findUserLinks(spannable))
        links.addAll(findTopicLinks(spannable))
        links.forEach {
            spannable.setSpan(LinkSpan(it.url, onLinkClickListener), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same as linkify; both names lead to one code path.
     */
    fun addLinks(spannable: Spannable, onLinkClickListener: LinkSpan.OnLinkClickListener?) = linkify(spannable, onLinkClickListener)

    private fun findEmailLinks(spannable: Spannable): List<ParsedLink> {
        val links = arrayListOf<ParsedLink>()
        val matcher = android.util.Patterns.EMAIL_ADDRESS.matcher(spannable)
        while (matcher.find()) {
            val email = matcher.group(0)
            links.add(ParsedLink("mailto:$email", matcher.start(), matcher.end()))
        }
        return links
    }

    private fun findPhoneLinks(spannable: Spannable): List<ParsedLink> {
        val links = arrayListOf<ParsedLink>()
        // POSSIBLE leniency accepts numbers of a possible length without checking validity. A null
        // region means only numbers written in international form with a leading plus are found,
        // and Long.MAX_VALUE removes the limit on attempts.
        for (phone in PhoneNumberUtil.getInstance().findNumbers(spannable, null, Leniency.POSSIBLE, Long.MAX_VALUE)) {
            // Formatting characters are stripped so the tel URL holds only digits and a plus, for
            // example +1 (555) 010-2000 becomes +15550102000.
            val phoneNumber = PhoneNumberUtils.normalizeNumber(phone.rawString())
            links.add(ParsedLink("tel:$phoneNumber", phone.start(), phone.end()))
        }
        return links
    }

    private fun findUserLinks(spannable: Spannable): List<ParsedLink> {
        val links = arrayListOf<ParsedLink>()
        val matcher = UsernamePatterns.mentionPattern().matcher(spannable)
        while (matcher.find()) {
            val username = matcher.group(1)
            // The span starts one character before group 1, so the character just before the
            // captured name is linked as well.
            links.add(ParsedLink("exampleapp://user/$username", matcher.start(1) - 1, matcher.end(1)))
        }
        return links
    }

    private fun findTopicLinks(spannable: Spannable): List<ParsedLink> {
        val links = arrayListOf<ParsedLink>()
        val matcher = UsernamePatterns.topicsPattern().matcher(spannable)
        while (matcher.find()) {
            val topic: String = matcher.group(1)
            // Unlike the other finders, this one uses the captured text itself as the URL and lets
            // the span cover the whole match.
            links.add(ParsedLink(topic, matcher.start(), matcher.end()))
        }
        return links
    }
}
