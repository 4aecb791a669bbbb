/*
 * Supplies the four fixed pages of the onboarding tutorial to a RecyclerView-based pager. Each
 * position is its own view type, and onCreateViewHolder builds the matching full-size page view.
 * The pages need no data, so nothing happens at bind time.
 */
package com.bririnix.android.view.onboarding.tutorial

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView

class TutorialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pages carry no per-position data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because viewType equals position, position 2, for example, always builds
        // TasksWelcomeView.
        return when (viewType) {
            0 -> {
                val view = WelcomePageBriefView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
                BriefPageHolder(parent, view)
            }
            1 -> {
                val view = MessengerWelcomeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
                MessengerPageHolder(parent, view)
            }
            2 -> {
                val view = TasksWelcomeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
                TasksPageHolder(parent, view)
            }
            3 -> {
                val view = WelcomePageHubsView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
                HubsPageHolder(parent, view)
            }
            else -> TODO()
        }
    }

    /**
     * A distinct type per position means a holder built for one page is never reused for another.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount(): Int {
        // Must stay equal to the number of branches in onCreateViewHolder; a fifth position would
        // reach the else branch.
        return 4
    }

    /**
     * The holder classes differ only by type and keep no state.
     */
    class BriefPageHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
    class MessengerPageHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
    class TasksPageHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
    class HubsPageHolder(parent: ViewGroup, view: View) : RecyclerView.ViewHolder(view)

}
