/*
 * Makes a view depend on every snackbar layout, so the CoordinatorLayout lists snackbars among
 * that view's dependencies.
 */
package com.bririnix.android.bottombar

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Detects if there is any [Snackbar.SnackbarLayout]
 */
class BottomNavigationBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean = dependency is Snackbar.SnackbarLayout
}
