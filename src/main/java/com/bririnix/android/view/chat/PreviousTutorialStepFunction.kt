/*
 * Steps the chat tutorial back. It sets foundIndex to 0, logs a tap-back analytics event, clears
 * the shadow bounds and restores the normal overflow icon. The step argument is ignored.
 */
package com.bririnix.android.view.chat

import android.graphics.Rect
import com.bririnix.android.R
import com.bririnix.android.view.main.TutorialView

class PreviousTutorialStepFunction(val view: TutorialView, val fragment: ChatFragment) : (Int) -> Unit {

    override fun invoke(step: Int) {
        with(fragment) {
            // With foundIndex at 0, a back press logs event code 112.
            foundIndex = 0
            analyticsWrapper.logEvent(
                113,
                1007,
                mapOf("parameter" to getString(R.string.analytics_event_tutorial_tap_back))
            )

            // An empty Rect replaces the toolbar bounds that NextTutorialStepFunction set.
            this@PreviousTutorialStepFunction.view.shadowView.setShadowBounds(Rect())
            toolbar.setOverflowIcon(overflowIcon)
        }
    }
}
