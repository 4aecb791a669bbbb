/*
 * Binds GroupInfoFragment's header (avatar, name, online status), toolbar, hubs text, shared file
 * count, notification switch, options layout and invite link view, on top of the parent binding.
 * Four views report taps to onClick(View): the avatar and the hubs, shared files and notifications
 * rows. Only the avatar is both a fragment field and a click target. The three rows are held here
 * only so unbind can remove their listeners. unbind nulls nine fragment fields and clears four
 * listeners, then calls the parent's unbind.
 */
package com.bririnix.android.view.group_info;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.InviteLinkView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;

public final class GroupInfoFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private GroupInfoFragment target;
    private View viewAvatar;
    private View viewHubs;
    private View viewNotifications;
    private View viewSharedFiles;

    public GroupInfoFragment_ViewBinding(final GroupInfoFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.tagsTextView = Utils.findRequiredViewAsType(source, R.id.tv_group_info_hubs, "field 'tagsTextView'", TextView.class);
        target.sharedFilesCount = Utils.findRequiredViewAsType(source, R.id.tv_group_info_shared_files_count, "field 'sharedFilesCount'", TextView.class);
        // The switch is only bound as a field and gets no listener here. Taps on the notifications
        // row go to onClick, not to the switch.
        target.switchNotifyMode = Utils.findRequiredViewAsType(source, R.id.sw_group_info_notifications_status, "field 'switchNotifyMode'", SwitchCompat.class);
        // layoutOptions is a plain View with no type check.
        target.layoutOptions = Utils.findRequiredView(source, R.id.group_info_options, "field 'layoutOptions'");
        target.inviteLinkView = Utils.findRequiredViewAsType(source, R.id.invite_link_group_info, "field 'inviteLinkView'", InviteLinkView.class);
        view = Utils.findRequiredView(source, R.id.iv_peer_info_avatar, "field 'avatar' and method 'onClick'");
        // castView throws if the view at this id is not an AvatarView.
        target.avatar = Utils.castView(view, R.id.iv_peer_info_avatar, "field 'avatar'", AvatarView.class);
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_name, "field 'groupName'", TextView.class);
        target.onlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_peer_info_online_status, "field 'onlineStatus'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_group_info, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.layout_group_info_hubs, "method 'onClick'");
        viewHubs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All four listeners share one onClick, which receives the tapped View as its argument.
        view = Utils.findRequiredView(source, R.id.layout_group_info_shared_files, "method 'onClick'");
        viewSharedFiles = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_group_info_notifications, "method 'onClick'");
        viewNotifications = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GroupInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tagsTextView = null;
            target.sharedFilesCount = null;
            target.switchNotifyMode = null;
            target.layoutOptions = null;
            target.inviteLinkView = null;
            target.avatar = null;
            target.groupName = null;
            target.onlineStatus = null;
            target.toolbar = null;
            // Listeners are removed from each saved view so the views stop holding the fragment
            // through the anonymous listener classes, which capture target.
            viewAvatar.setOnClickListener(null);
            viewAvatar = null;
            viewHubs.setOnClickListener(null);
            viewHubs = null;
            viewSharedFiles.setOnClickListener(null);
            viewSharedFiles = null;
            viewNotifications.setOnClickListener(null);
            viewNotifications = null;
            // Parent cleanup comes last, after this class has released everything it bound.
            super.unbind();
        }
    }
}
