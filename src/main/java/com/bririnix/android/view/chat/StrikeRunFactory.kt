/*
 * Builds a strike run from a strikethrough span's offset and length, ignoring the span itself.
 */
package com.bririnix.android.view.chat

import android.text.style.StrikethroughSpan
import com.bririnix.android.data.Run

internal object StrikeRunFactory : (Int, Int, StrikethroughSpan) -> Run {
  override fun invoke(start: Int, length: Int, span: StrikethroughSpan): Run = Run.createStrikeRun(start, length)
}
