/*
 * A horizontal LinearLayout whose children must all be BottomBarTab views. It reads tab colors and
 * alphas from styled attributes at construction, hands them to each tab in onFinishInflate, and
 * registers itself as each tab's click listener. A click makes the old tab inactive and the
 * clicked tab active, stores the index, and calls onTabSelectListener with the tab's view id, but
 * only when the index changed. The selected index is saved in an ExtendableSavedState bundle and
 * reapplied on restore. show() and hide() slide the bar by translationY and move a dependent
 * snackbar along; both require a CoordinatorLayout parent.
 */
package com.bririnix.android.bottombar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.bririnix.android.R
import com.google.android.material.stateful.ExtendableSavedState
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("Recycle")
class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener
{
    // Filled by applyAttributes and copied into every tab in onFinishInflate; each tab then keeps
    // its own copy.
    private var activeTabAlpha: Float = 0.toFloat()
    private var inActiveTabAlpha: Float = 0.toFloat()
    private var activeTabColor: Int = 0
    private var inActiveTabColor: Int = 0
    private var activeBadgeColor: Int = 0
    private var inActiveBadgeColor: Int = 0
    
    // Receives the selected tab's view id, not its index, and fires only when the selection moves
    // to a different index.
    var onTabSelectListener: ((Int)->Unit)? = null
    private var hidden: Boolean = false
    
    // This gate drops show() and hide() calls while an animation runs. The animator's onAnimationEnd callback
    // clears it. A dropped call leaves hidden unchanged.
    private val animating = AtomicBoolean(false)
    // Derived from currentTabIndex on every read, so it never goes stale; an index with no child
    // makes the cast in getTabAt throw.
    private val currentTab: BottomBarTab? get() = getTabAt(currentTabIndex)
    private var currentTabIndex: Int = 0
    
    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }
    
    // When an attribute is absent, both alphas default to 1, both tab colors to black, the active
    // badge to white and the inactive badge to black.
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BottomBar, defStyleAttr, defStyleRes).apply {
            inActiveTabAlpha = getFloat(R.styleable.BottomBar_bb_inActiveTabAlpha, 1.toFloat())
            activeTabAlpha = getFloat(R.styleable.BottomBar_bb_activeTabAlpha, 1.toFloat())
            inActiveTabColor = getColor(R.styleable.BottomBar_bb_inActiveTabColor, Color.BLACK)
            activeTabColor = getColor(R.styleable.BottomBar_bb_activeTabColor, Color.BLACK)
            activeBadgeColor = getColor(R.styleable.BottomBar_bb_activeBadgeColor, Color.WHITE)
            inActiveBadgeColor = getColor(R.styleable.BottomBar_bb_inActiveBadgeColor, Color.BLACK)
            recycle()
        }
    }
    // Non-animated counterpart of selectTab, used on restore; the old tab is read before
    // updateSelection moves currentTabIndex.
    private fun selectTabAt(index: Int) {
        currentTab?.showInactive(false)
        getTabAt(index).showActive(false)
        updateSelection(index)
    }
    // The listener runs before currentTabIndex changes, so the old index is still current inside
    // the callback. At index 0, selecting index 2 passes child 2's id; selecting index 2 again
    // calls nothing.
    private fun updateSelection(index: Int) {
        val currentTab = getTabAt(index)
        val tabId: Int = currentTab.id
        if (index != currentTabIndex) {
            onTabSelectListener?.invoke(tabId)
        }
        currentTabIndex = index
    }
    
    // Precondition: layoutParams must already be CoordinatorLayout.LayoutParams, meaning the bar
    // sits in a CoordinatorLayout; otherwise the cast throws.
    fun attachBehavior() {
        val params = layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = BottomNavigationBehavior<BottomBar>()
    }
    // Only tabs wired in onFinishInflate send clicks here; any other view is ignored.
    override fun onClick(target: View) {
        if (target !is BottomBarTab) {
            return
        }
        selectTab(target)
    }
    // Every child must be a BottomBarTab or the cast throws. Tabs added after inflation get no
    // colors and no click listener. The tab at currentTabIndex, 0 by default, starts active.
    override fun onFinishInflate() {
        super.onFinishInflate()
        val tabCount = childCount
        for (position in 0 until tabCount) {
            val tab = getChildAt(position) as BottomBarTab
            tab.apply {
                inActiveAlpha = inActiveTabAlpha
                activeAlpha = activeTabAlpha
                inActiveColor = inActiveTabColor
                activeColor = activeTabColor
                inActiveBadgeColor = this@BottomBar.inActiveBadgeColor
                activeBadgeColor = this@BottomBar.activeBadgeColor
                setOnClickListener(this@BottomBar)
                
                if (position == currentTabIndex) {
                    showActive(false)
                } else {
                    showInactive(false)
                }
            }
        }
    }
    // Only a state made by onSaveInstanceState carries the bundle. If the key is missing, just the
    // super state is restored and the selection stays as it is.
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is ExtendableSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val pos = state.extendableStates.get("BOTTOM_BAR_BUNDLE") as Bundle? ?: return
        
        val currentTabPosition = pos.getInt(STATE_CURRENT_SELECTED_TAB, currentTabIndex)
        // Goes through updateSelection, so the listener fires when the saved index differs from
        // the current one.
        selectTabAt(currentTabPosition)
    }
    // Wraps the superclass state and adds the selected index under the BOTTOM_BAR_BUNDLE key,
    // which onRestoreInstanceState reads back.
    override fun onSaveInstanceState(): Parcelable? {
        var viewState: Parcelable? = super.onSaveInstanceState()
        val savedState = ExtendableSavedState(viewState)
        val state = savedState.extendableStates
        val stateBundle = Bundle()
        stateBundle.putInt(STATE_CURRENT_SELECTED_TAB, currentTabIndex)
        state.put("BOTTOM_BAR_BUNDLE", stateBundle)
        viewState = savedState
        return viewState
    }
    // Attributes are read before the container is inflated. The bar is MATCH_PARENT wide (-1) with
    // a height from dimens, and the BOUNDS outline lets the elevation cast a rectangular shadow.
    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
        inflate(context, R.layout.bb_bottom_bar_item_container, this)
        
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        
        val params = ViewGroup.LayoutParams(-1, resources.getDimensionPixelSize(R.dimen.bottom_bar_height))
        layoutParams = params
        this.elevation = resources.getDimensionPixelSize(R.dimen.bottom_bar_default_elevation).toFloat()
        
        outlineProvider = ViewOutlineProvider.BOUNDS
        
        // Consume touches so that views under the bar do not receive them
        setOnTouchListener(TouchConsumer)
    }
    private fun getTabAt(position: Int): BottomBarTab {
        return getChildAt(position) as BottomBarTab
    }
    /** Show bottom bar */
    fun show() {
        if (!hidden) {
            return
        }
        // compareAndSet claims the gate atomically; a second caller during the animation returns
        // here.
        if (!animating.compareAndSet(false, true)) {
            return
        }
        hidden = false
        animateTranslation(0)
    }
    
    // Searches the bar's whole subtree by view id, the same id that onTabSelectListener receives.
    fun findTab(@IdRes tabId: Int): BottomBarTab {
        return findViewById(tabId)
    }
    // Animated path for clicks; the same rule about when the listener fires applies.
    private fun selectTab(tabView: BottomBarTab) {
        val currentSelectedTab = currentTab
        currentSelectedTab?.showInactive(true)
        
        tabView.showActive(true)
        updateSelection(indexOfChild(tabView))
    }
    // A translationY of 0 shows the bar and its height hides it. With a height of 56, showing puts
    // the snackbar at -56, just above the bar, and hiding puts it at 0.
    private fun animateTranslation(translationY: Int) {
        // Move a snackbar that depends on this view together with the bar
        val parent = parent as CoordinatorLayout
        // getDependencies asks the bar's behavior, so a snackbar is found only after
        // attachBehavior has installed BottomNavigationBehavior.
        val snackBarLayout = parent.getDependencies(this)
            .find { it is Snackbar.SnackbarLayout }
        if (snackBarLayout != null) {
            val snackBarAnimator = ViewCompat.animate(snackBarLayout)
            snackBarAnimator.setDuration(300L)
            snackBarAnimator.setInterpolator(LinearOutSlowInInterpolator())
            snackBarAnimator.translationY((translationY - height).toFloat())
            snackBarAnimator.start()
        }
        
        // Same 300 ms duration and interpolator as the snackbar animator, so the two move in step.
        val animator = ViewCompat.animate(this)
        animator.setDuration(300L)
        animator.setInterpolator(LinearOutSlowInInterpolator())
        animator.translationY(translationY.toFloat())
        animator.setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) = Unit
    
            // Only the bar's animator has a listener, so the snackbar's animation never affects
            // the gate.
            override fun onAnimationEnd(view: View) {
                animating.set(false)
            }
    
            override fun onAnimationCancel(view: View) = Unit
            
        })
        animator.start()
    }
    /** Hide bottom bar */
    fun hide() {
        if (hidden) {
            return
        }
        if (!animating.compareAndSet(false, true)) {
            return
        }
        hidden = true
        // Moves the bar down by its full height, below its laid-out position.
        animateTranslation(height)
    }
    
    companion object {
        /**
         * Key inside the nested bundle; the outer BOTTOM_BAR_BUNDLE key is written inline.
         */
        private const val STATE_CURRENT_SELECTED_TAB = "STATE_CURRENT_SELECTED_TAB"
    }
}
