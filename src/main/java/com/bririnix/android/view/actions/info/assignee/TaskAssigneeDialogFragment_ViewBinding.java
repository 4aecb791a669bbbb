/*
 * Binds a TaskAssigneeDialogFragment's toolbar, assignee list and empty-search view from its root
 * view, and clears them in unbind. It extends no other binding and sets no click listeners, so
 * unbind only guards against a second call and resets the three fields.
 */
package com.bririnix.android.view.actions.info.assignee;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class TaskAssigneeDialogFragment_ViewBinding implements Unbinder {
    private TaskAssigneeDialogFragment target;

    public TaskAssigneeDialogFragment_ViewBinding(TaskAssigneeDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_task_assignee, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_task_assignee, "field 'recyclerView'", RecyclerView.class);
        // searchEmptyView is kept as a plain View, so only the id is checked, not the view's
        // class.
        target.searchEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'searchEmptyView'");
    }

    @Override
    public void unbind() {
        TaskAssigneeDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.searchEmptyView = null;
    }
}
