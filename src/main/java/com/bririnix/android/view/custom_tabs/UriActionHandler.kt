/*
 * Handles a clicked link by turning its text into a normalized Uri, classifying that Uri with the
 * parser, and making one navigation call on the event bus for each kind of result.
 */
package com.bririnix.android.view.custom_tabs

import android.net.Uri
import com.bririnix.android.events.EventBus
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.BriefJoinChatUri as JoinChatUri
import com.bririnix.android.other.SayHiUri
import com.bririnix.android.other.TeamInviteUri
import com.bririnix.android.other.UnknownUri
import com.bririnix.android.other.BriefUsernameUri as UsernameUri
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import kotlin.text.trim

class UriActionHandler(
        private val briefUriMatcher: BriefUriParser,
        private val briefNavigator: EventBus) : LinkSpan.OnLinkClickListener {

    override fun onLinkClick(url: String) {
        // Surrounding whitespace would otherwise become part of the parsed uri.
        val trimmedUrl = url.trim().toString()
        var uri = Uri.parse(trimmedUrl).normalizeScheme()
        // Links typed without a scheme are treated as web links
        if (uri.scheme == null) {
            uri = Uri.parse("http://$trimmedUrl").normalizeScheme()
            if (uri.scheme == null) {
                uri = uri.buildUpon().scheme("http").build()
            }
        }
        // Username and join-chat matches pass data from the match, the object results carry none,
        // unknown links open as uris, and any other result is ignored.
        when (val match = briefUriMatcher.parseUri(uri)) {
            is UsernameUri -> briefNavigator.openUsername(match.username)
            is JoinChatUri -> briefNavigator.joinChat(match.hash)
            SayHiUri -> briefNavigator.openSettings()
            TeamInviteUri -> briefNavigator.openSearch()
            UnknownUri -> briefNavigator.openUri(uri)
            else -> {}
        }
    }
}
