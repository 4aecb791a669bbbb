/*
 * Binds the parts of the task list view: the recycler, the empty layout, the search-empty view,
 * the empty message text and the progress bar. Three are checked against a concrete type;
 * searchEmptyView and progressBar are kept as plain Views, so any view class with those ids works.
 * Unbind clears all five.
 */
package com.bririnix.android.view.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.Utils;

public final class TasksListRenderView_ViewBinding implements Unbinder {
  private TasksListRenderView target;

  public TasksListRenderView_ViewBinding(TasksListRenderView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_actions_empty, "field 'emptyView'", LinearLayout.class);
    // findRequiredView only checks that the id exists, so no cast can fail for this field.
    target.searchEmptyView = Utils.findRequiredView(source, R.id.search_empty_view, "field 'searchEmptyView'");
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_actions_empty_text, "field 'emptyTextView'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.pb_tasks_list, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    TasksListRenderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.searchEmptyView = null;
    target.emptyTextView = null;
    target.progressBar = null;
  }
}
