/*
 * After the view's first layout, installs a scroll listener that works on the fragment's views.
 * Once scrollY reaches the fragment's threshold, it raises the card by the given elevation and
 * shows the header title. Below the threshold, it flattens the card again and shows the task info
 * title.
 */
package com.bririnix.android.view.actions.info

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.bririnix.android.R

class ScrollVisibilityRegistrar(
  private val view: View,
  private val fragment: TaskInfoFragment,
  private val elevation: Float
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Removed at once so the scroll listener is installed only once, however often layout runs
    // again.
    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    // Tracks the current look so the card and title change only when the threshold is crossed, not
    // on every scroll event.
    var headerVisible = true
    // Past the threshold the card is raised and the title switches to the header title.
    fragment.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
      if (scrollY < fragment.scrollThreshold) {
        if (!headerVisible) {
          headerVisible = true
          fragment.cardView.translationZ = 0f
          fragment.titleTextView.text = fragment.getString(R.string.task_info)
        }
      } else {
        if (headerVisible) {
          headerVisible = false
          fragment.cardView.translationZ = elevation
          fragment.titleTextView.text = fragment.headerTitle
        }
      }
    })
  }
}
