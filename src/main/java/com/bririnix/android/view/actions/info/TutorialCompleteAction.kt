/*
 * Ends the tutorial: logs completion, resets the fragment's tutorial state and tells the
 * presenter. It then fades out both arrow views and animates the tutorial view out, handing
 * animateOut the step that removes it from the root container.
 */
package com.bririnix.android.view.actions.info

import android.widget.ImageView
import com.bririnix.android.R
import com.bririnix.android.other.rx.fadeOut
import com.bririnix.android.view.main.TutorialView

internal class TutorialCompleteAction(
  private val tutorialView: TutorialView,
  private val fragment: TaskInfoFragment,
  private val leftView: ImageView,
  private val rightView: ImageView
) : () -> Unit {
  override fun invoke() {
    val map = mapOf("parameter" to fragment.getString(R.string.analytics_event_task_tutorial_completed))
    fragment.analytics.trackEvent(118, 1007, map)
    fragment.apply {
      tutorialActive = false
      // -1 is the value BackPressCallback checks for, so later back presses no longer log tutorial
      // events.
      tutorialIndex = -1
      touchInterceptor.intercepting = false
      presenter.onTutorialCompleted()
    }
    fadeOut(leftView)
    fadeOut(rightView)
    tutorialView.animateOut { fragment.rootContainer.removeView(tutorialView) }
  }
}
