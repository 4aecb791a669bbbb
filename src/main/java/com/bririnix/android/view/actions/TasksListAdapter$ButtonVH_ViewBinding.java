/*
 * Attaches the root, unread counter and button text of a tasks-list button row to its holder's
 * fields, and detaches them again on unbind. No listeners or colors are set, so unbind only has to
 * null fields.
 */
package com.bririnix.android.view.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

/**
 * View binding of {@link TasksListAdapter.ButtonVH}; ButterKnife finds it by this class name.
 */
public final class TasksListAdapter$ButtonVH_ViewBinding implements Unbinder {
    private TasksListAdapter.ButtonVH target;

    public TasksListAdapter$ButtonVH_ViewBinding(TasksListAdapter.ButtonVH target, View source) {
        this.target = target;
        // root stays a plain View with no type check, unlike the two TextViews below.
        target.root = Utils.findRequiredView(source, R.id.layout_item_task_button_root, "field 'root'");
        target.unreadCount = Utils.findRequiredViewAsType(source, R.id.tv_item_task_button_unread_count, "field 'unreadCount'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.tv_item_task_archived_button, "field 'button'", TextView.class);
    }

    @Override
    public void unbind() {
        TasksListAdapter.ButtonVH target = this.target;
        // Unbinding twice throws, since the first call drops target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.root = null;
        target.unreadCount = null;
        target.button = null;
    }
}
