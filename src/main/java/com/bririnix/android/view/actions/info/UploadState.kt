package com.bririnix.android.view.actions.info

/**
 * Declaration order sets the ordinals; reordering changes ordinal and compareTo results.
 */
enum class UploadState {
  // region Enum values
  NONE,
  UPLOADING,
  READY
  // endregion
}
