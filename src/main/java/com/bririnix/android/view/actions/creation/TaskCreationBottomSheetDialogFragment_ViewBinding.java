/*
 * Connects a TaskCreationBottomSheetDialogFragment to its layout. The constructor stores fifteen
 * views in the fragment's fields: the name input, the hubs, due date and assignee icons, text and
 * avatar, the create button, the shadow, and the root panels. It also routes clicks from five
 * views (the create button, the shadow, and the hubs, due date and assignee rows) to a single
 * onClick, which must branch on the clicked view. The primary text colour is cached as well.
 * unbind clears every view field and detaches every listener, and it can run only once.
 */
package com.bririnix.android.view.actions.creation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bririnix.android.R;
import com.bririnix.android.view.AvatarView;

public final class TaskCreationBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TaskCreationBottomSheetDialogFragment target;

  /**
   * These five private fields mirror the click-bound views so that unbind can still reach them
   * after the fragment's fields are nulled. The hubs, due date and assignee rows have no fragment
   * field at all.
   */
  private View createButtonView;

  private View shadowClickView;

  private View hubsLayoutView;

  private View dueDateLayoutView;

  private View assigneeLayoutView;

  public TaskCreationBottomSheetDialogFragment_ViewBinding(
      final TaskCreationBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_create_task_name, "field 'nameEditText'", EditText.class);
    target.hubsIcon = Utils.findRequiredView(source, R.id.iv_create_task_hubs, "field 'hubsIcon'");
    target.hubsTextView = Utils.findRequiredViewAsType(source, R.id.tv_create_task_hubs, "field 'hubsTextView'", TextView.class);
    target.hubsIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_create_task_hubs_icon, "field 'hubsIconLayout'", ViewGroup.class);
    target.dueDateIcon = Utils.findRequiredView(source, R.id.iv_create_task_due_date, "field 'dueDateIcon'");
    target.dueDateTextView = Utils.findRequiredViewAsType(source, R.id.tv_create_task_due_date, "field 'dueDateTextView'", TextView.class);
    target.dueDateIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_create_task_due_date_icon, "field 'dueDateIconLayout'", ViewGroup.class);
    target.assigneeTextView = Utils.findRequiredViewAsType(source, R.id.tv_create_task_assignee, "field 'assigneeTextView'", TextView.class);
    target.assigneeAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_create_task_assignee, "field 'assigneeAvatar'", AvatarView.class);
    target.assigneeIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_create_task_assignee_icon, "field 'assigneeIconLayout'", ViewGroup.class);
    // The create button is both stored in the fragment and click-bound; a single lookup serves
    // both, which is why the message names a field and a method.
    view = Utils.findRequiredView(source, R.id.tv_create_task_create, "field 'createButton' and method 'onClick'");
    target.createButton = view;
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tapping the shadow outside the panel also reaches onClick, where the fragment tells it apart
    // from the other four sources by its view.
    view = Utils.findRequiredView(source, R.id.shadow_task_creation, "field 'shadowView' and method 'onClick'");
    target.shadowView = view;
    shadowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Any lookup throws if the layout lacks its id, which stops binding before the remaining
    // listeners are attached.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_task_creation, "field 'root'", ViewGroup.class);
    target.rootPanel = Utils.findRequiredView(source, R.id.root_task_creation_panel, "field 'rootPanel'");
    target.layoutPanel = Utils.findRequiredView(source, R.id.layout_task_creation_panel, "field 'layoutPanel'");
    // The three row layouts are only click targets; the fragment works with the icons and text
    // views inside them that are bound above.
    view = Utils.findRequiredView(source, R.id.layout_create_task_hubs, "method 'onClick'");
    hubsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_task_due_date, "method 'onClick'");
    dueDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_task_assignee, "method 'onClick'");
    assigneeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resolved once at bind time and kept as an int, so unbind does not clear it.
    Context context = source.getContext();
    target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
  }

  @Override public void unbind() {
    TaskCreationBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields ensures the fragment holds no references to this layout's views after
    // unbind.
    target.nameEditText = null;
    target.hubsIcon = null;
    target.hubsTextView = null;
    target.hubsIconLayout = null;
    target.dueDateIcon = null;
    target.dueDateTextView = null;
    target.dueDateIconLayout = null;
    target.assigneeTextView = null;
    target.assigneeAvatar = null;
    target.assigneeIconLayout = null;
    target.createButton = null;
    target.shadowView = null;
    target.root = null;
    target.rootPanel = null;
    target.layoutPanel = null;

    // Each anonymous listener captures the fragment; removing it ends that reference from the
    // view.
    createButtonView.setOnClickListener(null);
    createButtonView = null;
    shadowClickView.setOnClickListener(null);
    shadowClickView = null;
    hubsLayoutView.setOnClickListener(null);
    hubsLayoutView = null;
    dueDateLayoutView.setOnClickListener(null);
    dueDateLayoutView = null;
    assigneeLayoutView.setOnClickListener(null);
    assigneeLayoutView = null;
  }
}
