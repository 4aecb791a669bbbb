package com.bririnix.android.view.chat

import com.bririnix.android.data.Run

/**
 * Only start and length go into the run; the span itself is not read.
 */
internal object UrlRunFactory : (Int, Int, LinkSpan) -> Run {
  override fun invoke(start: Int, length: Int, span: LinkSpan): Run = Run.createUrlRun(start, length)
}
