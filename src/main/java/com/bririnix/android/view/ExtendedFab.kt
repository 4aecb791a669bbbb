/*
 * Expansion and visibility changes are animated with androidx transitions, each started on this
 * layout just before the view properties change, so the framework animates from the old state to
 * the new one. A shared listener sets a busy flag while a transition runs, and show, hide and
 * setExpanded all return at once while it is set. Expanding toggles the title and swaps the
 * container's end padding between the expanded and collapsed values. setExtendable can force a
 * collapse that later expand requests cannot undo.
 */
package com.bririnix.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils.setVisible
import com.bririnix.android.R
import com.bririnix.android.StyleableAttrs
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds

/**
 * Floating action button with an icon and a title. The title can be shown or hidden
 * with animated transitions, and the whole button can be shown or hidden.
 */
class ExtendedFab @SuppressLint("Recycle") @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Container padding applied by setExpanded; these stay 0 until a caller assigns them, since
   * nothing here reads them from attributes.
   */
  @JvmField var fabPaddingStart: Int = 0
  @JvmField var fabPaddingTop: Int = 0
  @JvmField var fabPaddingEndExpanded: Int = 0
  @JvmField var fabPaddingEndCollapsed: Int = 0
  @JvmField var fabPaddingBottom: Int = 0

  private var animating = false
  /**
   * Starts expanded, so the first setExpanded(true) does nothing.
   */
  private var expanded = true
  private var extendable = true

  @BindView(R.id.fab_container) lateinit var container: View
  @BindView(R.id.fab_title) lateinit var title: TextView
  @BindView(R.id.fab_icon) lateinit var icon: ImageView

  private val transitionListener = object : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
      animating = true
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionEnd(transition: Transition) {
      animating = false
    }

    override fun onTransitionResume(transition: Transition) {

    }

  }

  init {
    View.inflate(context, R.layout.fab_extended, this)
    ButterKnife.bind(this)

    // Index 0 supplies the icon drawable and index 1 the title text; missing attributes give null.
    val a = context.obtainStyledAttributes(attrs, StyleableAttrs.ExtendedFab, 0, 0)
    icon.setImageDrawable(a.getDrawable(0))
    title.text = a.getString(1)
    a.recycle()
  }

  fun show() {
    if (animating) return

    val transition = TransitionSet()

    val fade = Fade(Fade.IN)
    fade.setDuration(100)
    transition.addTransition(fade)

    transition.addListener(transitionListener)
        .setDuration(100)

    TransitionManager.beginDelayedTransition(this, transition)

    setVisible(container, true)
  }


  fun hide() {
    if (animating) return

    val transition = TransitionSet()

    transition.addTransition(AutoTransition())

    transition.addListener(transitionListener)
        .setDuration(100)

    TransitionManager.beginDelayedTransition(this, transition)

    setVisible(container, false)
  }

  fun setExtendable(b: Boolean) {
    extendable = b
    // Changes are applied without animation. For example, turning extendable off while expanded
    // collapses at once, and the second check then fails because expanded is now false. Both calls
    // are skipped while a transition is running.
    if (expanded && !extendable) setExpanded(false, false)
    if (!expanded && extendable) setExpanded(true, false)
  }

  fun setText(@StringRes res: Int) {
    title.setText(res)
  }

  fun setIcon(@DrawableRes res: Int) {
    icon.setImageResource(res)
  }

  fun setExpanded(expanded: Boolean, animate: Boolean = true) {
    // Expanding is refused while not extendable, but collapsing is still allowed.
    if (expanded && !extendable) return
    if (animating || this.expanded == expanded) return

    val sourceTitleTransition: Transition

    // When expanding, the title fades in after a 200 ms delay so the bounds grow first. When
    // collapsing, it fades out at once and the bounds change waits 100 ms.
    if (expanded) {
      sourceTitleTransition = Fade(Fade.IN)
      sourceTitleTransition.setDuration(100)
      sourceTitleTransition.setStartDelay(200)
    } else {
      sourceTitleTransition = Fade(Fade.OUT)
      sourceTitleTransition.setDuration(100)
    }

    val textTransitionSet = ChangeBounds()
    if (!expanded) textTransitionSet.setStartDelay(100)

    val transition = TransitionSet()

    transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
    transition.addTransition(sourceTitleTransition)
    transition.addTransition(textTransitionSet)

    transition.addListener(transitionListener)
        .setDuration(300)

    // Without animation the changes below apply immediately, and the listener never fires.
    if (animate) TransitionManager.beginDelayedTransition(this, transition)

    setVisible(title, expanded)

    container.setPadding(fabPaddingStart, fabPaddingTop, if (expanded) fabPaddingEndExpanded else fabPaddingEndCollapsed,
        fabPaddingBottom)

    this.expanded = expanded
  }
}
