/*
 * Sets ChatLoadingFragment's toolbar from the toolbar_main id after the base fragment binding has
 * run. On unbind it nulls that field and then calls the base unbind. A missing toolbar id makes
 * the constructor throw IllegalStateException.
 */
package com.bririnix.android.view.chat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class ChatLoadingFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private ChatLoadingFragment fragment;

  public ChatLoadingFragment_ViewBinding(ChatLoadingFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;

    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChatLoadingFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.toolbar = null;

    super.unbind();
  }
}
