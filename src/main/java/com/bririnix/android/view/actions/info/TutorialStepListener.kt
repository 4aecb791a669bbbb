/*
 * Moves the tutorial overlay to a step: it stores the index on the fragment, places the shadow
 * highlight and shows or hides the left and right arrow views. Step 0 clears the highlight and
 * hides both arrows. Step 1 highlights anchorView and shows the right arrow, and step 2 highlights
 * headerView and shows the left arrow. Other indexes are only stored. Highlight rects are read in
 * screen coordinates and shifted by the card's top-left corner, so they are relative to the card.
 */
package com.bririnix.android.view.actions.info

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.widget.ImageView
import com.bririnix.android.other.rx.fadeIn
import com.bririnix.android.other.rx.fadeOut
import com.bririnix.android.view.main.TutorialView

internal class TutorialStepListener(
    private val tutorialView: TutorialView,
    private val fragment: TaskInfoFragment,
    private val leftView: ImageView,
    private val rightView: ImageView
) : (Int) -> Unit {

  override fun invoke(tutorialIndex: Int) {
    fragment.tutorialIndex = tutorialIndex
    when (tutorialIndex) {
      0 -> {
        // An empty Rect leaves nothing highlighted.
        tutorialView.shadowView.setShadowBounds(Rect())
        fadeOut(leftView)
        fadeOut(rightView)
      }
      1 -> {
        fadeOut(leftView)
        val anchorBounds = Rect()
        fragment.anchorView.getGlobalVisibleRect(anchorBounds)
        val panelBounds = Rect()
        tutorialView.panel.getGlobalVisibleRect(panelBounds)
        val cardBounds = Rect()
        fragment.cardView.getGlobalVisibleRect(cardBounds)
        // When the tutorial panel covers the anchor, scroll the anchor above the panel first.
        if (panelBounds.top < anchorBounds.top) {
          val bottomViewBounds = Rect()
          fragment.bottomView.getGlobalVisibleRect(bottomViewBounds)
          bottomViewBounds.offset(-cardBounds.left, -cardBounds.top)
          val contentBounds = Rect()
          fragment.contentView.getGlobalVisibleRect(contentBounds)
          contentBounds.offset(-cardBounds.left, -cardBounds.top)
          val headerBounds = Rect()
          fragment.headerView.getGlobalVisibleRect(headerBounds)
          headerBounds.offset(-cardBounds.left, -cardBounds.top)
          // If the content below the anchor is shorter than the distance from the panel top to the
          // header top, the content height is raised so the scroll can go far enough.
          if (contentBounds.bottom - anchorBounds.bottom < headerBounds.top - panelBounds.top) {
            val layoutParam = fragment.contentView.layoutParams
            layoutParam.height =
                headerBounds.top - panelBounds.top - (bottomViewBounds.bottom - anchorBounds.bottom)
            fragment.contentView.layoutParams = layoutParam
          }
          // Given one value, ObjectAnimator starts from the current scrollY; for example, an
          // anchor bottom of 900 and a panel top of 700 scroll to 200.
          ObjectAnimator.ofInt(
                  fragment.scrollView,
                  "scrollY",
                  anchorBounds.bottom - panelBounds.top,
          )
              .apply {
                duration = 300
                addUpdateListener {
                  // Each frame re-reads the anchor's position, so the highlight follows it while
                  // the view scrolls.
                  fragment.anchorView.getGlobalVisibleRect(anchorBounds)
                  anchorBounds.offset(-cardBounds.left, -cardBounds.top)
                  tutorialView.shadowView.setShadowBounds(anchorBounds)
                }
              }
              .start()
        } else {
          anchorBounds.offset(-cardBounds.left, -cardBounds.top)
          tutorialView.shadowView.setShadowBounds(anchorBounds)
        }
        fadeIn(rightView)
      }
      2 -> {
        fadeOut(rightView)
        val cardBounds = Rect()
        fragment.cardView.getGlobalVisibleRect(cardBounds)
        val shadowPath = Rect()
        fragment.headerView.getGlobalVisibleRect(shadowPath)
        shadowPath.offset(-cardBounds.left, -cardBounds.top)
        tutorialView.shadowView.setShadowBounds(shadowPath)
        fadeIn(leftView)
      }
    }
  }
}
