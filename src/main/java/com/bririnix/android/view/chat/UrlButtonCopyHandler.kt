/*
 * Finds the runIndex-th url_button run among the event's own runs and sends its url to
 * onFileOpened. A missing event, run list or url stops it with no effect.
 */
package com.bririnix.android.view.chat

internal class UrlButtonCopyHandler(
    private val adapter: ChatAdapter,
    private val delegate: ChatRendererDelegate
) : (Int, Int) -> Unit {
  override fun invoke(position: Int, runIndex: Int) {
    val event = adapter.getEventAt(delegate.toListPosition(position)) ?: return
    val urlButtonRun = event.runs?.filter { it.type == "url_button" }?.get(runIndex)
    val url = urlButtonRun?.urlButton?.url ?: return
    delegate.callbacks?.onFileOpened(url)
  }
}
