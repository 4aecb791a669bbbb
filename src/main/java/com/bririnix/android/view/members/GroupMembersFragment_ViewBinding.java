/*
 * Binds the members screen. The parent binding handles its views first; then this one fills the
 * toolbar, list, floating button and search field, resolves a theme colour, and routes button taps
 * to the fragment's onClick. unbind reverses this: it nulls the fields, detaches the listener, and
 * then delegates to the parent's unbind.
 */
package com.bririnix.android.view.members;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class GroupMembersFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
    private GroupMembersFragment target;
    /**
     * Kept apart from target.fab so unbind can still detach the listener after the fragment's
     * field has been nulled.
     */
    private View fabView;

    public GroupMembersFragment_ViewBinding(GroupMembersFragment target, View source) {
        // The parent binding runs first, so its views are already set on the fragment before the
        // lookups below.
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_members, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // The view is fetched once untyped and then cast; if the layout holds another widget type,
        // castView fails with an error naming the field.
        View fabChild = Utils.findRequiredView(source, R.id.fab_members, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(fabChild, R.id.fab_members, "field 'fab'", FloatingActionButton.class);
        fabView = fabChild;
        // The debouncing wrapper ignores further clicks until the main thread has run again, so a
        // fast double tap reaches onClick once.
        fabChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_members_search, "field 'searchEditText'", EditText.class);

        Context context = source.getContext();
        // Read once from resources at bind time; unbind leaves this int untouched.
        target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
    }

    @Override
    public void unbind() {
        GroupMembersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.fab = null;
        target.searchEditText = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the
        // button no longer holds it.
        fabView.setOnClickListener(null);
        fabView = null;
        // Parent cleanup runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
