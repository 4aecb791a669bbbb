/*
 * Binds a ContactInfoFragment to its layout on top of what AbstractBaseFragment2_ViewBinding sets
 * up: the constructor calls the parent first, then looks up each required view by id, assigns it
 * to a fragment field, and wires clickable rows to the fragment's one onClick through debouncing
 * listeners. Two views, the floating action button and the shared-files row, get a listener but no
 * field. unbind reverses this in the same groups and finally hands over to the parent's unbind, so
 * both levels are cleared together.
 */
package com.bririnix.android.view.contact_info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

/**
 * Adds this fragment's twelve clickable views and its other fields to the bindings the parent
 * makes.
 */
public final class ContactInfoFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  /**
   * Set by the constructor and nulled in unbind; a null value means this binding was already
   * cleared.
   */
  private ContactInfoFragment target;

  private View avatarView;

  private View layoutPhoneView;

  private View layoutEmailView;

  private View layoutUsernameView;

  private View layoutTagsView;

  private View layoutShareMyInfoView;

  private View layoutAddToContactsView;

  private View shareContactView;

  private View notificationsLayoutView;

  private View callLayoutView;

  private View fabView;

  private View sharedFilesView;

  public ContactInfoFragment_ViewBinding(final ContactInfoFragment target, View source) {
    // The parent binding runs before any of this fragment's lookups, so its views are in place
    // first.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for views that only need a
    // field, while clickable views use findRequiredView then castView so the same View can also
    // get a listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_contact_info, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_peer_info_avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.iv_peer_info_avatar, "field 'avatar'", AvatarView.class);
    avatarView = view;
    // Every listener forwards to the same onClick with the clicked View, so the fragment must tell
    // the rows apart by that View; the debouncing base drops repeat taps that arrive before an
    // earlier click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_name, "field 'name'", TextView.class);
    target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_online_status, "field 'onlineStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_contact_info_phone, "field 'layoutPhone' and method 'onClick'");
    // Rows such as the phone layout are kept as plain View, so no cast is needed before the field
    // assignment.
    target.layoutPhone = view;
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_phone, "field 'phoneTextView'", TextView.class);
    // Dividers are bound as plain Views with no cast and no listener.
    target.dividerPhone = Utils.findRequiredView(source, R.id.divider_contact_info_phone, "field 'dividerPhone'");
    view = Utils.findRequiredView(source, R.id.layout_contact_info_email, "field 'layoutEmail' and method 'onClick'");
    target.layoutEmail = view;
    layoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_email, "field 'emailTextView'", TextView.class);
    target.dividerEmail = Utils.findRequiredView(source, R.id.divider_contact_info_email, "field 'dividerEmail'");
    target.tagsTextView = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_hubs, "field 'tagsTextView'", TextView.class);
    target.dividerHubs = Utils.findRequiredView(source, R.id.divider_contact_info_hubs, "field 'dividerHubs'");
    // The username text and divider are bound before their enclosing row, the reverse of the phone
    // and email groups; each lookup is independent, so this order does not change the result.
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_username, "field 'usernameTextView'", TextView.class);
    target.dividerUsername = Utils.findRequiredView(source, R.id.divider_contact_info_username, "field 'dividerUsername'");
    view = Utils.findRequiredView(source, R.id.layout_contact_info_username, "field 'layoutUsername' and method 'onClick'");
    target.layoutUsername = view;
    layoutUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sharedFilesCount = Utils.findRequiredViewAsType(source, R.id.tv_contact_info_shared_files_count, "field 'sharedFilesCount'", TextView.class);
    // Only the SwitchCompat inside the notifications row is bound here; the row itself gets its
    // click listener further down.
    target.notificationsStatus = Utils.findRequiredViewAsType(source, R.id.sw_contact_info_notifications_status, "field 'notificationsStatus'", SwitchCompat.class);
    // The tags row field is looked up with the hubs layout id, the same family as the
    // tv_contact_info_hubs text bound above.
    view = Utils.findRequiredView(source, R.id.layout_contact_info_hubs, "field 'layoutContactInfoTags' and method 'onClick'");
    target.layoutContactInfoTags = view;
    layoutTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_info_share_my_info, "field 'layoutShareMyInfo' and method 'onClick'");
    // castView throws if the view under this id is not a TextView, so the layout must keep it one.
    target.layoutShareMyInfo = Utils.castView(view, R.id.tv_contact_info_share_my_info, "field 'layoutShareMyInfo'", TextView.class);
    layoutShareMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_info_add_to_contacts, "field 'layoutAddToContacts' and method 'onClick'");
    target.layoutAddToContacts = view;
    layoutAddToContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dividerShareMyInfo = Utils.findRequiredView(source, R.id.divider_contact_info_share_my_info, "field 'dividerShareMyInfo'");
    view = Utils.findRequiredView(source, R.id.tv_contact_info_share_contact, "field 'shareContact' and method 'onClick'");
    target.shareContact = Utils.castView(view, R.id.tv_contact_info_share_contact, "field 'shareContact'", TextView.class);
    shareContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dividerShareContact = Utils.findRequiredView(source, R.id.divider_contact_info_share_contact, "field 'dividerShareContact'");
    target.dividerAddToContacts = Utils.findRequiredView(source, R.id.divider_contact_info_add_to_contacts, "field 'dividerAddToContacts'");
    view = Utils.findRequiredView(source, R.id.layout_contact_info_notifications, "field 'notificationsLayout' and method 'onClick'");
    // Cast to ViewGroup, so this id must name a container rather than a single widget.
    target.notificationsLayout = Utils.castView(view, R.id.layout_contact_info_notifications, "field 'notificationsLayout'", ViewGroup.class);
    notificationsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.notificationsDivider = Utils.findRequiredView(source, R.id.divider_contact_info_notifications, "field 'notificationsDivider'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_contact_info_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_info_call, "field 'callLayout' and method 'onClick'");
    target.callLayout = view;
    callLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.callDivider = Utils.findRequiredView(source, R.id.divider_contact_info_call, "field 'callDivider'");
    // The floating action button is only clicked, never read, so it is stored here just for unbind
    // and not on the fragment.
    view = Utils.findRequiredView(source, R.id.fab_contact_info, "method 'onClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As with the button above, the shared-files row has a listener but no field, while its count
    // text was bound earlier as sharedFilesCount.
    view = Utils.findRequiredView(source, R.id.layout_contact_info_shared_files, "method 'onClick'");
    sharedFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactInfoFragment target = this.target;
    // A second unbind throws IllegalStateException rather than running twice; the local copy of
    // target is used for clearing after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is cleared, including non-clickable ones, so the
    // fragment holds no views after unbind.
    target.toolbar = null;
    target.avatar = null;
    target.name = null;
    target.onlineStatus = null;
    target.layoutPhone = null;
    target.phoneTextView = null;
    target.dividerPhone = null;
    target.layoutEmail = null;
    target.emailTextView = null;
    target.dividerEmail = null;
    target.tagsTextView = null;
    target.dividerHubs = null;
    target.usernameTextView = null;
    target.dividerUsername = null;
    target.layoutUsername = null;
    target.sharedFilesCount = null;
    target.notificationsStatus = null;
    target.layoutContactInfoTags = null;
    target.layoutShareMyInfo = null;
    target.layoutAddToContacts = null;
    target.dividerShareMyInfo = null;
    target.shareContact = null;
    target.dividerShareContact = null;
    target.dividerAddToContacts = null;
    target.notificationsLayout = null;
    target.notificationsDivider = null;
    target.progressBar = null;
    target.callLayout = null;
    target.callDivider = null;

    // Listeners are removed from each stored view in the order they were attached; without this
    // the views would keep referencing the fragment through the anonymous listeners.
    this.avatarView.setOnClickListener(null);
    this.avatarView = null;

    this.layoutPhoneView.setOnClickListener(null);
    this.layoutPhoneView = null;

    this.layoutEmailView.setOnClickListener(null);
    this.layoutEmailView = null;

    this.layoutUsernameView.setOnClickListener(null);
    this.layoutUsernameView = null;

    this.layoutTagsView.setOnClickListener(null);
    this.layoutTagsView = null;

    this.layoutShareMyInfoView.setOnClickListener(null);
    this.layoutShareMyInfoView = null;

    this.layoutAddToContactsView.setOnClickListener(null);
    this.layoutAddToContactsView = null;

    this.shareContactView.setOnClickListener(null);
    this.shareContactView = null;

    this.notificationsLayoutView.setOnClickListener(null);
    this.notificationsLayoutView = null;

    this.callLayoutView.setOnClickListener(null);
    this.callLayoutView = null;

    this.fabView.setOnClickListener(null);
    this.fabView = null;

    this.sharedFilesView.setOnClickListener(null);
    this.sharedFilesView = null;

    // The parent's bindings are cleared last, after this level has released everything it set.
    super.unbind();
  }
}
