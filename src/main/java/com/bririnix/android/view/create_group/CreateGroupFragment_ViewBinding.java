/*
 * Connects a CreateGroupFragment to its inflated layout. The constructor lets the base binding
 * run, then finds each required view by id, stores typed references in the fragment, and routes
 * clicks on the fab, avatar, invite text and hubs layout to the single target.onClick(View). It
 * also resolves the primary text color from the source view's context. unbind reverses this: it
 * clears the fragment's fields, removes the four click listeners and then calls the base unbind.
 * It throws if called twice.
 */
package com.bririnix.android.view.create_group;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CreateGroupFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
  private CreateGroupFragment target;

  /**
   * The four view* fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View viewFab;

  private View viewAvatar;

  private View viewInvite;

  private View viewHubs;

  public CreateGroupFragment_ViewBinding(final CreateGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_create_group, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.chatNameEditText = Utils.findRequiredViewAsType(source, R.id.text_create_group_title, "field 'chatNameEditText'", EditText.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_create_group_search, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fab_create_group, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab_create_group, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the fragment's one onClick receives
        // the source and can tell the four apart by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_group_avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.iv_create_group_avatar, "field 'avatar'", AvatarView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagsTv = Utils.findRequiredViewAsType(source, R.id.tv_create_group_hubs, "field 'tagsTv'", TextView.class);
    target.infoLayout = Utils.findRequiredView(source, R.id.layout_create_group_info, "field 'infoLayout'");
    view = Utils.findRequiredView(source, R.id.tv_create_group_invite, "field 'inviteView' and method 'onClick'");
    target.inviteView = view;
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatarPlaceholder = Utils.findRequiredView(source, R.id.iv_create_group_placeholder2, "field 'avatarPlaceholder'");
    // The hubs layout gets only a click listener and no fragment field, so viewHubs is its only
    // reference in this binding.
    view = Utils.findRequiredView(source, R.id.layout_create_group_hubs, "method 'onClick'");
    viewHubs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The color is resolved once at bind time from the layout's context and stored as a plain int.
    Context context = source.getContext();
    target.textColorPrimary = androidx.core.content.ContextCompat.getColor(context, R.color.textColorPrimary);
  }

  @Override
  public void unbind() {
    CreateGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.chatNameEditText = null;
    target.searchEditText = null;
    target.fab = null;
    target.avatar = null;
    target.tagsTv = null;
    target.infoLayout = null;
    target.inviteView = null;
    target.avatarPlaceholder = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the released fragment.
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewHubs.setOnClickListener(null);
    viewHubs = null;

    super.unbind();
  }
}
