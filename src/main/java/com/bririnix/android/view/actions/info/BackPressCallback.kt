/*
 * During a tutorial step, logs a tutorial-away analytics event for that step, then disables itself
 * and passes the back press on to the activity.
 */
package com.bririnix.android.view.actions.info

import androidx.activity.OnBackPressedCallback
import com.bririnix.android.R

class BackPressCallback(private val fragment: TaskInfoFragment, enabled: Boolean) :
    OnBackPressedCallback(enabled) {
  override fun handleOnBackPressed() {
    // Leaving during the tutorial is tracked for the current step.
    if (fragment.tutorialIndex != -1) {
      val screen = when (fragment.tutorialIndex) {
        0 -> 116
        1 -> 117
        else -> 118
      }
      val map = mapOf("parameter" to fragment.getString(R.string.analytics_event_tutorial_away))
      fragment.analytics.trackEvent(screen, 1007, map)
    }
    // Without disabling first, the activity's dispatcher would route the press back to this
    // callback again.
    isEnabled = false
    fragment.requireActivity().onBackPressed()
  }
}
