/*
 * Shows a floating date label while the user drags the chat list, fills it with the relative day
 * of the last visible item's event, and fades it out once scrolling stops. onScrollStateChanged
 * sets and clears the dragging flag that onScrolled checks. The label reappears only for scrolls
 * that began with a drag, and it stays up through the fling that follows until the list goes idle.
 */
package com.bririnix.android.view.chat

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bririnix.android.CommonUtils
import java.lang.ref.WeakReference

class DateLabelScrollListener(dateLabel: TextView, chatAdapter: ChatAdapter) : RecyclerView.OnScrollListener() {

    /**
     * Held weakly so the listener does not keep the label view alive; both callbacks return early
     * once it has been collected.
     */
    private val dateLabel = WeakReference(dateLabel)
    private val chatAdapter = chatAdapter

    // true while the user is dragging the list
    private var dragging = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val dateLabel = this.dateLabel.get() ?: return

        if (dragging && dy != 0) {
            CommonUtils.setVisible(dateLabel, true)
        }

        val llm = recyclerView.layoutManager as LinearLayoutManager? ?: kotlin.run {
            dateLabel.visibility = View.GONE

            return
        }

        val pos = llm!!.findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: kotlin.run {
            dateLabel.visibility = View.GONE

            return
        }

        chatAdapter.getEventAt(pos)?.let { themeEvent ->
            val time = themeEvent.sentAt.time
            // DAY_IN_MILLIS as the minimum resolution gives day-level text such as "Yesterday" or
            // "3 days ago" rather than minutes or hours.
            val text = DateUtils.getRelativeTimeSpanString(
                time,
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_ALL
            )

            if (text.isNullOrBlank()) dateLabel.visibility = View.GONE

            // Returning on equal text avoids resetting the label on every scrolled pixel while the
            // same day stays visible.
            if (dateLabel.text == text) {
                return
            }

            dateLabel.text = text
        } ?: kotlin.run {
            dateLabel.visibility = View.GONE

            return
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val dateLabel = this.dateLabel.get() ?: return

            // The fade lasts 150 ms and starts 500 ms after the list goes idle, so the label
            // lingers briefly before the hide below is animated.
            val transition = TransitionSet().apply {
                duration = 150L

                addTarget(dateLabel)
                addTransition(Fade())

                startDelay = 500L
            }

            // The transition must begin before the visibility change so the change is captured.
            // The RecyclerView's parent must be a ViewGroup for the cast.
            TransitionManager.beginDelayedTransition(recyclerView.parent as ViewGroup, transition)

            CommonUtils.setVisible(dateLabel, false)

            dragging = false
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragging = true
        }
    }

}
