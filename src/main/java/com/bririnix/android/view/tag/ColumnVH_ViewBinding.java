/*
 * Looks up four child views of a task column in the source view, stores them on a ColumnVH, and
 * clears them in unbind(), which may run only once.
 */
package com.bririnix.android.view.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.actions.TasksListRenderView;

public final class ColumnVH_ViewBinding implements Unbinder {
  private ColumnVH target;

  public ColumnVH_ViewBinding(ColumnVH target, View source) {
    this.target = target;

    // root and addTaskTv are fetched untyped as plain Views, while titleTv and tasksRv are also
    // checked against TextView and TasksListRenderView and fail if the class does not match.
    target.root = Utils.findRequiredView(source, R.id.root_column, "field 'root'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_column_title, "field 'titleTv'", TextView.class);
    target.tasksRv = Utils.findRequiredViewAsType(source, R.id.rv_column_tasks, "field 'tasksRv'", TasksListRenderView.class);
    target.addTaskTv = Utils.findRequiredView(source, R.id.tv_column_add, "field 'addTaskTv'");
  }

  @Override
  public void unbind() {
    ColumnVH target = this.target;
    // target is nulled right after this check, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.titleTv = null;
    target.tasksRv = null;
    target.addTaskTv = null;
  }
}
