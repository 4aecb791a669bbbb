/*
 * Turns an incoming link into a BriefUri by checking the scheme first, then the authority, then
 * the path segments or the fragment. parseUri is the public entry point. It sends bririnix-scheme
 * links to parseBririnixUri and http or https links to parseWebUri, which matches the authority
 * against two hosts read from string resources. A rejected link becomes Idle or UnknownUri,
 * depending on which branch rejects it.
 */
package com.bririnix.android.other

import android.content.Context
import android.net.Uri
import com.bririnix.android.R
import com.bririnix.android.model.store.UsernamePatterns

class BriefUriParser(context: Context) {

    /**
     * Compared exactly with uri.authority, so an authority that carries a port or a userinfo part
     * does not match.
     */
    private val bririnixHost = context.getString(R.string.bririnix_host)

    private val webBririnixHost = context.getString(R.string.web_bririnix_host)

    private val usernameLinkTemplate = context.getString(R.string.username_link_template)

    private fun parseActionUri(uri: Uri) : BriefUri {
        val segments = uri.pathSegments.dropWhile(String::isEmpty).dropLastWhile(String::isEmpty)
        // Only a single-segment path such as /sayhi is accepted, and any other shape gives Idle
        // rather than UnknownUri.
        return if (segments.size != 1) Idle else when (segments.first()) {
            "invite-to-team" -> TeamInviteUri
            "sayhi" -> SayHiUri
            else -> Idle
        }
    }

    private fun parseUsernameUri(uri: Uri) : BriefUri {
        val segments = uri.pathSegments.dropWhile(String::isEmpty).dropLastWhile(String::isEmpty)
        if (segments.size == 1) {
            // A lone segment must fully match the username pattern, and its group 1 becomes the
            // username.
            val usernameMatcher = UsernamePatterns.usernamePattern().matcher(segments.first())
            if (usernameMatcher.matches()) return BriefUsernameUri(usernameMatcher.group(1))
        }
        // For example, /user/@alice gives username alice, and /invite/abc gives join-chat hash
        // abc.
        if (segments.size == 2) {
            return when (segments.first()) {
                "user" -> BriefUsernameUri(segments.last().removePrefix("@"))
                "invite" -> BriefJoinChatUri(segments.last())
                else -> UnknownUri
            }
        }
        return UnknownUri
    }

    private fun parseBririnixUri(uri: Uri) : BriefUri {
        val segments = uri.pathSegments.dropWhile(String::isEmpty).dropLastWhile(String::isEmpty)
        return if (segments.size != 1) Idle else when (uri.authority ?: return Idle) {
            "action" -> parseActionUri(uri)
            "user" -> BriefUsernameUri(segments.first().removePrefix("@"))
            "invite" -> BriefJoinChatUri(segments.first())
            else -> Idle
        }
    }

    private fun parseWebUri(uri: Uri) : BriefUri {
        return when (uri.authority) {
            // The web host keeps its target in the fragment, while the other host keeps it in the
            // path.
            webBririnixHost -> parseFragmentUri(uri)
            bririnixHost -> parseUsernameUri(uri)
            else -> UnknownUri
        }
    }

    private fun parseFragmentUri(uri: Uri) : BriefUri {
        val fragment = uri.fragment ?: return UnknownUri
        // Fragment "/joinchat/abc" splits to "", "joinchat", "abc", and trimming leaves two
        // segments; the user branch here keeps any leading @.
        val segments = fragment.split("/").dropWhile(String::isEmpty).dropLastWhile(String::isEmpty)
        return if (segments.size != 2) UnknownUri else when (segments.first()) {
            "joinchat" -> BriefJoinChatUri(segments.last())
            "user" -> BriefUsernameUri(segments.last())
            else -> UnknownUri
        }
    }

    fun parseUri(uri: Uri) : BriefUri {
        // A link with no scheme gives UnknownUri.
        return when (uri.scheme ?: return UnknownUri) {
            "bririnix" -> parseBririnixUri(uri)
            "https", "http" -> parseWebUri(uri)
            else -> UnknownUri
        }
    }

    /**
     * The username fills the first format argument of the resource template.
     */
    fun buildUsernameLink(username: CharSequence) : String
        = String.format(usernameLinkTemplate, username)
}
