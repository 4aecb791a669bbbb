/*
 * Looks up two views in an admin row's layout, stores them in the fields of an AllAdminsVH, and
 * clears those fields again on unbind.
 */
package com.bririnix.android.view.members;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class AllAdminsVH_ViewBinding implements Unbinder {
    private AllAdminsVH target;

    public AllAdminsVH_ViewBinding(AllAdminsVH target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field in that error.
        target.root = Utils.findRequiredView(source, R.id.layout_edit_admin_all_admins, "field 'root'");
        target.switcherAdmins = Utils.findRequiredViewAsType(source, R.id.sw_item_member_all_admins, "field 'switcherAdmins'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        AllAdminsVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first means a second unbind hits the check above and throws,
        // instead of clearing twice.
        this.target = null;

        target.root = null;
        target.switcherAdmins = null;
    }
}
