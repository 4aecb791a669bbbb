/*
 * Binds the tasks list view with id tlv_tasks into the fragment after the tab fragment parent
 * binding, checking that it is a TasksListRenderView. Unbind clears it and then calls the parent's
 * unbind.
 */
package com.bririnix.android.view.actions;

import android.view.View;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractTabFragment_ViewBinding;
import butterknife.internal.Utils;

public final class TasksListFragment_ViewBinding extends AbstractTabFragment_ViewBinding {
  private TasksListFragment target;

  public TasksListFragment_ViewBinding(TasksListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tasksListView = Utils.findRequiredViewAsType(source, R.id.tlv_tasks, "field 'tasksListView'", TasksListRenderView.class);
  }

  @Override
  public void unbind() {
    TasksListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target already null and throws here.
    this.target = null;

    target.tasksListView = null;

    super.unbind();
  }
}
