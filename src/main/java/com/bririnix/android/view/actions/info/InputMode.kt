package com.bririnix.android.view.actions.info

/**
 * Declaration order sets the ordinals; reordering changes ordinal and compareTo results.
 */
enum class InputMode {
  // region Enum values
  IDLE,
  FORWARDING,
  TYPING,
  EDITING
  // endregion
}
