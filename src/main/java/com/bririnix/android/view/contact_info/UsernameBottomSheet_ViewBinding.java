/*
 * Binds a UsernameBottomSheet's two copy buttons to their TextView fields and sends clicks on both
 * to the sheet's onClick through debouncing listeners. The constructor keeps each button's View so
 * unbind can later clear the fields, detach the listeners and drop those references; unbind can
 * succeed only once per binding.
 */
package com.bririnix.android.view.contact_info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class UsernameBottomSheet_ViewBinding implements Unbinder {
  private UsernameBottomSheet target;

  private View copyUsernameView;

  private View copyLinkView;

  public UsernameBottomSheet_ViewBinding(final UsernameBottomSheet target, View source) {
    this.target = target;

    View view;
    // The message for a missing view names both the field and the onClick method, since this one
    // id feeds both.
    view = Utils.findRequiredView(source, R.id.button_contact_info_sheet_copy_username, "field 'copyUsername' and method 'onClick'");
    target.copyUsername = Utils.castView(view, R.id.button_contact_info_sheet_copy_username, "field 'copyUsername'", TextView.class);
    copyUsernameView = view;
    // Both listeners call the same onClick, so the sheet distinguishes copy-username from
    // copy-link by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_contact_info_sheet_copy_link, "field 'copyLink' and method 'onClick'");
    target.copyLink = Utils.castView(view, R.id.button_contact_info_sheet_copy_link, "field 'copyLink'", TextView.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UsernameBottomSheet target = this.target;
    // Calling unbind again throws IllegalStateException, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyUsername = null;
    target.copyLink = null;

    // Detaching the listener stops the button from referencing the sheet after unbind.
    this.copyUsernameView.setOnClickListener(null);
    this.copyUsernameView = null;

    this.copyLinkView.setOnClickListener(null);
    this.copyLinkView = null;
  }
}
