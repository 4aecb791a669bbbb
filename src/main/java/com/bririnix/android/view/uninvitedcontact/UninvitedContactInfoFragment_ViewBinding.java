/*
 * Binds a UninvitedContactInfoFragment's toolbar, avatar, name, status and phone views. It also
 * sends clicks on three layout areas to a single onViewClicked handler that receives the clicked
 * view, so the handler must tell the areas apart by that view. The three areas are kept only in
 * this binding and are never assigned to the fragment. unbind nulls every field, detaches each
 * listener and then hands off to the base binding; a second call throws.
 */
package com.bririnix.android.view.uninvitedcontact;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class UninvitedContactInfoFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  private UninvitedContactInfoFragment target;

  /**
   * This view and the two below are held only so unbind can remove their listeners.
   */
  private View shareMyInfoView;

  private View phoneView;

  private View addContactView;

  public UninvitedContactInfoFragment_ViewBinding(final UninvitedContactInfoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_contact_info, "field 'toolbar'", Toolbar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_peer_info_avatar, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_name, "field 'name'", TextView.class);
    target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_online_status, "field 'onlineStatus'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_phone, "field 'phoneTextView'", TextView.class);
    // The description names only the method, because this view fills no fragment field.
    shareMyInfoView = Utils.findRequiredView(source, R.id.layout_contact_info_share_my_info, "method 'onViewClicked'");
    // Each area gets its own debouncing listener, and all three call the same handler with the
    // view that was tapped.
    shareMyInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    phoneView = Utils.findRequiredView(source, R.id.layout_contact_info_phone, "method 'onViewClicked'");
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    addContactView = Utils.findRequiredView(source, R.id.tv_contact_info_add, "method 'onViewClicked'");
    addContactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UninvitedContactInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.avatar = null;
    target.name = null;
    target.onlineStatus = null;
    target.phoneTextView = null;

    // Each listener is removed before its reference is dropped, since once the field is nulled the
    // view can no longer be reached.
    shareMyInfoView.setOnClickListener(null);
    shareMyInfoView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addContactView.setOnClickListener(null);
    addContactView = null;

    super.unbind();
  }
}
