/*
 * Binds a PrivacyFragment's toolbar into its field and sends clicks on the blocked-users entry to
 * the fragment's onClick. unbind clears the toolbar field, detaches that listener and throws on a
 * repeated call.
 */
package com.bririnix.android.view.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  private View blockedUsersView;

  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_privacy, "field 'toolbar'", Toolbar.class);
    // The blocked-users view has no fragment field; it is kept only in blockedUsersView so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_settings_blocked_users, "method 'onClick'");
    blockedUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    blockedUsersView.setOnClickListener(null);
    blockedUsersView = null;
  }
}
