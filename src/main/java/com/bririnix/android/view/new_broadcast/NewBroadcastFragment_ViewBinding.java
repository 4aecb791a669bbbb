/*
 * Binds the new-broadcast screen after the parent binding. The toolbar, list, floating next button
 * and search field are looked up and stored on the fragment. No click listener is attached, so
 * unbind only nulls fields before handing off to the parent.
 */
package com.bririnix.android.view.new_broadcast;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.base.BaseSearchableUserListFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NewBroadcastFragment_ViewBinding extends BaseSearchableUserListFragment_ViewBinding {
    private NewBroadcastFragment target;

    public NewBroadcastFragment_ViewBinding(NewBroadcastFragment target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_new_broadcast, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // The fab is only looked up by type; this binding attaches no listener to it.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab_new_broadcast_next, "field 'fab'", FloatingActionButton.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.et_new_broadcast_search, "field 'searchEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        NewBroadcastFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind fail on the check above.
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.fab = null;
        target.searchEditText = null;

        // Runs after the subclass fields are cleared, so the parent's unbind is the final step.
        super.unbind();
    }
}
