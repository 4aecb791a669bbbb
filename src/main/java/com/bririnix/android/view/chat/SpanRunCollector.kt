package com.bririnix.android.view.chat

import android.text.Spanned
import com.bririnix.android.data.Run

// Builds a run for every span of the given type; spans mapped to null are skipped.
internal object SpanRunCollector {
  /**
   * Collects every span of clazz over the whole text, in the order getSpans returns them; an empty
   * text gives an empty list.
   */
  operator fun <T : Any> invoke(spanned: Spanned, clazz: Class<T>, action: (Int, Int, T) -> Run?): List<Run> {
    val spans = spanned.getSpans(0, spanned.length, clazz)
    return spans.mapNotNull {
      // Positions are converted by SpanRangeCalculator, so runs carry its offsets, not raw span
      // indices.
      val (start, length) = SpanRangeCalculator(spanned, it, spanned.getSpanStart(it), spanned.getSpanEnd(it))
      action(start, length, it)
    }
  }
}
