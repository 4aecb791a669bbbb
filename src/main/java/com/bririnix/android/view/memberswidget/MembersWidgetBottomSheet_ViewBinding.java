/*
 * Connects a bottom sheet's role-change and delete buttons to its fields. Taps on both go to the
 * same onClick(View), which receives the tapped view to tell them apart. unbind nulls the two
 * fields and detaches both listeners.
 */
package com.bririnix.android.view.memberswidget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;

public final class MembersWidgetBottomSheet_ViewBinding implements Unbinder {
    private MembersWidgetBottomSheet target;
    /**
     * The binding holds its own references to both buttons so unbind can detach their listeners
     * after the sheet's fields are nulled.
     */
    private View changeRoleView;
    private View deleteView;

    public MembersWidgetBottomSheet_ViewBinding(MembersWidgetBottomSheet target, View source) {
        this.target = target;

        // The message names both the field and the method, so a missing id reports everything that
        // needed it.
        View changeRoleChild = Utils.findRequiredView(source, R.id.button_members_widget_sheet_role, "field 'changeRoleButton' and method 'onClick'");
        target.changeRoleButton = Utils.castView(changeRoleChild, R.id.button_members_widget_sheet_role, "field 'changeRoleButton'", TextView.class);
        changeRoleView = changeRoleChild;
        changeRoleChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through, which is how one handler serves both buttons.
                target.onClick(v);
            }
        });
        View deleteChild = Utils.findRequiredView(source, R.id.button_members_widget_sheet_delete, "field 'deleteButton' and method 'onClick'");
        target.deleteButton = Utils.castView(deleteChild, R.id.button_members_widget_sheet_delete, "field 'deleteButton'", TextView.class);
        deleteView = deleteChild;
        deleteChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MembersWidgetBottomSheet target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.changeRoleButton = null;
        target.deleteButton = null;

        // Listeners are removed through the binding's own references, because the sheet's fields
        // were nulled just above.
        changeRoleView.setOnClickListener(null);
        changeRoleView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
