/*
 * A back-press handler for the chat tutorial. While foundIndex is not -1, it logs an away event
 * with code 112 for step 0 or 113 otherwise. It then disables itself and hands the back press on
 * to the activity.
 */
package com.bririnix.android.view.chat

import androidx.activity.OnBackPressedCallback
import com.bririnix.android.R

class TutorialBackPressedCallback(val fragment: ChatFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        if (fragment.foundIndex != -1) {
            fragment.analyticsWrapper.logEvent(
                if (fragment.foundIndex == 0) 112 else 113,
                1007,
                mapOf("parameter" to fragment.getString(R.string.analytics_event_tutorial_away))
            )
        }

        // Disabling comes first; while enabled, this callback would receive the re-sent back press
        // itself and loop.
        isEnabled = false
        fragment.requireActivity().onBackPressed()
    }
}
