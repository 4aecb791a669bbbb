/*
 * Wires up the members widget. It finds the list, the title text and the root layout, binds the
 * add-member control as a TextView, and forwards its clicks to the delegate's onClick(View).
 * unbind nulls those fields and removes the click listener; a second call throws.
 */
package com.bririnix.android.view.memberswidget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class MembersWidgetDelegate_ViewBinding implements Unbinder {
    private MembersWidgetDelegate target;
    private View editButtonView;

    public MembersWidgetDelegate_ViewBinding(MembersWidgetDelegate target, View source) {
        this.target = target;

        target.membersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_members_widget_members, "field 'membersRecyclerView'", RecyclerView.class);
        // If the view at this id is not a TextView, castView throws at bind time, naming the
        // field.
        View editButtonChild = Utils.findRequiredView(source, R.id.layout_members_widget_add_member, "field 'membersEditButton' and method 'onClick'");
        target.membersEditButton = Utils.castView(editButtonChild, R.id.layout_members_widget_add_member, "field 'membersEditButton'", TextView.class);
        editButtonView = editButtonChild;
        editButtonChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGroupInfoMembersCount = Utils.findRequiredViewAsType(source, R.id.tv_members_widget_members_title, "field 'tvGroupInfoMembersCount'", TextView.class);
        // Stored as a plain View, so no cast is made and any widget type at this id is accepted.
        target.membersWidgetRoot = Utils.findRequiredView(source, R.id.layout_members_widget_root, "field 'membersWidgetRoot'");
    }

    @Override
    public void unbind() {
        MembersWidgetDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.membersRecyclerView = null;
        target.membersEditButton = null;
        target.tvGroupInfoMembersCount = null;
        target.membersWidgetRoot = null;

        // Detached through the binding's reference, since target.membersEditButton is already null
        // at this point.
        editButtonView.setOnClickListener(null);
        editButtonView = null;
    }
}
