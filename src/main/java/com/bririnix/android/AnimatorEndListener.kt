/*
 * Gives Animator.AnimatorListener empty start, cancel and repeat callbacks, so implementers need
 * only supply onAnimationEnd.
 */
package com.bririnix.android

import android.animation.Animator

interface AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
