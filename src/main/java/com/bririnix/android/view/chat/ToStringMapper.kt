package com.bririnix.android.view.chat

import io.reactivex.functions.Function

// Map the input into string values.
internal object ToStringMapper : Function<CharSequence, String> {
  /**
   * Takes a snapshot of the text as a String, so later edits to the source sequence do not change
   * it.
   */
  override fun apply(it: CharSequence): String = it.toString()
}
