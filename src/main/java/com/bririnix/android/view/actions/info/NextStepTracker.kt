/*
 * Logs a tap-next analytics event for the tutorial step being left, then moves the tutorial to the
 * given step through the step listener.
 */
package com.bririnix.android.view.actions.info

import android.widget.ImageView
import com.bririnix.android.R

internal class NextStepTracker(
  private val tutorialStepListener: TutorialStepListener,
  private val fragment: TaskInfoFragment,
  leftView: ImageView,
  rightView: ImageView
) : (Int) -> Unit {
  /**
   * Moving to step 2 leaves step 1, so 117 is logged; an index of 0 gives -1 and falls through to
   * 118.
   */
  override fun invoke(index: Int) {
    // The screen id belongs to the step that is being left.
    val screen = when (index - 1) {
      0 -> 116
      1 -> 117
      else -> 118
    }
    val map = mapOf("parameter" to fragment.getString(R.string.analytics_event_tutorial_tap_next))
    fragment.analytics.trackEvent(screen, 1007, map)
    tutorialStepListener(index)
  }
}
