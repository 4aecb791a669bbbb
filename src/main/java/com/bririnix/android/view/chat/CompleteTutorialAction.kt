/*
 * Ends the chat tutorial on the given fragment. It logs a completion analytics event, disables the
 * tutorial back-press callback and tells the presenter. It then animates the tutorial view out,
 * removes it from root when the animation finishes, and restores the normal overflow icon.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.R
import com.bririnix.android.view.main.TutorialView

class CompleteTutorialAction(val view: TutorialView, val fragment: ChatFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            analyticsWrapper.logEvent(
                113,
                1007,
                mapOf("parameter" to getString(R.string.analytics_event_chat_tutorial_completed))
            )
            backPressedCallback.isEnabled = false
            // -1 makes TutorialBackPressedCallback skip its analytics event on later back presses.
            foundIndex = -1
            tutorialShown = false

            presenter.onTutorialCompleted()

            this@CompleteTutorialAction.view.animateOut {
                // The view is removed only inside the animation's completion block, so the exit
                // animation can play first.
                root.removeView(this@CompleteTutorialAction.view)
            }

            toolbar.setOverflowIcon(overflowIcon)
        }
    }
}
