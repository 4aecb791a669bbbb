/*
 * Binds a CreateTagFragment's screen on top of the searchable user list binding. That covers the
 * toolbar, chip group, label, name input, member list, search input and the create button, whose
 * clicks reach onClick. It also copies two description strings from resources into the fragment.
 * unbind clears the view fields and the click listener before handing over to the parent.
 */
package com.bririnix.android.view.add_tag;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CreateTagFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
    private CreateTagFragment target;
    private View fabView;

    public CreateTagFragment_ViewBinding(final CreateTagFragment target, View source) {
        // BaseSearchableUserListFragment_ViewBinding binds its part first; since super.unbind runs
        // last, its views stay set until this binding's own fields are cleared.
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_create_hub, "field 'toolbar'", Toolbar.class);
        target.chipCloud = Utils.findRequiredViewAsType(source, R.id.chipgroup_create_hub, "field 'chipCloud'", ChipGroup.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.tv_create_hub_label, "field 'label'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.et_create_hub_name, "field 'name'", EditText.class);
        target.members = Utils.findRequiredViewAsType(source, R.id.rv_create_hub_members, "field 'members'", RecyclerView.class);
        View view;
        // The quoted text names both the field and the handler, so a lookup failure message points
        // to either use of the button.
        view = Utils.findRequiredView(source, R.id.fab_create_hub, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab_create_hub, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_create_hub_search, "field 'searchEditText'", EditText.class);
        Context context = source.getContext();
        // Both strings are read once at bind time from the root view's resources; they are not
        // views, so unbind leaves them in place.
        target.teamDescription = context.getResources().getString(R.string.team_hubs_description);
        target.privateDescription = context.getResources().getString(R.string.private_hubs_description);
    }

    @Override
    public void unbind() {
        CreateTagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.chipCloud = null;
        target.label = null;
        target.name = null;
        target.members = null;
        target.fab = null;
        target.searchEditText = null;

        // fabView is non-null here because the constructor always sets it and the guard above lets
        // unbind get this far only once.
        fabView.setOnClickListener(null);
        fabView = null;

        super.unbind();
    }
}
