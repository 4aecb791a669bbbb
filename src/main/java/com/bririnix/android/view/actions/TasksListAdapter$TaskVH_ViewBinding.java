/*
 * Wires a task row's holder to its layout. It stores every subview the holder uses and routes taps
 * on the done checkbox and on the row to the holder's onViewClicked. Long presses on the row go to
 * onViewLongClicked, and five colors are resolved from the row's context. The binding keeps its
 * own references to the two views that got listeners, so unbind can still remove those listeners
 * after it has cleared the holder's fields.
 */
package com.bririnix.android.view.actions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.SquareCheckBox;

/**
 * View binding of {@link TasksListAdapter.TaskVH}; ButterKnife finds it by this class name.
 */
public final class TasksListAdapter$TaskVH_ViewBinding implements Unbinder {
    private TasksListAdapter.TaskVH target;
    /**
     * Kept here and not read back from the holder, because unbind nulls the holder's fields before
     * it removes the listeners.
     */
    private View doneStatusView;
    private View rootView;

    public TasksListAdapter$TaskVH_ViewBinding(final TasksListAdapter.TaskVH target, View source) {
        this.target = target;
        // The view is fetched untyped first, so the same reference can become the cast field and
        // also take the click listener.
        View view = Utils.findRequiredView(source, R.id.cb_item_task_done_status, "field 'doneStatus' and method 'onViewClicked'");
        target.doneStatus = Utils.castView(view, R.id.cb_item_task_done_status, "field 'doneStatus'", SquareCheckBox.class);
        doneStatusView = view;
        // DebouncingOnClickListener ignores clicks that arrive within its debounce window after an
        // earlier one, so a quick double tap counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The checkbox and the row share one handler, and the clicked view passed here is
                // the only way that handler sees which of the two fired.
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_task_title, "field 'title'", TextView.class);
        target.avatarAssignee = Utils.findRequiredViewAsType(source, R.id.avatar_item_task_assignee, "field 'avatarAssignee'", AvatarView.class);
        target.divider = Utils.findRequiredView(source, R.id.view_item_task_divider, "field 'divider'");
        // The local variable view is reused for the row root, which takes both a click and a
        // long-click listener.
        view = Utils.findRequiredView(source, R.id.view_item_task_root, "field 'root', method 'onViewClicked', and method 'onViewLongClicked'");
        target.root = view;
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The holder's result is returned as is; returning true consumes the long press,
                // so Android performs no click after it.
                return target.onViewLongClicked();
            }
        });
        target.bodyRoot = Utils.findRequiredViewAsType(source, R.id.layout_item_task_body_root, "field 'bodyRoot'", ConstraintLayout.class);
        target.dueDate = Utils.findRequiredViewAsType(source, R.id.tv_item_task_due_date, "field 'dueDate'", TextView.class);
        target.unreadCount = Utils.findRequiredViewAsType(source, R.id.tv_item_task_unread_count, "field 'unreadCount'", TextView.class);
        target.unreadSilentDot = Utils.findRequiredView(source, R.id.iv_item_task_unread_silent, "field 'unreadSilentDot'");
        target.mutedIcon = Utils.findRequiredView(source, R.id.iv_item_task_muted, "field 'mutedIcon'");

        Context context = source.getContext();
        // These colors are resolved once per holder, and unbind leaves the ints in place since
        // they hold no views.
        target.greyTextColor = ContextCompat.getColor(context, R.color.textColorTertiary);
        target.primaryTextColor = ContextCompat.getColor(context, R.color.textColorPrimary);
        target.draggedColor = ContextCompat.getColor(context, R.color.bg_dragged_item);
        target.redTextColor = ContextCompat.getColor(context, R.color.task_failed_date);
        target.dividerColor = ContextCompat.getColor(context, R.color.divider_color);
    }

    @Override
    public void unbind() {
        TasksListAdapter.TaskVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.doneStatus = null;
        target.title = null;
        target.avatarAssignee = null;
        target.divider = null;
        target.root = null;
        target.bodyRoot = null;
        target.dueDate = null;
        target.unreadCount = null;
        target.unreadSilentDot = null;
        target.mutedIcon = null;

        // Both anonymous listeners capture target, so removing them keeps a released row from
        // calling into the holder.
        doneStatusView.setOnClickListener(null);
        doneStatusView = null;
        rootView.setOnClickListener(null);
        rootView.setOnLongClickListener(null);
        rootView = null;
    }
}
