/*
 * Handles a tap on a url button inside a chat event's reply. It maps the adapter position to a
 * list position, finds the button's url, records analytics for two recognised link kinds and
 * passes the url to onLinkOpened.
 */
package com.bririnix.android.view.chat

import android.net.Uri
import com.bririnix.android.analytics.trackEvent
import com.bririnix.android.other.SayHiUri
import com.bririnix.android.other.TeamInviteUri

internal class ReplyUrlButtonClickHandler(
    private val adapter: ChatAdapter,
    private val delegate: ChatRendererDelegate
) : (Int, Int) -> Unit {
  override fun invoke(position: Int, runIndex: Int) {
    val event = adapter.getEventAt(delegate.toListPosition(position)) ?: return
    val replyEvent = event.replyEvent ?: return
    // runIndex counts only url_button runs, so 0 is the first button even after text runs;
    // getOrNull makes an out-of-range index end the tap silently.
    val urlButtonRun = replyEvent.runs
        ?.filter { it.type == "url_button" }
        ?.getOrNull(runIndex) ?: return
    val url = urlButtonRun.urlButton?.url ?: return
    when (adapter.briefUriMatcher.parseUri(Uri.parse(url))) {
      SayHiUri -> delegate.activityContext.trackEvent(105, 1002)
      TeamInviteUri -> delegate.activityContext.trackEvent(106, 1002)
      else -> {}
    }
    // Other link kinds skip analytics but still reach this call.
    delegate.callbacks?.onLinkOpened(url)
  }
}
