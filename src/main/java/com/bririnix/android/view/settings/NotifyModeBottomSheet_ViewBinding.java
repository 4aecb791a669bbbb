/*
 * Sends clicks on the three notify-mode buttons (all, mention, nothing) of a NotifyModeBottomSheet
 * to the sheet's single onClick, which receives the clicked view and must pick the mode by its id.
 * No field of the sheet is set. Each button is kept here only so unbind can detach its listener,
 * once.
 */
package com.bririnix.android.view.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class NotifyModeBottomSheet_ViewBinding implements Unbinder {
  private NotifyModeBottomSheet target;

  private View allButtonView;

  private View mentionButtonView;

  private View nothingButtonView;

  public NotifyModeBottomSheet_ViewBinding(final NotifyModeBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_notify_mode_all, "method 'onClick'");
    allButtonView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_mode_mention, "method 'onClick'");
    mentionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_mode_nothing, "method 'onClick'");
    nothingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyModeBottomSheet target = this.target;
    // Clearing target first makes a second unbind throw before it touches the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    allButtonView.setOnClickListener(null);
    allButtonView = null;
    mentionButtonView.setOnClickListener(null);
    mentionButtonView = null;
    nothingButtonView.setOnClickListener(null);
    nothingButtonView = null;
  }
}
