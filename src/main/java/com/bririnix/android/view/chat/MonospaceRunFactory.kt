/*
 * Builds a monospace run from offset and length; the span's own fields are unused.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.data.Run

internal object MonospaceRunFactory : (Int, Int, MonospaceSpan) -> Run {
  override fun invoke(start: Int, length: Int, span: MonospaceSpan): Run = Run.createMonospaceRun(start, length)
}
