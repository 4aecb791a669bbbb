/*
 * Binds a NewContactFragment's phone and name inputs, username search, user list with its progress
 * bar, toolbar, chip group and two constraint groups, and sends the floating action button's
 * clicks to onClick. unbind reverses this: it clears the fields, detaches the click listener, then
 * lets the parent binding unbind its part.
 */
package com.bririnix.android.view.add_contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NewContactFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private NewContactFragment target;
    /**
     * Kept apart from target.fab so unbind can still reach the button and remove its listener
     * after target has been dropped.
     */
    private View fabView;

    public NewContactFragment_ViewBinding(final NewContactFragment target, View source) {
        // The parent binding runs first on the same root view, and its unbind runs last, so its
        // views stay set while this binding is active.
        super(target, source);
        this.target = target;

        target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edittext_new_contact_phone_number, "field 'textPhoneNumber'", EditText.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.edittext_new_contact_first_name, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.edittext_new_contact_last_name, "field 'editTextLastName'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler: findRequiredView throws if the
        // id is absent, then castView throws if the view is not a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.fab_new_contact, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab_new_contact, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_new_contact, "field 'toolbar'", Toolbar.class);
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group_new_contact, "field 'chipGroup'", ChipGroup.class);
        target.usernameInput = Utils.findRequiredViewAsType(source, R.id.et_new_contact_search_username, "field 'usernameInput'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_contact, "field 'recyclerView'", RecyclerView.class);
        target.userListProgress = Utils.findRequiredViewAsType(source, R.id.pb_new_contact, "field 'userListProgress'", ProgressBar.class);
        target.addByPhoneGroup = Utils.findRequiredViewAsType(source, R.id.group_add_by_phone, "field 'addByPhoneGroup'", Group.class);
        target.addByUsernameGroup = Utils.findRequiredViewAsType(source, R.id.group_add_by_username, "field 'addByUsernameGroup'", Group.class);
    }

    @Override
    public void unbind() {
        NewContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPhoneNumber = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.fab = null;
        target.toolbar = null;
        target.chipGroup = null;
        target.usernameInput = null;
        target.recyclerView = null;
        target.userListProgress = null;
        target.addByPhoneGroup = null;
        target.addByUsernameGroup = null;

        // Removing the listener stops the button from calling into the fragment after unbinding;
        // this must happen before fabView is set to null.
        fabView.setOnClickListener(null);
        fabView = null;

        super.unbind();
    }
}
