package com.bririnix.android.view.chat

import g.b.h0.k_2

// Map the input into string values.
internal object ToStringMapper : k_2<CharSequence, String> {
  /**
   * Takes a snapshot of the text as a String, so later edits to the source sequence do not change
   * it.
   */
  override fun apply(it: CharSequence): String = it.toString()
}
