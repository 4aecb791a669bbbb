/*
 * Binds a TagVH holder's check box, title, hint and team icon from one item view, and clears those
 * four fields in unbind.
 */
package com.bririnix.android.view.add_tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.SquareCheckBox;

public final class TagVH_ViewBinding implements Unbinder {
    private TagVH target;

    public TagVH_ViewBinding(TagVH target, View source) {
        this.target = target;

        // The view under cb_add_tag must be a SquareCheckBox; a view of any other class there
        // makes this lookup throw.
        target.check = Utils.findRequiredViewAsType(source, R.id.cb_add_tag, "field 'check'", SquareCheckBox.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_add_tag_name, "field 'title'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.tv_add_tag_hint, "field 'hint'", TextView.class);
        target.teamIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_tag_team_icon, "field 'teamIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        TagVH target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check = null;
        target.title = null;
        target.hint = null;
        target.teamIcon = null;
    }
}
