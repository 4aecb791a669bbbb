/*
 * Binds EditNameFragment's toolbar, name inputs, warning text and floating action button from its
 * layout, on top of what AbstractBaseFragment2_ViewBinding binds. The constructor also reads a
 * link colour from resources into the fragment. A click on the fab goes to the fragment's
 * no-argument onClick. unbind clears every field this class set and detaches the listener, then
 * lets the parent clean up.
 */
package com.bririnix.android.view.editname;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class EditNameFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
    private EditNameFragment target;
    private View viewFab;

    public EditNameFragment_ViewBinding(final EditNameFragment target, View source) {
        // The parent binding runs first, so its fields are set before this class adds its own.
        super(target, source);
        this.target = target;
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbar'", Toolbar.class);
        target.firstNameTextLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout_edit_first_name, "field 'firstNameTextLayout'", TextInputLayout.class);
        target.firstNameText = Utils.findRequiredViewAsType(source, R.id.tv_edit_contact_info_first_name, "field 'firstNameText'", EditText.class);
        // lastNameTextLayout is bound as a plain View with no type check, unlike
        // firstNameTextLayout.
        target.lastNameTextLayout = Utils.findRequiredView(source, R.id.text_input_layout_edit_last_name, "field 'lastNameTextLayout'");
        target.lastNameText = Utils.findRequiredViewAsType(source, R.id.tv_edit_contact_info_last_name, "field 'lastNameText'", EditText.class);
        target.editMainGroupWarning = Utils.findRequiredViewAsType(source, R.id.tv_edit_name_warning, "field 'editMainGroupWarning'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fab_edit_name, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab_edit_name, "field 'fab'", FloatingActionButton.class);
        viewFab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick takes no argument here because this listener serves only the fab.
                target.onClick();
            }
        });
        // The colour is resolved once through the source view's context and stored as an int.
        // unbind leaves it in place because it holds no view.
        target.linkColor = ContextCompat.getColor(source.getContext(), R.color.link_color);
    }

    @Override
    public void unbind() {
        EditNameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.firstNameTextLayout = null;
            target.firstNameText = null;
            target.lastNameTextLayout = null;
            target.lastNameText = null;
            target.editMainGroupWarning = null;
            target.fab = null;
            viewFab.setOnClickListener(null);
            viewFab = null;
            // The parent's unbind runs last, after this class has released its own views and
            // listener.
            super.unbind();
        }
    }
}
