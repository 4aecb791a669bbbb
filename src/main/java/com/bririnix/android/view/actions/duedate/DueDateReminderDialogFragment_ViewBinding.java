/*
 * Binds a DueDateReminderDialogFragment's reminder list to its RecyclerView and sends clicks on
 * the shadow view to the fragment's onClick. unbind undoes both and may run only once.
 */
package com.bririnix.android.view.actions.duedate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class DueDateReminderDialogFragment_ViewBinding implements Unbinder {
  private DueDateReminderDialogFragment target;

  /**
   * Held only for unbind, because the fragment itself has no field for the shadow view.
   */
  private View shadowView;

  public DueDateReminderDialogFragment_ViewBinding(final DueDateReminderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.reminderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_reminder_picker, "field 'reminderRecyclerView'", RecyclerView.class);
    // The shadow is looked up untyped, since only View's setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.shadow_reminder_picker, "method 'onClick'");
    shadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    DueDateReminderDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reminderRecyclerView = null;

    shadowView.setOnClickListener(null);
    shadowView = null;
  }
}
