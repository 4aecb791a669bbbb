package com.bririnix.android.view.chat

import android.text.Spanned
import com.bririnix.android.TextOffsets

// Returns the span's offset and length, both measured from the start of the text.
internal object SpanRangeCalculator : (Spanned, Any, Int, Int) -> Pair<Int, Int> {
  /**
   * The span argument is not read; only the two positions decide the result.
   */
  override fun invoke(cs: Spanned, span: Any, start: Int, end: Int): Pair<Int, Int> {
    // Both ends are measured from 0 with the same function, so if it gives 7 up to start and 12 up
    // to end, the result is offset 7, length 5.
    val offset = TextOffsets.lengthBetween(cs, 0, start)
    val length = TextOffsets.lengthBetween(cs, 0, end) - offset
    return offset to length
  }
}
