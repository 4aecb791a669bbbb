/*
 * Binds the toolbar and user list of a BlockedUsersFragment on top of the base fragment binding.
 * The superclass constructor runs first, and the superclass unbind runs last.
 */
package com.bririnix.android.view.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class BlockedUsersFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private BlockedUsersFragment target;

  public BlockedUsersFragment_ViewBinding(BlockedUsersFragment target, View source) {
    super(target, source);

    // A separate target field is kept here so this class can detect a repeated unbind on its own
    // before delegating.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_blocked_users, "field 'toolbar'", Toolbar.class);
    target.userList = Utils.findRequiredViewAsType(source, R.id.rv_blocked_users, "field 'userList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlockedUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userList = null;

    super.unbind();
  }
}
