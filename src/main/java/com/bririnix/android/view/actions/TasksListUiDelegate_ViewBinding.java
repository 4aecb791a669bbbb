/*
 * Binds the same tlv_tasks id as the task list fragment binding, but into the delegate's own
 * tasksListView field, checking its type; unbind clears it and throws if the bindings were already
 * cleared.
 */
package com.bririnix.android.view.actions;

import android.view.View;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;

public final class TasksListUiDelegate_ViewBinding implements Unbinder {
  private TasksListUiDelegate target;

  public TasksListUiDelegate_ViewBinding(TasksListUiDelegate target, View source) {
    this.target = target;

    target.tasksListView = Utils.findRequiredViewAsType(source, R.id.tlv_tasks, "field 'tasksListView'", TasksListRenderView.class);
  }

  @Override
  public void unbind() {
    TasksListUiDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasksListView = null;
  }
}
