/*
 * Runnable that plays the tutorial view's entry animation when it runs.
 */
package com.bririnix.android.view.actions.info

import com.bririnix.android.view.main.TutorialView

internal class TutorialFadeRunnable(
  private val tutorialView: TutorialView
) : Runnable {
  override fun run() {
    tutorialView.animateIn()
  }
}
