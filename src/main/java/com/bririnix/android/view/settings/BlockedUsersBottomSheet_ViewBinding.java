/*
 * Wires the unblock text of a BlockedUsersBottomSheet to the sheet's onClick and removes that
 * listener in unbind. No view is stored in the sheet itself; the view is kept here only for
 * detaching.
 */
package com.bririnix.android.view.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class BlockedUsersBottomSheet_ViewBinding implements Unbinder {
  private BlockedUsersBottomSheet target;

  private View unblockView;

  public BlockedUsersBottomSheet_ViewBinding(final BlockedUsersBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_blocked_user_unblock, "method 'onClick'");
    unblockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BlockedUsersBottomSheet target = this.target;
    // A second unbind fails here instead of touching the already detached view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    unblockView.setOnClickListener(null);
    unblockView = null;
  }
}
