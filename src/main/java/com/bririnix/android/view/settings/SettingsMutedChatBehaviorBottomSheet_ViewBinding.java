/*
 * Connects a SettingsMutedChatBehaviorBottomSheet to two TextViews in the inflated source view and
 * sends taps on either one to the sheet's single onClick(View), which tells them apart by the View
 * it receives. The constructor binds both, keeps its own references to the clickable views, and
 * unbind() detaches the listeners and clears every reference. A binding can be unbound only once.
 */
package com.bririnix.android.view.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class SettingsMutedChatBehaviorBottomSheet_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind(), which makes a second unbind() fail instead of clearing twice.
   */
  private SettingsMutedChatBehaviorBottomSheet target;

  /**
   * Kept so unbind() can remove the click listener even though the sheet's own stayButton field is
   * cleared first.
   */
  private View stayButtonView;

  private View jumpButtonView;

  public SettingsMutedChatBehaviorBottomSheet_ViewBinding(
      final SettingsMutedChatBehaviorBottomSheet target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.button_settings_sheet_behavior_stay, "field 'stayButton' and method 'onClick'");
    target.stayButton = Utils.castView(view, R.id.button_settings_sheet_behavior_stay, "field 'stayButton'", TextView.class);
    stayButtonView = view;
    // Butter Knife's debouncing listener ignores further taps until the current click has been
    // handled and the main thread has run again, so a quick double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings_sheet_behavior_jump, "field 'jumpButton' and method 'onClick'");
    target.jumpButton = Utils.castView(view, R.id.button_settings_sheet_behavior_jump, "field 'jumpButton'", TextView.class);
    jumpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsMutedChatBehaviorBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stayButton = null;
    target.jumpButton = null;

    // Removing the listeners drops the anonymous classes that hold the sheet, so the views no
    // longer keep it reachable.
    stayButtonView.setOnClickListener(null);
    stayButtonView = null;
    jumpButtonView.setOnClickListener(null);
    jumpButtonView = null;
  }
}
