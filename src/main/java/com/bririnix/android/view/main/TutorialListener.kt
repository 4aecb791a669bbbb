/*
 * Declares callbacks for a tutorial host: position reports, finishing, the chosen outcome, and
 * MessageView's members.
 */
package com.bririnix.android.view.main

import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.view.base.MessageView

interface TutorialListener : MessageView {

    fun showPosition(position: Pair<Int, Int>)

    fun finish2()

    fun onTutorialSelected(outcome: BriefOutcome)
}
