package com.bririnix.android.view.add_contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.c.b;
import butterknife.c.c_2;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Adds this fragment's views to the fields bound by AbstractBaseFragment2_ViewBinding, which super
 * binds first.
 */
public final class NewContactFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private NewContactFragment target;
    private View fabView;

    public NewContactFragment_ViewBinding(final NewContactFragment target, View source) {
        super(target, source);
        this.target = target;

        target.textPhoneNumber = c_2.c(source, R.id.edittext_new_contact_phone_number, "field 'textPhoneNumber'", EditText.class);
        target.editTextFirstName = c_2.c(source, R.id.edittext_new_contact_first_name, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = c_2.c(source, R.id.edittext_new_contact_last_name, "field 'editTextLastName'", EditText.class);
        View view;
        // The fab view is fetched once and kept in fabView, so unbind can still detach its
        // listener after target.fab is nulled.
        view = c_2.a(source, R.id.fab_new_contact, "field 'fab' and method 'onClick'");
        target.fab = c_2.a(view, R.id.fab_new_contact, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // calling onClick until it is removed.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick();
            }
        });
        target.toolbar = c_2.c(source, R.id.toolbar_new_contact, "field 'toolbar'", Toolbar.class);
        target.chipGroup = c_2.c(source, R.id.chip_group_new_contact, "field 'chipGroup'", ChipGroup.class);
        target.usernameInput = c_2.c(source, R.id.et_new_contact_search_username, "field 'usernameInput'", EditText.class);
        target.recyclerView = c_2.c(source, R.id.rv_new_contact, "field 'recyclerView'", RecyclerView.class);
        target.userListProgress = c_2.c(source, R.id.pb_new_contact, "field 'userListProgress'", ProgressBar.class);
        target.addByPhoneGroup = c_2.c(source, R.id.group_add_by_phone, "field 'addByPhoneGroup'", Group.class);
        target.addByUsernameGroup = c_2.c(source, R.id.group_add_by_username, "field 'addByUsernameGroup'", Group.class);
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

        // Removing the listener drops its reference to the fragment.
        fabView.setOnClickListener(null);
        fabView = null;

        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
