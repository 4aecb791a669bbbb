package com.bririnix.android.view.chat

import com.bririnix.android.view.actions.info.InputMode
import io.reactivex.functions.Function

// Map the input text into TYPING or IDLE
internal object TypingStateMapper : Function<CharSequence, InputMode> {
  /**
   * Blank means empty or whitespace only, so "" and "  " give IDLE while " a" gives TYPING.
   */
  override fun apply(it: CharSequence): InputMode =
      if (!it.isBlank()) InputMode.TYPING else InputMode.IDLE
}
