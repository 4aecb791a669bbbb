/*
 * Builds a url run from a link span's offset and length alone.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.data.Run

internal object UrlRunFactory : (Int, Int, LinkColorSpan) -> Run {
  override fun invoke(start: Int, length: Int, span: LinkColorSpan): Run = Run.createUrlRun(start, length)
}
