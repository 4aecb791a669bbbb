/*
 * CoordinatorLayout calls this behavior whenever a snackbar dependency of the child moves or is
 * removed. A move shifts the child by the current overlap, and a removal animates it back to rest.
 */
package com.bririnix.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

/**
 * Moves the child view up out of the way of an overlapping [Snackbar] and animates it back once the bar is gone.
 */
@Suppress("unused")
class TransientBarBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    /**
     * Hidden children keep their current translation. Returning true reports that the child's
     * position may have changed.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (child.visibility == View.VISIBLE) {
            child.translationY = getSnackbarOffset(parent, child)
        }

        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        // Besides translation, scale and alpha are also restored to 1, eased by the companion's
        // interpolator.
        if (dependency is Snackbar.SnackbarLayout && child.translationY != 0f) {
            ViewCompat.animate(child)
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setInterpolator(animatorListener)
        }
    }

    private fun getSnackbarOffset(layout: CoordinatorLayout, view: View): Float {
        var offset = 0f

        layout.getDependencies(view).forEach {
            if (it is Snackbar.SnackbarLayout && layout.doViewsOverlap(view, it)) {
                // translationY minus height places the bar's top relative to its resting bottom,
                // and the most negative value wins. A 48 px bar at rest moves the child up 48 px,
                // and less while the bar is still sliding in. The offset never exceeds 0.
                offset = min(offset, it.translationY - it.height)
            }
        }

        return offset
    }

    companion object {
        private val animatorListener = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    }
}
