/*
 * Binds a TaskInfoFragment to its layout on top of the base fragment binding. The constructor
 * first lets AbstractBaseFragment2_ViewBinding do its part. It then finds each view under source,
 * stores most of them on the fragment and attaches debouncing click listeners that all call
 * onViewClicked. Last, it resolves three colors. unbind works in reverse: it clears the fragment's
 * view fields, removes every listener through the binding's private references, and only then
 * calls the parent's unbind. A lookup throws if the layout lacks an id, so every id used here must
 * exist.
 */
package com.bririnix.android.view.actions.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bririnix.android.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bririnix.android.view.AvatarView;
import com.bririnix.android.view.base.AbstractBaseFragment2_ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class TaskInfoFragment_ViewBinding extends AbstractBaseFragment2_ViewBinding {
  /**
   * Kept with the concrete type TaskInfoFragment so that this class can reach the fields it binds
   * and can tell whether it has already been unbound.
   */
  private TaskInfoFragment target;

  /**
   * Each View field below holds a view that got a click listener. This lets unbind remove the
   * listener even when the fragment has no field for that view, as with hubs, add file, the
   * subtasks header, due date, back, settings and assignee.
   */
  private View addToCalendarView;

  private View descriptionLayoutView;

  private View titleEditView;

  private View titleEditDoneView;

  private View screenShadowView;

  private View addFileView;

  private View sharedWithPanelView;

  private View dueDateLayoutView;

  private View hubsView;

  private View statusLayoutView;

  private View subtasksHeaderView;

  private View privateNotesView;

  private View commentsLayoutView;

  private View backView;

  private View settingsView;

  private View assigneeLayoutView;

  public TaskInfoFragment_ViewBinding(final TaskInfoFragment target, View source) {
    // Java requires the parent constructor to run first, so the parent's binding is in place
    // before any field of this class is set.
    super(target, source);

    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener.
    View view;
    // appBarLayout and root are only needed as ViewGroup, so any layout container works for those
    // ids.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_task_info_toolbar, "field 'appBarLayout'", ViewGroup.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tv_task_info_hubs, "field 'tags'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_task_info_description, "field 'descriptionTv'", TextView.class);
    // descriptionIcon and the other fields found with plain findRequiredView are typed View, so
    // the layout may change their widget class freely.
    target.descriptionIcon = Utils.findRequiredView(source, R.id.iv_task_info_edit_description, "field 'descriptionIcon'");
    view = Utils.findRequiredView(source, R.id.layout_task_info_description, "field 'descriptionLayout' and method 'onViewClicked'");
    target.descriptionLayout = view;
    descriptionLayoutView = view;
    // Each listener captures target and forwards to the one onViewClicked, so the fragment must
    // tell the sources apart by the view it receives. DebouncingOnClickListener drops clicks that
    // arrive before its re-enable task runs on the main thread. That gate is shared with every
    // other such listener, so two views tapped in quick succession can produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.attachmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task_info_attachments, "field 'attachmentsRecyclerView'", RecyclerView.class);
    target.attachmentsCountText = Utils.findRequiredViewAsType(source, R.id.tv_task_info_attachments_count, "field 'attachmentsCountText'", TextView.class);
    target.dueDateView = Utils.findRequiredViewAsType(source, R.id.tv_task_info_due_date, "field 'dueDateView'", TextView.class);
    // titleTv is read as a TextView and titleEt as an EditText, so castView throws if the layout
    // swaps their widget classes.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_task_info_title, "field 'titleTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.et_task_info_title, "field 'titleEt'", EditText.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.layout_task_info_title, "field 'titleLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_task_info, "field 'scrollView'", NestedScrollView.class);
    // SwitchMaterial comes from the Material Components library, so the layout must use that class
    // or a subclass of it here, or castView throws.
    target.sharedWithAllSwitch = Utils.findRequiredViewAsType(source, R.id.switch_task_info_shared_with_all, "field 'sharedWithAllSwitch'", SwitchMaterial.class);
    target.sharedWithAllProgress = Utils.findRequiredView(source, R.id.pb_task_info_shared_with_all, "field 'sharedWithAllProgress'");
    view = Utils.findRequiredView(source, R.id.layout_task_info_shared_with, "field 'sharedWithPanel' and method 'onViewClicked'");
    target.sharedWithPanel = view;
    sharedWithPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTextSwitcher = Utils.findRequiredViewAsType(source, R.id.textswitcher_task_info, "field 'titleTextSwitcher'", TextSwitcher.class);
    // Title edit and title done are bound as two separate views. Each has its own listener, and
    // both are also stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_task_info_edit_title, "field 'titleEditBtn' and method 'onViewClicked'");
    target.titleEditBtn = view;
    titleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_info_edit_title_done, "field 'titleEditDoneBtn' and method 'onViewClicked'");
    target.titleEditDoneBtn = view;
    titleEditDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleUnderline = Utils.findRequiredView(source, R.id.view_task_info_title_underline, "field 'titleUnderline'");
    view = Utils.findRequiredView(source, R.id.tv_task_info_due_date_add_to_calendar, "field 'addToCalendarButton' and method 'onViewClicked'");
    target.addToCalendarButton = view;
    addToCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // commentsLayout is the clickable root. commentsHeader below is only stored and gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_task_info_comments_root, "field 'commentsLayout' and method 'onViewClicked'");
    target.commentsLayout = view;
    commentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.commentsHeader = Utils.findRequiredView(source, R.id.layout_task_info_comments, "field 'commentsHeader'");
    // The shadow is clickable, so taps on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.task_info_shadow, "field 'screenShadow' and method 'onViewClicked'");
    target.screenShadow = view;
    screenShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // progressBar is stored as a plain View, so it need not be a ProgressBar.
    target.progressBar = Utils.findRequiredView(source, R.id.layout_task_info_progress, "field 'progressBar'");
    // chatView is found as the concrete SeparateChatView, so the layout must use that class for
    // this id.
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_task_info_comments, "field 'chatView'", SeparateChatView.class);
    target.unreadCounter = Utils.findRequiredViewAsType(source, R.id.tv_task_info_unread, "field 'unreadCounter'", TextView.class);
    target.commentsDraggableLine = Utils.findRequiredView(source, R.id.view_task_info_draggable_line, "field 'commentsDraggableLine'");
    target.commentsIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_task_info_comments_icon, "field 'commentsIconLayout'", ViewGroup.class);
    target.subtasksView = Utils.findRequiredView(source, R.id.layout_task_info_subtasks_root, "field 'subtasksView'");
    target.subtasksIconLayout = Utils.findRequiredViewAsType(source, R.id.layout_task_info_subtasks_icon, "field 'subtasksIconLayout'", ViewGroup.class);
    target.subtasksCollapse = Utils.findRequiredViewAsType(source, R.id.iv_task_info_subtasks_collapse, "field 'subtasksCollapse'", ImageView.class);
    target.subtasksTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_info_subtasks, "field 'subtasksTitle'", TextView.class);
    target.subtasksRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task_info_subtasks, "field 'subtasksRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_task_info_notes, "field 'privateNotesLayout' and method 'onViewClicked'");
    target.privateNotesLayout = view;
    privateNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.space = Utils.findRequiredView(source, R.id.space_task_info, "field 'space'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root_task_info, "field 'root'", ViewGroup.class);
    target.assigneeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_task_info_assignee_avatar, "field 'assigneeAvatar'", AvatarView.class);
    target.assigneeName = Utils.findRequiredViewAsType(source, R.id.tv_task_info_assignee_name, "field 'assigneeName'", TextView.class);
    // statusLayout gets both a field and a listener, while statusNameTv next to it is only stored.
    view = Utils.findRequiredView(source, R.id.layout_task_info_status, "field 'statusLayout' and method 'onViewClicked'");
    target.statusLayout = view;
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.tv_task_info_status, "field 'statusNameTv'", TextView.class);
    // From here on, ids are bound for clicks only. The fragment gets no field for them, and the
    // matching private field here is their only stored reference.
    view = Utils.findRequiredView(source, R.id.layout_task_info_hubs, "method 'onViewClicked'");
    hubsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task_info_add_file, "method 'onViewClicked'");
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task_info_subtasks, "method 'onViewClicked'");
    subtasksHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The due date row is bound for clicks only; the date text itself is held through dueDateView.
    view = Utils.findRequiredView(source, R.id.layout_task_info_due_date, "method 'onViewClicked'");
    dueDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_info_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_info_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The assignee row is bound for clicks only as well. Its avatar and name were stored earlier
    // as assigneeAvatar and assigneeName.
    view = Utils.findRequiredView(source, R.id.layout_task_info_assignee, "method 'onViewClicked'");
    assigneeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The three colors are resolved once from the source view's context. Because they are ints,
    // they need no clearing, and unbind leaves them.
    Context context = source.getContext();
    target.textColorPrimary = ContextCompat.getColor(context, R.color.textColorPrimary);
    target.textColorTertiary = ContextCompat.getColor(context, R.color.textColorTertiary);
    target.negativeColor = ContextCompat.getColor(context, R.color.negative_action);
  }

  @Override
  public void unbind() {
    // Reading target into a local before setting this.target to null makes a second unbind throw
    // instead of clearing twice.
    TaskInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so that it stops referring to views after unbind. Code in
    // the fragment that reads them later will see null.
    target.appBarLayout = null;
    target.tags = null;
    target.descriptionTv = null;
    target.descriptionIcon = null;
    target.descriptionLayout = null;
    target.attachmentsRecyclerView = null;
    target.attachmentsCountText = null;
    target.dueDateView = null;
    target.titleTv = null;
    target.titleEt = null;
    target.titleLayout = null;
    target.scrollView = null;
    target.sharedWithAllSwitch = null;
    target.sharedWithAllProgress = null;
    target.sharedWithPanel = null;
    target.titleTextSwitcher = null;
    target.titleEditBtn = null;
    target.titleEditDoneBtn = null;
    target.titleUnderline = null;
    target.addToCalendarButton = null;
    target.commentsLayout = null;
    target.commentsHeader = null;
    target.screenShadow = null;
    target.progressBar = null;
    target.chatView = null;
    target.unreadCounter = null;
    target.commentsDraggableLine = null;
    target.commentsIconLayout = null;
    target.subtasksView = null;
    target.subtasksIconLayout = null;
    target.subtasksCollapse = null;
    target.subtasksTitle = null;
    target.subtasksRecyclerView = null;
    target.privateNotesLayout = null;
    target.space = null;
    target.root = null;
    target.assigneeAvatar = null;
    target.assigneeName = null;
    target.statusLayout = null;
    target.statusNameTv = null;

    // Listeners are removed through the binding's own fields, which also cover the click-only
    // views, so the views drop the listener that captured target.
    descriptionLayoutView.setOnClickListener(null);
    descriptionLayoutView = null;
    sharedWithPanelView.setOnClickListener(null);
    sharedWithPanelView = null;
    titleEditView.setOnClickListener(null);
    titleEditView = null;
    titleEditDoneView.setOnClickListener(null);
    titleEditDoneView = null;
    addToCalendarView.setOnClickListener(null);
    addToCalendarView = null;
    commentsLayoutView.setOnClickListener(null);
    commentsLayoutView = null;
    screenShadowView.setOnClickListener(null);
    screenShadowView = null;
    privateNotesView.setOnClickListener(null);
    privateNotesView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
    hubsView.setOnClickListener(null);
    hubsView = null;
    addFileView.setOnClickListener(null);
    addFileView = null;
    subtasksHeaderView.setOnClickListener(null);
    subtasksHeaderView = null;
    dueDateLayoutView.setOnClickListener(null);
    dueDateLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    assigneeLayoutView.setOnClickListener(null);
    assigneeLayoutView = null;

    // The parent is unbound last, after this class has released everything it set.
    super.unbind();
  }
}
