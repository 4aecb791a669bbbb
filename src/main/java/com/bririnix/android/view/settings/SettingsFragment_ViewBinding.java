/*
 * Binds the settings screen of a SettingsFragment on top of the base fragment binding. It finds
 * the toolbar, profile header, switches, text rows, dividers and clickable rows by id and stores
 * most of them in the fragment's fields. Every row's click goes to one onClick(View), and the
 * phone and email rows' long presses go to onLongClick. The superclass constructor runs before any
 * lookup here, and the superclass unbind runs after this class has cleared its own fields and
 * listeners. A missing id or a view of the wrong type makes construction throw.
 */
package com.bririnix.android.view.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class SettingsFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  /**
   * This is separate from the base binding's target so this class can detect its own repeated
   * unbind.
   */
  private SettingsFragment target;

  /**
   * Each of these View fields keeps a view that received a listener, so unbind can detach it even
   * when the fragment has no field for that view.
   */
  private View avatarView;

  private View soundsLayoutView;

  private View vibrateLayoutView;

  private View notificationsSettingsView;

  private View debugMenuView;

  private View privacyLayoutView;

  private View inviteLinkLayoutView;

  private View darkModeLayoutView;

  private View inAppBrowserLayoutView;

  private View notificationsLayoutView;

  private View faqView;

  private View mutedChatsBehaviorView;

  private View fabView;

  private View privacyView;

  private View feedbackView;

  private View selfPhoneLayoutView;

  private View selfEmailLayoutView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_settings, "field 'toolbar'", Toolbar.class);
    // The avatar is both a field and a click source, so it is fetched as a View, cast into the
    // field and also kept in avatarView.
    view = Utils.findRequiredView(source, R.id.iv_peer_info_avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.iv_peer_info_avatar, "field 'avatar'", AvatarView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicks in this class go to the same onClick(v), and the fragment has to branch on
        // v's id. A new row therefore needs a matching case there as well as a binding here.
        target.onClick(v);
      }
    });
    // The following fields are display-only: they get no listener and so have no matching View
    // field to detach.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_name, "field 'name'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_settings_header, "field 'headerLayout'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_settings_main, "field 'scrollView'", ScrollView.class);
    // The switches are stored but not listened to here; the surrounding layout rows, bound further
    // down, carry the clicks.
    target.inAppBrowserSwitch = Utils.findRequiredViewAsType(source, R.id.switch_settings_in_app_browser, "field 'inAppBrowserSwitch'", SwitchCompat.class);
    target.soundsSwitch = Utils.findRequiredViewAsType(source, R.id.switch_settings_sounds, "field 'soundsSwitch'", SwitchCompat.class);
    target.vibrateSwitch = Utils.findRequiredViewAsType(source, R.id.switch_settings_vibrate, "field 'vibrateSwitch'", SwitchCompat.class);
    target.darkModeSwitch = Utils.findRequiredViewAsType(source, R.id.switch_settings_dark_mode, "field 'darkModeSwitch'", SwitchCompat.class);
    target.notifyMode = Utils.findRequiredViewAsType(source, R.id.tv_settings_notify_mode, "field 'notifyMode'", TextView.class);
    target.behaviorText = Utils.findRequiredViewAsType(source, R.id.tv_settings_muted_chats_behavior, "field 'behaviorText'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_settings_version, "field 'version'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_username, "field 'username'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.tv_settings_self_email, "field 'emailText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_settings_self_phone, "field 'phoneText'", TextView.class);
    // From here, views that are both fields and click sources follow the same pattern as the
    // avatar.
    view = Utils.findRequiredView(source, R.id.layout_settings_sounds, "field 'soundsLayout' and method 'onClick'");
    target.soundsLayout = view;
    soundsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Dividers are stored only as plain Views, with no listener.
    target.soundsDivider = Utils.findRequiredView(source, R.id.divider_settings_sound, "field 'soundsDivider'");
    view = Utils.findRequiredView(source, R.id.layout_settings_vibrate, "field 'vibrateLayout' and method 'onClick'");
    target.vibrateLayout = view;
    vibrateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vibrateDivider = Utils.findRequiredView(source, R.id.divider_settings_vibrate, "field 'vibrateDivider'");
    // This view goes into notificationsSettingsLayout, while its listener holder is
    // notificationsSettingsView; unbind clears both names.
    view = Utils.findRequiredView(source, R.id.tv_settings_notifications_settings, "field 'notificationsSettingsLayout' and method 'onClick'");
    target.notificationsSettingsLayout = view;
    notificationsSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.notificationsSettingsDivider = Utils.findRequiredView(source, R.id.divider_settings_notifications_settings, "field 'notificationsSettingsDivider'");
    view = Utils.findRequiredView(source, R.id.tv_settings_debug, "field 'debugMenu' and method 'onClick'");
    target.debugMenu = view;
    debugMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // privacyLayout and the separate privacy view further down both go to onClick. They are
    // distinct ids that the fragment must tell apart.
    view = Utils.findRequiredView(source, R.id.tv_settings_privacy_security, "field 'privacyLayout' and method 'onClick'");
    target.privacyLayout = view;
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_invite_link, "field 'inviteLinkLayout' and method 'onClick'");
    target.inviteLinkLayout = view;
    inviteLinkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // inviteText is the only display field bound among the clickable rows; it has no listener.
    target.inviteText = Utils.findRequiredViewAsType(source, R.id.tv_settings_invite_link, "field 'inviteText'", TextView.class);
    // From here on, clickable rows have no fragment field: the fragment sees them only as the View
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.layout_settings_dark_mode, "method 'onClick'");
    darkModeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_in_app_browser, "method 'onClick'");
    inAppBrowserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_notifications, "method 'onClick'");
    notificationsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_brief_faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_muted_chats_behavior, "method 'onClick'");
    mutedChatsBehaviorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The floating action button is handled by the same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.fab_settings, "method 'onClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone and email rows take both a short click and a long press.
    view = Utils.findRequiredView(source, R.id.layout_settings_self_phone, "method 'onClick' and method 'onLongClick'");
    selfPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The handler's result is not used. Returning true always consumes the long press, so
        // Android does not also deliver a click when the finger lifts.
        target.onLongClick(v);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_settings_self_email, "method 'onClick' and method 'onLongClick'");
    selfEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // As with the phone row, the long press is always consumed, whatever onLongClick does.
        target.onLongClick(v);
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here, before it reaches the
    // already nulled View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so the fragment stops holding views of
    // the destroyed layout. After this, the fragment must not touch these fields until a new
    // binding is made.
    target.toolbar = null;
    target.avatar = null;
    target.name = null;
    target.headerLayout = null;
    target.scrollView = null;
    target.inAppBrowserSwitch = null;
    target.soundsSwitch = null;
    target.vibrateSwitch = null;
    target.darkModeSwitch = null;
    target.notifyMode = null;
    target.behaviorText = null;
    target.version = null;
    target.username = null;
    target.emailText = null;
    target.phoneText = null;
    target.soundsLayout = null;
    target.soundsDivider = null;
    target.vibrateLayout = null;
    target.vibrateDivider = null;
    target.notificationsSettingsLayout = null;
    target.notificationsSettingsDivider = null;
    target.debugMenu = null;
    target.privacyLayout = null;
    target.inviteLinkLayout = null;
    target.inviteText = null;

    // Each anonymous listener captures the fragment, so listeners are detached to keep the views
    // from holding it; nulling target alone would not be enough.
    avatarView.setOnClickListener(null);
    avatarView = null;
    soundsLayoutView.setOnClickListener(null);
    soundsLayoutView = null;
    vibrateLayoutView.setOnClickListener(null);
    vibrateLayoutView = null;
    notificationsSettingsView.setOnClickListener(null);
    notificationsSettingsView = null;
    debugMenuView.setOnClickListener(null);
    debugMenuView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
    inviteLinkLayoutView.setOnClickListener(null);
    inviteLinkLayoutView = null;
    darkModeLayoutView.setOnClickListener(null);
    darkModeLayoutView = null;
    inAppBrowserLayoutView.setOnClickListener(null);
    inAppBrowserLayoutView = null;
    notificationsLayoutView.setOnClickListener(null);
    notificationsLayoutView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    mutedChatsBehaviorView.setOnClickListener(null);
    mutedChatsBehaviorView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    // Rows with a long-press listener need both listeners removed.
    selfPhoneLayoutView.setOnClickListener(null);
    selfPhoneLayoutView.setOnLongClickListener(null);
    selfPhoneLayoutView = null;
    selfEmailLayoutView.setOnClickListener(null);
    selfEmailLayoutView.setOnLongClickListener(null);
    selfEmailLayoutView = null;

    // This runs after this class's own work, so a failure in the base unbind leaves this class's
    // state already cleared and target null, and a retry would throw at the check above.
    super.unbind();
  }
}
