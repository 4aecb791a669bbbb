/*
 * Drives a selection action mode for a BaseSelectionAdapter. start opens the mode once and toggles
 * the tapped item, later select calls toggle more items, and the mode closes itself when the
 * selection count reaches zero. The mode callbacks inflate menuResId, set adapter.mode to 1 while
 * the mode is open, and on destroy clear the selection and set it back to 0. Each event is then
 * forwarded to the wrapped callback, which is held only weakly, so once it is collected every
 * forwarded call falls back to false.
 */
package com.bririnix.android.view

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class ActionModeCallbackWrapper(
        private val adapter: BaseSelectionAdapter<*>,
        private val menuResId: Int,
        callback: ActionMode.Callback
) :
        ActionMode.Callback {

    private val callback: WeakReference<ActionMode.Callback> = WeakReference(callback)
    private var actionMode: ActionMode? = null

    /**
     * A negative position skips the toggle and only re-checks the count; invalidate makes the mode
     * call onPrepareActionMode again.
     */
    private fun notifySelectionChanged(position: Int) {
        val mode = actionMode ?: return
        if (position >= 0) {
            adapter.toggleItem(position)
        }
        if (adapter.selectedCount == 0) {
            mode.finish()
        } else {
            mode.invalidate()
        }
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.get()?.onPrepareActionMode(mode, menu) ?: false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        adapter.mode = 1
        mode.menuInflater.inflate(menuResId, menu)
        return callback.get()?.onCreateActionMode(mode, menu) ?: false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // A false result, including one from a collected callback, closes the mode.
        val result = callback.get()?.onActionItemClicked(mode, item) ?: false
        if (!result) {
            mode.finish()
        }
        return result
    }


    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.clearSelection()
        adapter.mode = 0
        actionMode = null
        callback.get()?.onDestroyActionMode(mode)
    }

    fun removeItem(position: Int) {
        adapter.deselectItem(position)
        actionMode?.finish()
    }

    fun finish() {
        actionMode?.finish()
    }

    fun start(activity: FragmentActivity, position: Int) {
        // Only one mode is opened; further calls reuse it and just toggle position.
        if (actionMode == null) {
            actionMode = (activity as AppCompatActivity).startSupportActionMode(this)
        }
        notifySelectionChanged(position)
    }

    fun select(position: Int): Boolean {
        return if (position != -1) {
            notifySelectionChanged(position)
            true
        } else {
            false
        }
    }

}
