/*
 * Turns bold or italic style spans into runs and maps every other style to null.
 */
package com.bririnix.android.view.chat

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.bririnix.android.data.Run

internal object StyleRunFactory : (Int, Int, StyleSpan) -> Run? {
  override fun invoke(start: Int, length: Int, span: StyleSpan): Run? =
      when (span.style) {
        Typeface.BOLD -> Run.createBoldRun(start, length)
        Typeface.ITALIC -> Run.createItalicRun(start, length)
        else -> null
      }
}
