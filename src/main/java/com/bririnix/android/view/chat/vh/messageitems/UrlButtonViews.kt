/*
 * Builds and fills the URL buttons for a chat event from its runs of type "url_button".
 * bindUrlButtons reuses the buttons already in the group and inflates only the missing ones
 * through addUrlButtonView. It then sets each button's label and visibility and hides the surplus
 * ones. Each new button's listeners report its child index to the callers.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.Idle

object UrlButtonViews {
    /**
     * Inflates layout_url_button without attaching it, then wires both listeners and adds it to
     * the group; with a null group the view is built but dropped.
     */
    fun addUrlButtonView(
        context: Context,
        viewGroup: ViewGroup?,
        onClickListener: View.OnClickListener,
        onLongClickListener: View.OnLongClickListener
    ) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_url_button, viewGroup, false)
        view.setOnClickListener(onClickListener)
        view.setOnLongClickListener(onLongClickListener)
        viewGroup?.addView(view)
    }

    fun bindUrlButtons(
            context: Context,
            event: Event,
            urlButtonsViewGroup: ViewGroup?,
            briefUriMatcher: BriefUriParser,
            clickListener: (Int) -> Unit,
            longClickListener: (Int) -> Unit
    ) {
        // A null runs list hides the whole group and returns early, while an empty filtered list
        // is hidden below.
        val urlRuns = event.runs?.filter { it.type == "url_button" } ?: run {
            urlButtonsViewGroup?.let { CommonUtils.setVisible(it, false) }
            return
        }
        if (urlRuns.isEmpty()) {
            urlButtonsViewGroup?.let { CommonUtils.setVisible(it, false) }
        } else {
            urlButtonsViewGroup?.let { CommonUtils.setVisible(it, true) }
            val childCount = urlButtonsViewGroup?.childCount ?: 0
            if (childCount < urlRuns.size) {
                // Only the shortfall is inflated, and new button i lands at child index childCount
                // + i; with 1 existing child and 3 runs, buttons are added at indices 1 and 2 and
                // report 1 and 2.
                for (i in 0 until urlRuns.size - childCount) {
                    addUrlButtonView(
                            context,
                            urlButtonsViewGroup,
                            UrlButtonClickListener(i, childCount, urlButtonsViewGroup, context, clickListener, longClickListener, briefUriMatcher),
                            UrlButtonLongClickListener(i, childCount, urlButtonsViewGroup, context, clickListener, longClickListener, briefUriMatcher)
                    )
                }
            }
            for (i in urlRuns.indices) {
                // A run without a URL, or without a matching child, is skipped and leaves that
                // button as it was.
                val url = urlRuns[i].urlButton?.url ?: continue
                val view = urlButtonsViewGroup?.getChildAt(i) ?: continue
                val nextBrief = briefUriMatcher.parseUri(Uri.parse(url))
                // A button shows only when the parser maps its URL to something other than Idle.
                view.visibility = if (nextBrief != Idle) View.VISIBLE else View.GONE
                (view as AppCompatButton?)?.text = urlRuns[i].urlButton?.text ?: ""
            }
            // Hide buttons left over from an earlier, longer list of runs
            for (i in urlRuns.size until childCount) urlButtonsViewGroup?.getChildAt(i)?.also { CommonUtils.setVisible(it, false) }
        }
    }

    private class UrlButtonClickListener internal constructor(
        private val i: Int, private val childCount: Int, urlButtonsViewGroup: ViewGroup?, context: Context,
        private val onItemClick: (Int) -> Unit,
        onItemLongClick: (Int) -> Unit,
        briefUriParser: BriefUriParser) : View.OnClickListener {
        /**
         * Reports the child index fixed at creation, i + childCount.
         */
        override fun onClick(v: View?) {
            onItemClick(i + childCount)
        }
    }

    private class UrlButtonLongClickListener internal constructor(
        private val i: Int, private val childCount: Int, urlButtonsViewGroup: ViewGroup?, context: Context,
        onItemClick: (Int) -> Unit,
        private val onItemLongClick: (Int) -> Unit,
        briefUriParser: BriefUriParser) : View.OnLongClickListener {
        /**
         * Returning true consumes the long click.
         */
        override fun onLongClick(v: View?): Boolean {
            onItemLongClick(i + childCount)
            return true
        }
    }

}
