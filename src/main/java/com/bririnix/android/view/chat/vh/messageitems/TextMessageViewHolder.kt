/*
 * Shows a text message whose body is built from the event's text and runs, along with a web page
 * preview handled by a WebPageLayoutViewHolder. Touches on the text go through a gesture detector
 * into a LinkTouchHandler. That handler turns a plain tap into a message click and a long press
 * into a message long-click, and it is told whether any message is selected. Recycling clears the
 * preview's images.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.annotation.SuppressLint
import android.text.method.BaseMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.ChatGestureListener
import com.bririnix.android.view.chat.links.LinkTouchHandler
import com.bririnix.android.view.chat.vh.simpleviews.WebPageLayoutViewHolder

@SuppressLint("ClickableViewAccessibility")
class TextMessageViewHolder(itemView: View, adapter: ChatAdapter) : MessageViewHolder(itemView, adapter) {

    @BindView(R.id.text)
    lateinit var text: TextView

    @BindView(R.id.layout_webpage)
    lateinit var layoutWebpage: ConstraintLayout

    private var webPageViewHolder: WebPageLayoutViewHolder

    init {
        ButterKnife.bind(this, itemView)

        webPageViewHolder = WebPageLayoutViewHolder(
            layoutWebpage, textFormatter, onIdCallback, adapter.tabListener
        )

          // Set before the touch listener below, so taps on the text are handled by the gesture
          // detector rather than by a link movement method.
          text.movementMethod = BaseMovementMethod()
        val linkTouchHandler = LinkTouchHandler(text, object : LinkTouchHandler.LinkActionListener {
            override fun onTextTap() {
                listener?.onMessageClicked(position)
            }

            override fun isSelecting(): Boolean {
                return settings.selectedCount != 0
            }

            override fun onTextLongPress() {
                listener?.onMessageLongClicked(position)
            }
        })

        val gestureDetector = GestureDetectorCompat(itemView.context, ChatGestureListener(linkTouchHandler))
        // Every touch on the text goes through the detector to ChatGestureListener and from there
        // to the LinkTouchHandler.
        text.setOnTouchListener(GestureTouchListener(gestureDetector))
    }

    override fun onRecycled() {
        super.onRecycled()
        // Drops the preview's images so a reused row does not show the previous message's page.
        webPageViewHolder.clearImages()
    }

    override fun bindContent(item: Event) {
        text.setText(item.text?.let { buildSpannableText(itemView.context, it, item.runs) }, TextView.BufferType.SPANNABLE)

        webPageViewHolder.bind(item)

        if (item.media?.webPage?.status=="done"){
            // Only the bottom padding changes to bigPadding; the other three sides keep their
            // current values.
            layoutMessage.setPadding(layoutMessage.paddingLeft, layoutMessage.paddingTop, layoutMessage.paddingRight, bigPadding)
        }
    }

    private class GestureTouchListener(private val gestureDetector: GestureDetectorCompat) : View.OnTouchListener {
        /**
         * Returns the detector's result, so a touch counts as consumed only when the detector
         * handled it.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
    }
}
