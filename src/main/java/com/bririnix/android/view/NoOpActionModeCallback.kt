/*
 * Action mode callback that ignores destroy and returns true from create, prepare and item clicks,
 * so a wrapping ActionModeCallbackWrapper keeps its mode open after any click.
 */
package com.bririnix.android.view

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode

object NoOpActionModeCallback : ActionMode.Callback {
    override fun onDestroyActionMode(mode: ActionMode) {}

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = true

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = true

    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
}
