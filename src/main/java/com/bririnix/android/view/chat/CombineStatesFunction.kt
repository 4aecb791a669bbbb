/*
 * Pairs each input mode with an upload state so RxJava operators that take a BiFunction, such as
 * combineLatest, emit both together.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.view.actions.info.InputMode
import com.bririnix.android.view.actions.info.UploadState
import io.reactivex.functions.BiFunction

// Combine input mode state with upload state.
internal object CombineStatesFunction : BiFunction<
    InputMode,
    UploadState,
    Pair<InputMode, UploadState>> {
  /**
   * The input mode is always first in the pair and the upload state second.
   */
  override fun apply(
      inputState: InputMode,
      uploadState: UploadState): Pair<InputMode, UploadState> =
      Pair(inputState, uploadState)
}
