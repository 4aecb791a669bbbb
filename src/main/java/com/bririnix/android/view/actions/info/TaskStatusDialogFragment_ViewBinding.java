/*
 * Binds a TaskStatusDialogFragment. The reminder recycler view is stored on the fragment, and the
 * shadow view only gets a debouncing listener that calls onClick. unbind clears the field, then
 * removes the listener through shadowView.
 */
package com.bririnix.android.view.actions.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bririnix.android.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class TaskStatusDialogFragment_ViewBinding implements Unbinder {
  private TaskStatusDialogFragment target;

  private View shadowView;

  public TaskStatusDialogFragment_ViewBinding(final TaskStatusDialogFragment target, View source) {
    this.target = target;

    View view;
    target.reminderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_reminder_picker, "field 'reminderRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shadow_reminder_picker, "method 'onClick'");
    // The fragment has no field for the shadow, so this is the only reference unbind can use to
    // remove its listener.
    shadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskStatusDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reminderRecyclerView = null;

    shadowView.setOnClickListener(null);
    shadowView = null;
  }
}
