/*
 * Finds the runIndex-th url_button run in the reply of the event at an adapter position and sends
 * its url to onFileOpened. A missing event, reply, run list or url ends the call with no effect.
 */
package com.bririnix.android.view.chat

internal class ReplyUrlButtonCopyHandler(
    private val adapter: ChatAdapter,
    private val delegate: ChatRendererDelegate
) : (Int, Int) -> Unit {
  override fun invoke(position: Int, runIndex: Int) {
    val event = adapter.getEventAt(delegate.toListPosition(position)) ?: return
    val replyEvent = event.replyEvent ?: return
    val urlButtonRun = replyEvent.runs
        ?.filter { it.type == "url_button" }
        ?.get(runIndex) ?: return
    val url = urlButtonRun.urlButton?.url ?: return
    delegate.callbacks?.onFileOpened(url)
  }
}
