package com.bririnix.android.view.actions.info

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the chosen child's decorated start to the list's start padding. The end of the list is
 * left unsnapped.
 */
class CenterSnapHelper : LinearSnapHelper() {
  // region Properties

  /**
   * Maintains a helper for calculating horizontal snap positions.
   */
  private var horizontalHelper: OrientationHelper? = null
  /**
   * Maintains a helper for calculating vertical snap positions.
   */
  private var verticalHelper: OrientationHelper? = null
  // endregion

  // region LinearSnapHelper methods
  override fun calculateDistanceToFinalSnap(
    layoutManager: RecyclerView.LayoutManager,
    targetView: View
  ): IntArray {
    // Each axis gets a distance only when it can scroll. For example, a start of 130 with padding
    // 16 scrolls 114 horizontally and 0 vertically.
    return intArrayOf(if (layoutManager.canScrollHorizontally())
      distanceToStart(targetView, getHorizontalHelper(layoutManager))
    else
      0,
      if (layoutManager.canScrollVertically())
        distanceToStart(targetView, getVerticalHelper(layoutManager))
      else
        0)
  }

  /**
   * A horizontal LinearLayoutManager measures with the horizontal helper; every other
   * LinearLayoutManager uses the vertical one.
   */
  override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
    return if (layoutManager is LinearLayoutManager)
      if (layoutManager.canScrollHorizontally())
        findSnapView(layoutManager, getHorizontalHelper(layoutManager))
      else
        findSnapView(layoutManager, getVerticalHelper(layoutManager))
    else
      super.findSnapView(layoutManager)
  }
  // endregion

  // region Methods

  /**
   * Returns the distance from the start of the target view to the start of the layout manager's
   * child collection to determine what direction and how much the target view is needed to be scroll
   * to align with the layout manager child collection start boundary.
   *
   * @param targetView target view being considered for the final scroll snapping
   * @param helper orientation helper used to measure view boundaries
   */
  private fun distanceToStart(targetView: View, helper: OrientationHelper): Int =
      helper.getDecoratedStart(targetView) - helper.startAfterPadding

  /**
   * Returns the [View] to snap to: the first visible child when its decorated end is positive and
   * at least half of its decorated size, otherwise the child after it. No view is returned when
   * nothing is visible or the last item is visible. Layout managers other than
   * [LinearLayoutManager] get the {@link SnapHelper#findSnapView(RecyclerView.LayoutManager)} result.
   *
   * @param layoutManager layout manager associated with the attached [RecyclerView]
   * @param helper orientation helper used to measure view boundaries
   * @return the snap view or null if no snap views can be found
   */
  private fun findSnapView(layoutManager: RecyclerView.LayoutManager,
      helper: OrientationHelper): View? {
    return if (layoutManager is LinearLayoutManager) {
      val firstChild = layoutManager.findFirstVisibleItemPosition()
      val isLastItem = layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
      // Returning null while the last item shows stops snapping at the end of the list.
      if (firstChild == RecyclerView.NO_POSITION || isLastItem)
        null
      else {
        val child = layoutManager.findViewByPosition(firstChild)
        // For example, a 200 px child with its end at 120 is kept, while an end at 80 moves the
        // snap to the next child.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 &&
          helper.getDecoratedEnd(child) > 0)
          child
        else
          if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1)
            null
          else
            layoutManager.findViewByPosition(firstChild + 1)
      }
    } else
      super.findSnapView(layoutManager)
  }

  /**
   * Returns the horizontal {@link OrientationHelper} for the specified layout manager, creating a
   * new one if necessary.
   *
   * @param layoutManager layout manager used to create the new helper if necessary
   */
  private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    // Cached after the first call, so later calls return the same helper whatever layoutManager is
    // passed.
    return horizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager)
        .also { horizontalHelper = it }
  }

  /**
   * Returns the vertical {@link OrientationHelper} for the specified layout manager, creating a new
   * one if necessary.
   *
   * @param layoutManager layout manager used to create the new helper if necessary
   */
  private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
    // Cached after the first call, so later calls return the same helper whatever layoutManager is
    // passed.
    return verticalHelper ?: OrientationHelper.createVerticalHelper(layoutManager)
        .also { verticalHelper = it }
  }
  // endregion
}
