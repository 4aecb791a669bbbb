/*
 * Draws a draggable thumb with a text bubble beside a RecyclerView and keeps the two in step both
 * ways. Dragging in onTouchEvent moves the handle group, scrolls the list to the matching item and
 * asks the BubbleTextCreator for bubble text. Scroll events and a one-shot pre-draw pass move the
 * handle from the list's scroll offset instead. thumb.isSelected marks an active drag and keeps
 * scroll events from moving the handle meanwhile, and listeners added with addStateChangeListener
 * hear when a drag starts and ends.
 */
package com.bririnix.android.view.contacts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import androidx.core.view.ViewCompat

class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @BindView(R.id.thumb)
    lateinit var thumb: ImageView

    @BindView(R.id.bubble)
    lateinit var bubble: TextView

    /**
     * The view moved as the handle; its height is the handle height in the position math.
     */
    @BindView(R.id.group)
    lateinit var group: View

    private var recyclerView: RecyclerView? = null
    private val stateChangeListeners: MutableList<ScrollStateListener> = mutableListOf()

    /**
     * The running fade, or null once a fade-out ends or is cancelled.
     */
    private var bubbleAnimator: ObjectAnimator? = null
    private var bubbleTextCreator: BubbleTextCreator? = null
    private var unbinder: Unbinder? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // During a drag the touch drives the handle, so scroll events are ignored.
            if (thumb.isSelected) return

            val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
            val verticalScrollRange =
                recyclerView.computeVerticalScrollRange() - height.toFloat()
            // Fraction scrolled, measured against the scroll range minus this view's height, then
            // scaled by height to give the handle's y.
            val proportion = verticalScrollOffset / verticalScrollRange
            setBubbleAndHandlePosition(proportion * height)
        }
    }

    init {
        View.inflate(context, R.layout.layout_fast_scroller, this)
        unbinder = ButterKnife.bind(this)
    }

    private fun showBubble() {
        // Skips a second fade-in while the bubble is already shown.
        if (bubble.visibility == View.VISIBLE) return

        bubble.visibility = View.VISIBLE
        bubbleAnimator?.cancel()
        bubbleAnimator =
            ObjectAnimator.ofFloat(bubble, "alpha", 0f, 1f).setDuration(300)
        bubbleAnimator?.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only start dragging when the touch lands on the thumb column
                if (event.x < thumb.x - ViewCompat.getPaddingStart(thumb)) return false
                // Cancelling before showBubble matters: a running fade-out's cancel listener makes
                // the bubble invisible, so showBubble does not return early and the fade-in
                // restarts.
                bubbleAnimator?.cancel()
                thumb.isSelected = true
                notifyStateChanged(true)
                showBubble()

                setBubbleAndHandlePosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setBubbleAndHandlePosition(event.y)
                setRecyclerViewPosition(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                thumb.isSelected = false
                notifyStateChanged(false)
                hideBubble()
                return true
            }
            else -> super.onTouchEvent(event)
        }
    }

    private fun hideBubble() {
        bubbleAnimator?.cancel()
        bubbleAnimator =
            ObjectAnimator.ofFloat(bubble, "alpha", 1f, 0f).setDuration(300)
        // Both end and cancel hide the bubble and clear the animator, so a later showBubble starts
        // a fresh fade-in.
        bubbleAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                bubble.visibility = View.INVISIBLE
                bubbleAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                bubble.visibility = View.INVISIBLE
                bubbleAnimator = null
            }
        })
        bubbleAnimator?.start()
    }

    private fun setBubbleAndHandlePosition(y: Float) {
        val handleHeight = group.height.toFloat()
        // Scales y from 0..height down to 0..height minus handle height; with height 1000, handle
        // 100 and y 500 the group sits at 450.
        val position = y * (1f - handleHeight / height)
        // The clamp keeps the handle inside the view when the touch moves outside it.
        group.y = position.coerceIn(0f..(height - handleHeight))
    }

    private fun setRecyclerViewPosition(y: Float) {
        if (recyclerView == null) return
        val itemCount = recyclerView?.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        val proportion =
            if (group.y == 0f) 0f else if (group.y + group.height >= height) 1f else y / height
        // For 200 items and y 300 of height 1000 this is item 60; the clamp turns a proportion of
        // 1 into the last index.
        val targetPosition = (proportion * itemCount).toInt().coerceIn(0 until itemCount)

        recyclerView?.layoutManager?.scrollToPosition(targetPosition)
        val bubbleText = bubbleTextCreator?.getBubbleText(targetPosition)
        if (bubbleText != null) {
            CommonUtils.setVisible(bubble, true)
            bubble.text = bubbleText
        } else {
            CommonUtils.setVisible(bubble, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds views after a detach unbound them.
        if (unbinder == null) unbinder = ButterKnife.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the text creator and list and removes the scroll listener, so setRecyclerView and
        // setBubbleTextCreator must be called again after reattaching.
        bubbleTextCreator = null
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        unbinder?.unbind()
        unbinder = null
    }

    fun setBubbleTextCreator(bubbleTextCreator: BubbleTextCreator?) {
        this.bubbleTextCreator = bubbleTextCreator
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(scrollListener)
        recyclerView?.let {
            // Places the handle once before the next draw from the list's current scroll offset,
            // unless a drag is in progress.
            OneShotPreDrawListener.add(it) {
                if (!thumb.isSelected) {
                    val verticalScrollOffset =
                        (recyclerView?.computeVerticalScrollOffset() ?: 0).toFloat()
                    val verticalScrollRange =
                        (recyclerView?.computeVerticalScrollRange() ?: 0).toFloat() - height
                    val proportion = verticalScrollOffset / verticalScrollRange
                    setBubbleAndHandlePosition(proportion * height)
                }
            }
        }
    }

    fun addStateChangeListener(stateChangeListener: ScrollStateListener) {
        stateChangeListeners.add(stateChangeListener)
    }

    private fun notifyStateChanged(dragging: Boolean) {
        stateChangeListeners.forEach {
            it.onStateChanged(dragging)
        }
    }

    /**
     * Supplies bubble text for an adapter position; a null result hides the bubble.
     */
    interface BubbleTextCreator {
        fun getBubbleText(position: Int): String?
    }

    /**
     * Receives true when a drag starts and false when it ends or is cancelled.
     */
    interface ScrollStateListener {
        fun onStateChanged(dragging: Boolean);
    }
}
