/*
 * Binds EditSelfNameFragment's toolbar, first and last name fields, username editor and username
 * link texts, plus the parent binding's views. Two views take clicks, the fab and the username
 * link layout, and both are routed to onClick(View). The link layout also sends long presses to
 * onLongClick. unbind nulls the fragment's fields and removes every listener it attached, then
 * delegates to the parent.
 */
package com.bririnix.android.view.editselfname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.bririnix.android.view.username.UsernameEditText;

public final class EditSelfNameFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private EditSelfNameFragment target;
    private View viewFab;
    private View viewUsernameLink;

    public EditSelfNameFragment_ViewBinding(final EditSelfNameFragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_self, "field 'toolbar'", Toolbar.class);
        target.firstNameText = Utils.findRequiredViewAsType(source, R.id.tv_edit_self_first_name, "field 'firstNameText'", EditText.class);
        target.lastNameText = Utils.findRequiredViewAsType(source, R.id.tv_edit_self_last_name, "field 'lastNameText'", EditText.class);
        // findRequiredViewAsType checks that this is a UsernameEditText, so the layout must use
        // that custom view at this id.
        target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.tv_edit_self_username, "field 'usernameEditText'", UsernameEditText.class);
        target.personalLink = Utils.findRequiredViewAsType(source, R.id.tv_edit_self_username_link, "field 'personalLink'", TextView.class);
        target.usernameDescription = Utils.findRequiredViewAsType(source, R.id.tv_edit_self_username_description, "field 'usernameDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fab_edit_self, "field 'fab' and method 'onClick'");
        // The fab is stored as a plain View, so the fragment gets no FloatingActionButton type
        // here.
        target.fab = view;
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The link layout is not stored in any fragment field. Only this binding keeps it, so that
        // it can remove its listeners later.
        view = Utils.findRequiredView(source, R.id.layout_edit_self_username_link, "method 'onClick' and method 'onLongClick'");
        viewUsernameLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long-click result is passed straight through. Returning true tells Android
                // the press was consumed, so no click follows from the same gesture.
                return target.onLongClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditSelfNameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.firstNameText = null;
            target.lastNameText = null;
            target.usernameEditText = null;
            target.personalLink = null;
            target.usernameDescription = null;
            target.fab = null;
            viewFab.setOnClickListener(null);
            viewFab = null;
            viewUsernameLink.setOnClickListener(null);
            // This view holds one click listener and one long-click listener, so both must be
            // cleared.
            viewUsernameLink.setOnLongClickListener(null);
            viewUsernameLink = null;
            super.unbind();
        }
    }
}
