/*
 * Shows a full-screen overlay with a shadow and a panel that steps through paired title and
 * description string resources using one index. Back and next clicks change the index, refresh the
 * texts through updateViews and report the new index to the listeners. On the last step, next
 * calls onFinalButtonClickListener instead. animateIn and animateOut slide and fade the panel and
 * shadow, and animateOut reports its end through AnimationEndListener. init sets no texts, so
 * callers set titles and descriptions and call updateViews themselves.
 */
package com.bririnix.android.view.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.view.chat.ShadowView

class TutorialView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.panel)
    lateinit var panel: View
    @BindView(R.id.shadow_view)
    lateinit var shadowView: ShadowView
    @BindView(R.id.tv_description)
    lateinit var descriptionTv: TextView
    @BindView(R.id.tv_counter)
    lateinit var counterTv: TextView
    @BindView(R.id.tv_title)
    lateinit var titleTv: TextView
    @BindView(R.id.tv_tutorial_back)
    lateinit var backButton: TextView
    @BindView(R.id.tv_tutorial_next)
    lateinit var nextButton: TextView

    /**
     * Read only once, in init, where it is still 0, so assigning it afterwards does not reach
     * shadowView.
     */
    @JvmField
    var shadowColor = 0

    var onBackButtonClickListener: ((Int) -> Unit)? = null

    var onNextButtonClickListener: ((Int) -> Unit)? = null

    var onFinalButtonClickListener: (() -> Unit)? = null

    /**
     * Shared position in titles and descriptions; it starts at 0 and only onClick changes it.
     */
    private var index = 0

    var titles: List<Int> = emptyList()

    var descriptions: List<Int> = emptyList()

    /**
     * The initializer sets the field without running the setter; each later assignment copies the
     * value into the panel's FrameLayout.LayoutParams, so the panel must already be bound.
     */
    var gravity = Gravity.CENTER
        set(value) {
            field = value
            val params = panel.layoutParams as FrameLayout.LayoutParams
            params.gravity = gravity
            panel.layoutParams = params
        }

    init {
        View.inflate(context, R.layout.view_tutorial, this)

        setOnTouchListener(ConsumeTouchListener)

        ButterKnife.bind(this)
        // Both views start transparent so that animateIn can fade them up to full opacity.
        panel.alpha = 0f

        shadowView.alpha = 0f
        shadowView.shadowColor = shadowColor
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.tv_tutorial_back, R.id.tv_tutorial_next)
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_tutorial_back -> {
                // updateViews makes back invisible at index 0, which keeps this from going below 0
                // through normal taps.
                index--
                updateViews()
                onBackButtonClickListener?.invoke(index)
            }

            R.id.tv_tutorial_next -> {
                // Example: with 3 titles, next at index 2 only calls the final listener and index
                // stays 2; at index 1 it moves to 2 and the button shows the final text.
                if (index == titles.size - 1) {
                    onFinalButtonClickListener?.invoke()
                } else {
                    index++
                    updateViews()
                    onNextButtonClickListener?.invoke(index)
                }
            }
        }
    }

    fun animateIn(bottomSpace: Float = 0f) {
        // Starts 40dp below the target offset and slides up to bottomSpace. Example: with
        // bottomSpace 100 px and 40dp equal to 120 px, the panel starts at 220 and overshoots back
        // to 100.
        panel.translationY = CommonUtils.dpToPx(40, context) + bottomSpace
        val titleAlpha = ObjectAnimator.ofFloat(panel, "translationY", bottomSpace)
        titleAlpha.interpolator = OvershootInterpolator()
        titleAlpha.start()
        val titleAlpha2 = ObjectAnimator.ofFloat(panel, "alpha", 1f)
        titleAlpha2.interpolator = LinearInterpolator()
        titleAlpha2.start()
        val titleAlpha4 = ObjectAnimator.ofFloat(shadowView, "alpha", 1f)
        titleAlpha4.interpolator = LinearInterpolator()
        titleAlpha4.start()
    }

    fun animateOut(listener: (() -> Unit)?) {
        // Played in reverse, so the panel slides from its current position down by 40dp
        val titleAlpha = ObjectAnimator.ofFloat(panel, "translationY", panel.translationY + CommonUtils.dpToPx(40, context), panel.translationY)
        titleAlpha.interpolator = OvershootInterpolator()
        // Only the slide carries the end listener; the two fades run alongside it, and nothing
        // waits for them.
        titleAlpha.addListener(AnimationEndListener(listener))
        titleAlpha.reverse()
        val titleAlpha2 = ObjectAnimator.ofFloat(panel, "alpha", 0f)
        titleAlpha2.interpolator = LinearInterpolator()
        titleAlpha2.start()
        val titleAlpha4 = ObjectAnimator.ofFloat(shadowView, "alpha", 0f)
        titleAlpha4.interpolator = LinearInterpolator()
        titleAlpha4.start()
    }

    /**
     * Reads descriptions at the same index as titles, so descriptions needs at least as many
     * entries, or this throws. The counter is 1-based: index 0 of 4 titles shows 1/4.
     */
    fun updateViews() {
        titleTv.setText(titles[index])
        descriptionTv.setText(descriptions[index])
        backButton.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
        if (index == titles.size - 1) {
            nextButton.setText(R.string.tutorial_button_final)
        } else {
            nextButton.setText(R.string.next)
        }
        counterTv.text = String.format("%s/%s", index + 1, titles.size)
    }

    // Swallows all touches so the views below the tutorial cannot be reached
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent) = true
    }


    /**
     * Forwards only the end callback. Animator also calls onAnimationEnd after a cancel, so the
     * listener runs in that case too.
     */
    class AnimationEndListener(private val listener: (() -> Unit)?) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator?) = Unit
        override fun onAnimationRepeat(animation: Animator?) = Unit
        override fun onAnimationStart(animation: Animator?) = Unit
        override fun onAnimationEnd(animation: Animator?) {
            listener?.invoke()
        }
    }
}
