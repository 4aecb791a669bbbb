/*
 * When run or posted, calls animateIn on the given tutorial view.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.view.main.TutorialView

class HideTutorialRunnable(val view: TutorialView) : Runnable {

    override fun run() {
        view.animateIn()
    }
}
