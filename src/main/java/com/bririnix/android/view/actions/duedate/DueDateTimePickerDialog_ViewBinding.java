/*
 * Binds a DueDateTimePickerDialog's time picker and reminder label, and sends clicks on that label
 * to onViewClicked.
 */
package com.bririnix.android.view.actions.duedate;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class DueDateTimePickerDialog_ViewBinding implements Unbinder {
  private DueDateTimePickerDialog target;

  private View reminderView;

  public DueDateTimePickerDialog_ViewBinding(final DueDateTimePickerDialog target, View source) {
    this.target = target;

    View view;
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    // The label is found once as a plain View and cast separately, so the same instance serves as
    // both the typed field and the click target. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time_picker_reminder, "field 'reminderText' and method 'onViewClicked'");
    target.reminderText = Utils.castView(view, R.id.tv_time_picker_reminder, "field 'reminderText'", TextView.class);
    // Kept separately because unbind nulls the dialog's reminderText before it removes the
    // listener.
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind() {
    DueDateTimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
    target.reminderText = null;

    reminderView.setOnClickListener(null);
    reminderView = null;
  }
}
