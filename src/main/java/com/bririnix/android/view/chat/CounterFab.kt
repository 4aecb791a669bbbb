package com.bririnix.android.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.ButterKnife

/**
 * Scroll-to-bottom button with a badge that counts the messages that arrived while the list was
 * scrolled away from the bottom. The badge is hidden while the count is 0.
 */
class CounterFab @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var unreadTextView: TextView? = null

    private var count = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        setCount(count)
    }

    fun setCount(count: Int) {
        this.count = count
        unreadTextView?.text = count.toString()
        unreadTextView?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun increment() {
        setCount(count + 1)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
