/*
 * Builds a mention run from a span's offset and length, with the span's url converted to a Long as
 * the mention's id.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.data.Run
import com.bririnix.android.view.chat.mentions.MentionSpan

internal object MentionRunFactory : (Int, Int, MentionSpan) -> Run {
  override fun invoke(start: Int, length: Int, span: MentionSpan): Run =
      Run.createMentionRun(start, length, span.url.toLong())
}
