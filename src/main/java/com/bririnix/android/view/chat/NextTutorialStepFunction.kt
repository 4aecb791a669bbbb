/*
 * Advances the chat tutorial on the given fragment. It sets foundIndex to 1, logs a tap-next
 * analytics event, and limits the tutorial shadow to the toolbar's bounds. It then swaps in the
 * tutorial overflow icon. The step argument is ignored.
 */
package com.bririnix.android.view.chat

import android.graphics.Rect
import com.bririnix.android.R
import com.bririnix.android.view.main.TutorialView

class NextTutorialStepFunction(val view: TutorialView, val fragment: ChatFragment) : (Int) -> Unit {

    override fun invoke(step: Int) {
        with(fragment) {
            // With foundIndex at 1, a back press logs event code 113 in
            // TutorialBackPressedCallback.
            foundIndex = 1
            analyticsWrapper.logEvent(
                112,
                1007,
                mapOf("parameter" to getString(R.string.analytics_event_tutorial_tap_next))
            )

            val rect = Rect()
            // getDrawingRect gives the toolbar's bounds in its own coordinates, offset by its
            // scroll, not its position on screen.
            toolbar.getDrawingRect(rect)

            this@NextTutorialStepFunction.view.shadowView.setShadowBounds(rect)
            toolbar.setOverflowIcon(tutorialOverflowIcon)
        }
    }
}
