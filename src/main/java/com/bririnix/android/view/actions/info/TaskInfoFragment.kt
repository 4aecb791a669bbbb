/*
 * Shows one task's details and lets the user edit them: title, tags, description, attachments, due
 * date, sharing, assignee, checklist subtasks and a comments chat that slides up as a bottom
 * sheet. The injected presenter pushes a TaskInfoViewState into showTaskInfo, which passes each
 * part to a small binder such as bindAttachments, bindTaskSharing, showTags and updateDueDate.
 * User taps reach onViewClicked, which opens a dialog or activity or calls the presenter. onCreate
 * injects dependencies, subscribes the presenter and builds the adapters before any view exists.
 * onCreateView binds the views and wires the bottom sheet, back callbacks, drag helper and
 * tutorial, and onDestroyView undoes that wiring. Picker and camera results return through
 * onActivityResult, keyed by the request codes each launcher passes, and go either to the
 * presenter as task attachments or to the chat presenter as messages.
 */
package com.bririnix.android.view.actions.info

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Media
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Run
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskIdPair
import com.bririnix.android.di2.FragmentComponent
import com.bririnix.android.dpToPx
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.Linkifier
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.addImageView
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.hideKeyboardForView
import com.bririnix.android.other.rx.setDrawables
import com.bririnix.android.other.rx.showAlertDialog
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.presenter.MediaActionHandler
import com.bririnix.android.presenter.TaskInfoPresenter
import com.bririnix.android.presenter.TaskInfoViewState
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.setVisible
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.actions.AttachmentsAdapter
import com.bririnix.android.view.actions.ScrollAwareItemDragCallback
import com.bririnix.android.view.actions.TaskAttachmentBottomSheet
import com.bririnix.android.view.actions.TaskDescriptionActivity
import com.bririnix.android.view.actions.TaskNotesActivity
import com.bririnix.android.view.actions.attachments.AttachmentListActivity
import com.bririnix.android.view.actions.duedate.DatePickerFragment as DueDatePickerBottomSheet
import com.bririnix.android.view.actions.duedate.InvalidDueDateDialogFragment as TagDialogFragment
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.attachments.ShareTarget
import com.bririnix.android.view.attachments.SharedFilesActivity
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.ChatAttachmentBottomSheet
import com.bririnix.android.view.chat.ChatGestureListener
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.LogZipTask
import com.bririnix.android.view.chat.gestures.TextViewGestureHandler
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.main.TutorialView
import com.bririnix.android.view.memberswidget.MembersWidgetDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.instacart.library.truetime.TrueTime
import io.realm.RealmList
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's InfoView, and as the click target for links that Linkifier adds to the
 * title in setTitle.
 */
class TaskInfoFragment : AbstractBaseFragment2<InfoView>(), InfoView, LinkSpan.OnLinkClickListener {

    companion object {
        /**
         * Stores the id under "EXTRA_TASK_ID" and the flag under "EXTRA_JUST_CREATED". onCreate
         * reads both keys back and casts the id to TaskIdPair, so the key strings here and there
         * must stay identical.
         */
        fun newInstance(taskId: Pair<String, Long>, justCreated: Boolean): TaskInfoFragment {
            val fragment = TaskInfoFragment()
            val args = Bundle()
            args.putSerializable("EXTRA_TASK_ID", taskId)
            args.putBoolean("EXTRA_JUST_CREATED", justCreated)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreate from the arguments. The open and show methods pass it on; several of them
     * pass only its first element, the task's string id.
     */
    private lateinit var taskId: TaskIdPair
    /**
     * Zero means the task has no group. bindTaskSharing sets it from the task, and
     * showShareTargetPicker does nothing while it is 0. MembersWidgetDelegate reads it through a
     * lambda, so it sees every later value.
     */
    private var groupId: Long = 0

    /**
     * Injected in onCreate before super.onCreate, and subscribed there with taskId before any view
     * is created.
     */
    @Inject
    public override lateinit var presenter: TaskInfoPresenter

    @Inject
    lateinit var chatPresenter: ChatPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fileFlagsHolder: FileProgressTracker

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var urlOnClickNavigator: UriActionHandler

    /**
     * Kept after onCreate so that onCreateView can inject the chat view with the same component.
     */
    private lateinit var fragmentComponent: FragmentComponent
    /**
     * Returned by ButterKnife.bind in onCreateView and released at the end of onDestroyView.
     */
    private lateinit var unbinder: Unbinder
    /**
     * Created in onCreate, so it outlives each view. onDestroyView clears its listeners and
     * detaches it from the RecyclerView instead of dropping it.
     */
    private lateinit var adapter: AttachmentsAdapter
    private lateinit var subtasksAdapter: SubtasksAdapter

    /**
     * Nullable because onDestroy sets it to null. Until then, calls on it go through ?. and do
     * nothing once it is gone.
     */
    private var mediaActionHandler: MediaActionHandler? = null
    private var membersWidgetDelegate: MembersWidgetDelegate? = null

    /**
     * Read from the arguments in onCreate and reset after the first "just created" snackbar, so a
     * recreated view does not show that snackbar again.
     */
    private var justCreated = false
    /**
     * Set in bindTaskSharing to true only when the group's notify mode is NOTIFY_ALL.
     * showTaskSettings passes it to the settings sheet as isMute.
     */
    private var notifyAll = false
    /**
     * Cleared in onDestroyView. clear() leaves the container usable, so a later view can add to it
     * again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays enabled only while the comments sheet is expanded. onStateChanged and the end of
     * onCreateView set that, so a back press first collapses the sheet instead of leaving the
     * screen.
     */
    private val commentsBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val bottomSheetBehavior = BottomSheetBehavior.from(commentsLayout)
            // If the sheet is already collapsed, the press is consumed and the callback stays
            // enabled. Otherwise the sheet is collapsed and the callback turns itself off.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                return
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            // Turns the callback off at once, so a second back press falls through even before the
            // sheet's collapse settles and onStateChanged runs.
            this.isEnabled = false
        }
    }

    // Enabled while the tutorial is shown, so that back presses do not leave the screen
    private val backPressCallback = object : OnBackPressedCallback(false) {
        // showTutorial enables this callback. The tutorial's final button and onDestroyView
        // disable it.
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Makes showTutorial run at most once per fragment instance. The flag is not reset when the
     * view is destroyed.
     */
    private var tutorialShown = false

    /**
     * Set when WRITE_CALENDAR is granted in onRequestPermissionsResult. onResume consumes it, so
     * the picker opens once the fragment has resumed after the permission dialog.
     */
    private var pendingCalendarDialog = false

    /**
     * The title block's measured height, captured in each non-loading showTaskInfo. The scroll
     * listener compares scrollY with it. While it is still 0, any positive scroll counts as
     * scrolled away.
     */
    private var titleHeight = 0
    /**
     * Held so that onDestroyView can remove the same instance from the view and drop it.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * Assigned in onCreateView. The subtasks adapter's start-drag callback, set in onCreate, uses
     * it, so a drag can start only after the view has been created.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    @JvmField
    @BindColor(R.color.text_color_primary)
    var textColorPrimary = 0

    @JvmField
    @BindColor(R.color.negative_action)
    var negativeColor = 0

    @JvmField
    @BindColor(R.color.text_color_tertiary)
    var textColorTertiary = 0

    /**
     * The latest task title from showTaskInfo. The toolbar switcher shows it once the title block
     * scrolls out of sight.
     */
    private var viewTitle = ""
    /**
     * Set when a camera capture starts. onActivityResult reads it for codes 143, 400 and 501 to
     * find the captured file.
     */
    private var pendingCameraUri: Uri? = null

    /**
     * -1 means no tutorial is showing; showTutorial starts it at 0 and the buttons move it.
     * showStep shows the subtasks icon only at step 1 and the comments icon only at step 2.
     */
    private var tutorialStep = -1

    @BindView(R.id.textSwitcher_task_info_title)
    lateinit var titleTextSwitcher: TextSwitcher

    @BindView(R.id.tv_task_info_title)
    lateinit var titleTv: TextView

    @BindView(R.id.tv_task_info_title_underline)
    lateinit var titleUnderline: View

    @BindView(R.id.tv_task_info_edit_title)
    lateinit var titleEditBtn: View

    @BindView(R.id.et_task_info_title)
    lateinit var titleEt: EditText

    @BindView(R.id.tv_task_info_edit_title_done)
    lateinit var titleEditDoneBtn: View

    @BindView(R.id.tv_task_info_tags)
    lateinit var tags: TextView

    @BindView(R.id.tv_task_info_description)
    lateinit var descriptionTv: TextView

    @BindView(R.id.rv_task_info_attachments)
    lateinit var attachmentsRecyclerView: RecyclerView

    @BindView(R.id.tv_task_info_attachments_count)
    lateinit var attachmentsCountText: TextView

    @BindView(R.id.tv_task_info_due_date)
    lateinit var dueDateView: TextView

    @BindView(R.id.layout_task_info_shared_with)
    lateinit var sharedWithPanel: View

    @BindView(R.id.sw_task_info_shared_with)
    lateinit var sharedWithAllSwitch: SwitchMaterial

    @BindView(R.id.iv_task_info_unread_counter)
    lateinit var unreadCounter: TextView

    @BindView(R.id.iv_task_info_description_icon)
    lateinit var descriptionIcon: View

    @BindView(R.id.layout_task_info_description)
    lateinit var descriptionLayout: View

    @BindView(R.id.layout_task_info_comments)
    lateinit var commentsLayout: View

    @BindView(R.id.layout_task_info_comments_header)
    lateinit var commentsHeader: View

    @BindView(R.id.layout_task_info_comments_root)
    lateinit var commentsIconLayout: ViewGroup

    @BindView(R.id.comments_draggable_line)
    lateinit var commentsDraggableLine: View

    /**
     * The container that showTutorial adds the tutorial overlay to and removes it from.
     */
    @BindView(R.id.task_info_root)
    lateinit var root: ViewGroup

    @BindView(R.id.chechlist_view)
    lateinit var subtasksView: View

    @BindView(R.id.layout_task_info_subtasks_root)
    lateinit var subtasksIconLayout: ViewGroup

    @BindView(R.id.rv_task_info_subtasks)
    lateinit var subtasksRecyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: View

    @BindView(R.id.layout_task_info_status)
    lateinit var statusLayout: View

    @BindView(R.id.tv_task_info_status_name)
    lateinit var statusNameTv: TextView

    @BindView(R.id.subtasks_title)
    lateinit var subtasksTitle: TextView

    @BindView(R.id.iv_task_info_subtasks_collapse)
    lateinit var subtasksCollapse: ImageView

    @BindView(R.id.layout_task_info_priv_notes)
    lateinit var privateNotesLayout: View

    @BindView(R.id.layout_task_info_title)
    lateinit var titleLayout: View

    @BindView(R.id.tv_task_info_assignee_name)
    lateinit var assigneeName: TextView

    @BindView(R.id.task_info_shadow)
    lateinit var screenShadow: View

    @BindView(R.id.layout_task_info_appbar)
    lateinit var appBarLayout: ViewGroup

    @BindView(R.id.scrollview_task_info)
    lateinit var scrollView: NestedScrollView

    /**
     * Renders the comments inside the bottom sheet. It is injected in onCreateView and gets its
     * peer id from bindTaskSharing.
     */
    @BindView(R.id.separate_chat_view)
    lateinit var chatView: SeparateChatView

    @BindView(R.id.pb_task_info_share_with_all)
    lateinit var sharedWithAllProgress: View

    @BindView(R.id.tv_task_info_due_date_add_to_calendar)
    lateinit var addToCalendarButton: View

    @BindView(R.id.space)
    lateinit var space: View

    @BindView(R.id.iv_task_info_assignee)
    lateinit var assigneeAvatar: AvatarView

    /**
     * Without the permission it asks for WRITE_CALENDAR with request code 265, the only code
     * onRequestPermissionsResult acts on. With the permission it opens the due date picker at
     * once.
     */
    private fun checkCalendarPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_CALENDAR
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR), 265)
        } else {
            showDueDatePicker()
        }
    }

    /**
     * Swaps the read-only title for the EditText. Both already hold the same text from setTitle,
     * and setSelection puts the cursor after its last character.
     */
    private fun showTitleEditor() {
        titleTv.visibility = View.GONE
        titleEt.visibility = View.VISIBLE
        titleEt.setSelection(titleEt.text.length)
        titleEditDoneBtn.visibility = View.VISIBLE
        titleEditBtn.visibility = View.GONE
        titleUnderline.visibility = View.VISIBLE
    }

    /**
     * Used when the dimming shadow behind an open sheet is tapped.
     */
    private fun collapseComments() {
        val bottomSheet = BottomSheetBehavior.from(commentsLayout)
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Restores read mode. The underline becomes INVISIBLE rather than GONE, so it keeps its space
     * and the layout does not shift.
     */
    private fun hideTitleEditor() {
        titleTv.visibility = View.VISIBLE
        titleEt.visibility = View.GONE
        titleEditDoneBtn.visibility = View.GONE
        titleEditBtn.visibility = View.VISIBLE
        titleUnderline.visibility = View.INVISIBLE
    }

    /**
     * Goes up to MainActivity with an extra asking it to open the actions screen.
     * NavUtils.navigateUpTo also finishes the current activity.
     */
    override fun onAddPressed() {
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("KEY_SHOULD_OPEN_ACTIONS_SCREEN", true)
        }
        NavUtils.navigateUpTo(requireActivity(), intent)
    }

    /**
     * Consumes the flag set by a granted calendar permission. showDueDatePicker does nothing if
     * the presenter has no due date.
     */
    override fun onResume() {
        super.onResume()
        if (pendingCalendarDialog) {
            showDueDatePicker()
            pendingCalendarDialog = false
        }
    }

    /**
     * Starts the full attachment list for this task. The attachment strip's add tile also leads
     * here.
     */
    private fun openAttachments() {
        val activity = requireActivity()
        val intent = AttachmentListActivity.createIntent(activity, taskId)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    private fun openDescription() {
        val activity = requireActivity()
        // The description and notes screens get only the task's string id; the hubs screen gets
        // the whole pair.
        val intent = TaskDescriptionActivity.createIntent(activity, taskId.first)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    private fun openNotes() {
        val activity  = requireActivity()
        val intent = TaskNotesActivity.createIntent(activity, taskId.first)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    private fun openHubs() {
        val activity = requireActivity()
        val intent =         AddToHubsActivity.createIntent(activity, taskId = taskId)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    /**
     * Request code 142 sends the chosen files to presenter.onFileSelected as task attachments.
     * pickDocument and pickImage use 144 and 300, whose results go to the chat instead.
     */
    private fun pickFile() {
        startActivityForResult(
            UriResolver.createOpenDocumentIntent(),
            142)
    }

    private fun setupAttachments() {
        // Reports the tap as handled even when no media exists at that position, in which case
        // nothing opens.
        adapter.setOnItemClick { position ->
            adapter.getMedia(position)?.let { media ->
                mediaActionHandler?.openMedia(media)
            }
            true
        }
        // Returns false only when no media is at the position. Media whose state is 2 gets no
        // bottom sheet, but the press still counts as handled.
        adapter.setOnItemLongClick { position ->
            val media = adapter.getMedia(position)
            if (media != null) {
                if (media.state != 2L) {
                    TaskAttachmentBottomSheet.newInstance(media.mediaId)
                        .show(requireActivity().supportFragmentManager, null)
                }
                return@setOnItemLongClick true
            } else {
                return@setOnItemLongClick false
            }
        }
        // The add tile opens the full attachment list rather than a picker.
        adapter.setOnAddClick {
            openAttachments()
        }
        // Left padding before the first attachment
        attachmentsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Only adapter position 0 gets an offset: 48dp on the left, for example 144px on a 3x
            // screen. All other items keep zero offsets.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (attachmentsRecyclerView.getChildAdapterPosition(view) == 0) {
                    outRect.set(48.dpToPx(requireContext()), 0, 0, 0)
                }
            }
        })

        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(attachmentsRecyclerView)

        // A horizontal strip. Nested scrolling is off so that vertical drags go to the outer
        // NestedScrollView.
        attachmentsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        attachmentsRecyclerView.adapter = adapter
        attachmentsRecyclerView.isNestedScrollingEnabled = false

        // A vertical list with nested scrolling off, so it lays out at full height inside the
        // outer scroll view and does not scroll on its own.
        subtasksRecyclerView.layoutManager = LinearLayoutManager(context)
        subtasksRecyclerView.adapter = subtasksAdapter
        subtasksRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Opens the assignee picker for this task's string id under the tag "assignee".
     */
    private fun showAssigneeDialog() {
        TaskAssigneeDialogFragment.newInstanceForTask(taskId.first)
            .show(parentFragmentManager, "assignee")
    }

    /**
     * Used after the calendar permission. It shows nothing when the presenter has no due date and
     * passes the current title along with the date.
     */
    private fun showDueDatePicker() {
        presenter.dueDate?.let { dueDate ->
            DueDatePickerBottomSheet.newInstance(titleTv.text.toString(), dueDate.time).show(parentFragmentManager, "datePicker")
        }
    }

    /**
     * Uses the existing due date, or TrueTime's current time if there is none, as the start, plus
     * the presenter's reminder offset or its default.
     */
    private fun showDueDateNewPicker() {
        val date = presenter.dueDate ?: TrueTime.now()
        DueDatePickerBottomSheet.newInstance(
            startTime = date.time,
            reminder = presenter.reminderOffsetOrDefault
        ).show(parentFragmentManager, null)
    }

    /**
     * Builds the settings sheet from presenter flags, and any null flag becomes false. The mute
     * argument comes from the notifyAll field set in bindTaskSharing.
     */
    private fun showTaskSettings() {
        val notifyIsAll = presenter.isDone ?: false
        val isMute = notifyAll
        val sharedToAll = presenter.isShared ?: false
        val isEditable = presenter.isEditable ?: false
        val dialogFragment = TaskInfoBottomSheetDialogFragment.newInstance(
            notifyIsAll,
            isMute,
            sharedToAll,
            isEditable
        )
        dialogFragment.show(parentFragmentManager, "TaskInfo")
    }

    /**
     * Flips the switch first and then reads its new state. For example, a switch that was on
     * becomes off and sends 1; one that was off becomes on and sends 0.
     */
    private fun toggleSharedWithAll() {
        sharedWithAllSwitch.toggle()
        val taskInfoSettingType = if (!sharedWithAllSwitch.isChecked) 1 else 0
        presenter.handleFileAction(taskInfoSettingType)
    }

    /**
     * Opens the status picker for this task's string id under the tag "status".
     */
    private fun showStatusDialog() {
        TaskStatusDialogFragment.newInstance(taskId.first)
            .show(parentFragmentManager, "status")
    }

    /**
     * Overlays a three-step tutorial and adds two temporary icons to the subtasks and comments
     * headers. While it runs, the tutorial back callback consumes back presses.
     */
    private fun showTutorial() {
        if (tutorialShown) return
        tutorialShown = true
        backPressCallback.setEnabled(true)
        val subtasksIcon = subtasksIconLayout.addImageView(R.drawable.ic_tutorial_subtasks)
        val commentsIcon = commentsIconLayout.addImageView(R.drawable.ic_tutorial_comments)

        val tutorialView = TutorialView(requireContext()).apply {
            elevation = 8.dpToPx(requireContext()).toFloat()
            titles = (listOf(R.string.tutorial_title_task_info, R.string.tutorial_title_subtasks, R.string.tutorial_title_comments))
            descriptions = (
                listOf(
                R.string.tutorial_description_task_info,
                R.string.tutorial_description_subtasks,
                R.string.tutorial_description_comments
            )
            )
        }
        // Highlights the icon that belongs to the current tutorial step
        val showStep = {
            subtasksIcon.visibility = if (tutorialStep == 1) View.VISIBLE else View.INVISIBLE
            commentsIcon.visibility = if (tutorialStep == 2) View.VISIBLE else View.INVISIBLE
        }

        // The next and back buttons only move tutorialStep and refresh which header icon is
        // visible.
        tutorialView.onNextButtonClickListener = {
            tutorialStep++
            showStep()
        }
        tutorialView.onBackButtonClickListener = {
            tutorialStep--
            showStep()
        }
        // The final button removes the overlay and both icons, resets the step to -1 and lets back
        // presses through again.
        tutorialView.onFinalButtonClickListener = {
            root.removeView(tutorialView)
            subtasksIconLayout.removeView(subtasksIcon)
            commentsIconLayout.removeView(commentsIcon)
            tutorialStep = -1
            backPressCallback.setEnabled(false)
        }
        // The step is set before updateViews and before the overlay is added.
        tutorialStep = 0
        tutorialView.updateViews()

        root.addView(tutorialView)
        // The overlay is added now but made visible only after 1000 ms.
        tutorialView.postDelayed({
            tutorialView.visibility = View.VISIBLE
        }, 1000L)
    }

    /**
     * Any state other than collapsed, including dragging or settling, collapses the sheet. Only a
     * collapsed sheet is expanded.
     */
    private fun toggleComments() {
        val bottomSheet = BottomSheetBehavior.from(commentsLayout)
        if (bottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Switches the list between VISIBLE and GONE, then sets the arrow from the new state: up when
     * the list is shown, down when it is hidden. onCreateView sets the arrow the same way.
     */
    private fun toggleSubtasks() {
        subtasksRecyclerView.visibility =
            if (subtasksRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        val iconRes = if (subtasksRecyclerView.visibility == View.VISIBLE) {
            R.drawable.ic_collapse_arrow_up
        } else {
            R.drawable.ic_collapse_arrow_down
        }
        subtasksCollapse.setImageResource(iconRes)
    }

    /**
     * A non-zero count is ignored while the comments sheet is expanded, so the badge does not
     * change while the user reads. Zero or a negative count hides the badge.
     */
    private fun updateUnreadCount(unreadItemsCount: Int) {
        if (unreadItemsCount != 0
                && BottomSheetBehavior.from(commentsLayout).state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        val counter = if (unreadItemsCount > 0) unreadItemsCount else null
        if (counter != null) {
            unreadCounter.text = counter.toString()
            // Animates only from the exact end scales 0 or 1, so a call during a running animation
            // does not restart it. For example, count 3 with a hidden badge sets "3" and grows it
            // to full size.
            if (unreadCounter.scaleX == 0f) {
                unreadCounter.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
            }
        } else {
            if (unreadCounter.scaleX == 1f) {
                unreadCounter.animate().scaleX(0f).scaleY(0f).alpha(0f).start()
            }
        }
    }

    /**
     * On confirm, asks the presenter to archive the task and closes the dialog.
     */
    fun showLeaveDialog() {
        AlertDialog.Builder(requireActivity()).apply {
            setMessage(R.string.leave_task_text)
            setPositiveButton(R.string.leave_task) { dialogInterface, _ ->
                presenter.archiveTask()
                dialogInterface.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }.show()
    }

    /**
     * Request code 144 accepts any MIME type. onActivityResult sends the result to the chat with
     * the tag "file".
     */
    fun pickDocument() {
        startActivityForResult(UriResolver.createOpenDocumentIntent("*/*"),
                144)
    }

    /**
     * Request code 300 limits the picker to the listed image types. onActivityResult sends the
     * result to the chat with the tag "image".
     */
    fun pickImage() {
        startActivityForResult(
            UriResolver.createOpenDocumentIntent(
                extraMimeTypes = arrayOf("image/jpg", "image/jpeg", "image/png", "image/bmp", "image/webp")
            ), 300
            )
    }

    /**
     * Returns after tracking the event if there is no view to attach the snackbar to. The title is
     * cut to 35 characters plus the three-dots string and a closing quote is added.
     */
    fun showAddedToCalendar() {
        analyticsWrapper.trackEvent(42, 1004)
        val view = view ?: return
        val color = ContextCompat.getColor(requireActivity(), R.color.tiffany)
        val task = truncate(titleTv.text.toString(), 35, getString(R.string.three_dots)) + "\""
        val text = getString(R.string.task_added_to_calendar, task)
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
        snackbar.setActionTextColor(color)
        snackbar.show()
    }

    fun showCameraPicker() {
        val activity = activity ?: return
        activity.showAlertDialog(onTakePicture = {
            LogZipTask(requireContext(), chatPresenter).execute()
        })
    }

    /**
     * Keeps the capture Uri so that onActivityResult for code 143 can scan and send the file.
     */
    fun showVideoPicker() {
        val activity = activity ?: return
        activity.showAlertDialog(onTakePicture =  {
            this.pendingCameraUri = CameraIntentHelper.captureImage(this, 143)
        }
        )
    }

    /**
     * Passes a null date and 0 for the all-day value.
     */
    fun clearDueDate() {
        presenter.setTaskDate(null, 0)
    }

    /**
     * Request code 400 sends the recorded file with sendMedia's default tag.
     */
    fun showRecordPicker() {
        val activity = activity ?: return
        activity.showAlertDialog(onTakePicture =  {
            this.pendingCameraUri = CameraIntentHelper.captureVideo(this, 400)
        })
    }

    /**
     * Drops the handler and delegate. onDestroyView has already detached them from the view.
     */
    override fun onDestroy() {
        membersWidgetDelegate = null
        mediaActionHandler = null
        super.onDestroy()
    }

    /**
     * The peer id is built as "group" plus groupId, the same form bindTaskSharing gives the chat
     * view.
     */
    fun showShareTargetPicker() {
        if (groupId == 0L) {
            return
        }
        val uniquePeerId = Peer.generateUniqueId("group", groupId)
        val intent = SharedFilesActivity.createIntent(requireActivity(), uniquePeerId, ShareTarget.TASK)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    /**
     * Undoes onCreateView: removes the layout listener, detaches the media handler, clears
     * subscriptions, unbinds the members widget, clears the adapter's listeners and detaches it,
     * and disables the tutorial back callback. unbind runs last because the earlier steps still
     * use bound views such as attachmentsRecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.removeOnLayoutChangeListener(layoutChangeListener)
        layoutChangeListener = null
        mediaActionHandler?.clearActivity()
        disposables.clear()
        membersWidgetDelegate?.unbind()
        adapter.clearListeners()
        attachmentsRecyclerView.adapter = null
        backPressCallback.isEnabled = false
        unbinder.unbind()
    }

    /**
     * Forwards to the chat view.
     */
    fun onSubtaskScrolled(subTaskId: Long) {
        chatView.renderEventById(subTaskId)
    }

    /**
     * On confirm, asks the presenter to delete the task and closes the dialog.
     */
    fun showDeleteTaskDialog() {
        AlertDialog.Builder(requireActivity()).apply {
            setMessage(R.string.delete_personal_task_text)
            setPositiveButton(R.string.delete) { dialogInterface, _ ->
                presenter.deleteTask()
                dialogInterface.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }.show()
    }

    /**
     * Does nothing if the presenter has no media with that id or the handler has already been
     * dropped in onDestroy.
     */
    fun openMedia(mediaId: Long) {
        val media = presenter.findMediaById(mediaId)
        if (media != null) {
            mediaActionHandler?.openMedia(media)
        }
    }

    @OnClick(
        R.id.iv_task_info_back,
        R.id.iv_task_info_settings,
        R.id.layout_task_info_add_file,
        R.id.layout_task_info_assignee,
        R.id.layout_task_info_comments_root,
        R.id.layout_task_info_description,
        R.id.layout_task_info_due_date,
        R.id.layout_task_info_hubs,
        R.id.layout_task_info_notes,
        R.id.layout_task_info_shared_with,
        R.id.layout_task_info_status,
        R.id.layout_task_info_subtasks,
        R.id.task_info_shadow,
        R.id.tv_task_info_due_date_add_to_calendar,
        R.id.tv_task_info_edit_title,
        R.id.tv_task_info_edit_title_done
    )
    /**
     * A single ButterKnife handler for all listed ids, dispatched by view id.
     */
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.iv_task_info_back -> activity?.onBackPressed()
            R.id.iv_task_info_settings -> showTaskSettings()
            R.id.layout_task_info_add_file -> pickFile()
            R.id.layout_task_info_assignee -> showAssigneeDialog()
            R.id.layout_task_info_comments_root -> toggleComments()
            R.id.layout_task_info_description -> openDescription()
            R.id.layout_task_info_due_date -> showDueDateNewPicker()
            R.id.layout_task_info_hubs -> openHubs()
            R.id.layout_task_info_notes -> openNotes()
            R.id.layout_task_info_shared_with -> toggleSharedWithAll()
            R.id.layout_task_info_status -> showStatusDialog()
            R.id.layout_task_info_subtasks -> toggleSubtasks()
            R.id.task_info_shadow -> collapseComments()
            R.id.tv_task_info_due_date_add_to_calendar -> checkCalendarPermission()
            // Only shows the keyboard here. showTaskInfo switches the editor views on or off from
            // the state's isEditingTitle.
            R.id.tv_task_info_edit_title -> {
                presenter.requestClose()
                titleEt.showKeyboardForView()
            }
            R.id.tv_task_info_edit_title_done -> {
                // Sends the edited text to the presenter and hides the keyboard. The editor closes
                // only when a later state arrives.
                presenter.updateTitle(titleEt.text.toString())
                titleEt.hideKeyboardForView()
            }
        }
    }

    /**
     * Forwards to the chat view.
     */
    fun onSubtaskSelected(subTaskId: Long) {
        chatView.loadMessages(subTaskId)
    }

    /**
     * Returns quietly for an unknown id. A media item that presenter.exists reports as not present
     * gets a "download first" alert instead of a share sheet.
     */
    fun shareMedia(mediaId: Long) {
        val media = presenter.findMediaById(mediaId) ?: return
        if (!presenter.exists(mediaId)) {
            AlertDialog.Builder(requireActivity()).apply {
                setTitle(R.string.app_name)
                setMessage(R.string.download_first)
                setPositiveButton(R.string.ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }.show()
            return
        }
        val uri = Uri.parse(media.mediaPath)
        val intent = ShareCompat.IntentBuilder.from(requireActivity())
            .setChooserTitle("Share file to..")
            .setStream(uri)
            .setType("*/*")
            .createChooserIntent()
        // Grants read access to the stream Uri so that the app chosen in the share sheet can open
        // the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    /**
     * true becomes NOTIFY_ALL and false becomes NOTIFY_MENTION.
     */
    fun setNotifyAll(notifyAll: Boolean) {
        presenter.setNotifyMode(if (notifyAll) NotifyMode.NOTIFY_ALL else NotifyMode.NOTIFY_MENTION)
    }

    /**
     * With no tags, clears both the text and the icon. Otherwise team tags come first and each
     * group is sorted by name. For example, b, a and team tag z show as "z, a, b" with the team
     * icon.
     */
    private fun showTags(tags: List<Tag>) {
        if (tags.isEmpty()) {
            this.tags.text = null
            this.tags.setDrawables(null)
            return
        }
        val sortedTags = tags.asSequence()
            .sortedWith(compareByDescending<Tag> { it.isTeam }.thenBy { it.name })
            .toList()
        val hasTeamTag = sortedTags.any { it.isTeam }
        this.tags.text = sortedTags.joinToString { it.name }
        this.tags.setDrawables(if (hasTeamTag) R.drawable.ic_team else null)
    }

    /**
     * Injection runs before super.onCreate so that injected fields exist during restoration. The
     * id argument is cast without a null check, so it must have been set through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fragmentComponent = activityComponent.fragmentComponent()
        fragmentComponent.inject(this)
        super.onCreate(savedInstanceState)
        taskId = arguments?.getSerializable("EXTRA_TASK_ID") as TaskIdPair
        justCreated = arguments?.getBoolean("EXTRA_JUST_CREATED") ?: false
        presenter.subscribe(taskId)
        adapter = AttachmentsAdapter(imageLoader, fileFlagsHolder)
        subtasksAdapter = SubtasksAdapter().apply {
            setOnCheckedChange { position, checked -> presenter.setChecklistItemDone(position, checked) }
            setOnLongClick { position -> showSubtaskMenu(position) }
            setOnTextChanged { position, text -> presenter.setChecklistItemText(position, text) }
            // A drag starts only if the row's view holder is on screen.
            setOnStartDrag { position ->
                subtasksRecyclerView.findViewHolderForAdapterPosition(position)?.let {
                    itemTouchHelper.startDrag(it)
                }
            }
            // Blank text, including whitespace only, is ignored and nothing reaches the presenter.
            setOnAddSubtask { text ->
                if (text.isBlank()) {
                    return@setOnAddSubtask
                }
                presenter.addChecklistItem(text)
            }
        }
        mediaActionHandler = MediaActionHandler(presenter)
        // The lambdas read groupId and taskId each time they are called, so the delegate sees the
        // groupId set later by bindTaskSharing.
        membersWidgetDelegate = MembersWidgetDelegate(presenter.userId, { groupId }, { taskId })
        // PAN is the default. The sheet callback switches to RESIZE while the comments sheet is
        // not collapsed and back to PAN when it collapses.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Forwards to the chat view.
     */
    fun onMediaOpened(position: Long) {
        chatView.openUser(position)
    }

    fun showCreateTagOrCancel(tagId: Long) {
        chatView.chatListenerDelegate.copyEventContact(tagId)
    }

    fun onClickReplyCallback(position: Long) {
        chatView.onReplyRequested(position)
    }

    fun onViewOpened(position: Long) {
        chatView.presenter.getEvent(position)?.let { chatView.chatRendererDelegate.setMessageStatus(it) }
    }

    /**
     * TagDialogFragment is the import alias for InvalidDueDateDialogFragment.
     */
    fun onTagsChanged() {
        TagDialogFragment.newInstance().show(parentFragmentManager, null)
    }

    /**
     * The calendar button shows only when there is a date. A null date clears the text but keeps
     * the previous colour.
     */
    private fun updateDueDate(date: Date?) {
        addToCalendarButton.visibility = if (date != null) View.VISIBLE else View.GONE
        if (date == null) {
            dueDateView.text = null
        } else {
            // Formats with a fixed US locale, for example "Mar 5, 14:30". A date before TrueTime's
            // current time is drawn in the negative colour.
            val dueDateFormat = SimpleDateFormat("MMM d, HH:mm", Locale.US)
            dueDateView.text = dueDateFormat.format(date)
            if (date.time < TrueTime.now().time) {
                dueDateView.setTextColor(negativeColor)
            } else {
                dueDateView.setTextColor(textColorPrimary)
            }
        }
    }

    /**
     * Needs the row's view holder on screen to anchor the menu, and otherwise shows nothing. The
     * position is captured when the menu opens.
     */
    private fun showSubtaskMenu(position: Int) {
        val viewHolder = subtasksRecyclerView.findViewHolderForAdapterPosition(position)
        val view = viewHolder?.itemView ?: return
        val popupMenu = PopupMenu(requireActivity(), view, Gravity.START)
        popupMenu.inflate(R.menu.menu_subtask)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_delete_subtask) {
                presenter.removeChecklistItem(position)
            }
            true
        }
        // Colours menu item 0 with the negative colour through a span over its whole title.
        val deleteMenuItem = popupMenu.menu.getItem(0)
        val spannableString = SpannableString(deleteMenuItem.title)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.negative_action)), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        deleteMenuItem.title = spannableString
        popupMenu.show()
    }

    /**
     * Binds views, hooks helpers up to the new view and wires the title gestures, toolbar title
     * switching, comments sheet sizing and callbacks, back callbacks, subtasks dragging and the
     * tutorial.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_task_info, container, false)
        // Must run before anything below, which all uses bound views.
        unbinder = ButterKnife.bind(this, view)
        chatView.inject(fragmentComponent)
        membersWidgetDelegate?.bind(requireActivity(), view)
        membersWidgetDelegate?.setMode(1)
        mediaActionHandler?.setActivity(requireActivity())
        setupAttachments()
        hideTitleEditor()
        titleTv.movementMethod = ScrollingMovementMethod()
        // Both title views share one gesture detector. The touch listeners return false, so normal
        // scrolling and cursor handling still run.
        val titleGestureHandler = TextViewGestureHandler(titleTv) { }
        val titleGestureDetector = GestureDetectorCompat(context, ChatGestureListener(titleGestureHandler))
        for (textView in listOf(titleTv, titleEt)) {
            textView.setOnTouchListener { _, event ->
                titleGestureDetector.onTouchEvent(event)
                false
            }
        }
        // Resets the flag before showing the snackbar, so the message appears once per fragment.
        if (justCreated) {
            justCreated = false
            Snackbar.make(view, R.string.task_was_just_created, Snackbar.LENGTH_SHORT)
                .show()
        }

        // The toolbar starts with the generic "task info" text, and changes fade out and in over
        // 200 ms.
        titleTextSwitcher.setText(getString(R.string.task_info))
        val outAnim = AnimationUtils.loadAnimation(titleTextSwitcher.context, android.R.anim.fade_out)
        outAnim.duration = 200
        titleTextSwitcher.outAnimation = outAnim
        val inAnim = AnimationUtils.loadAnimation(titleTextSwitcher.context, android.R.anim.fade_in)
        inAnim.duration = 200
        titleTextSwitcher.inAnimation = inAnim

        val elevation = 4.dpToPx(requireContext()).toFloat()
        // Removes itself on the first layout pass and then installs the scroll listener, so the
        // listener is added once per view.
        titleLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                var titleScrolledAway = false
                // Shows the task title in the toolbar once the title block is scrolled out of sight
                scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                    val scrolledAway = scrollY > titleHeight
                    // The text changes only when the threshold is crossed. For example, with
                    // titleHeight 300, scrollY 301 shows the task title and a 4dp elevation, and
                    // scrollY 300 restores both.
                    if (scrolledAway != titleScrolledAway) {
                        titleScrolledAway = scrolledAway
                        if (scrolledAway) {
                            titleTextSwitcher.setText(viewTitle)
                            appBarLayout.elevation = elevation
                        } else {
                            titleTextSwitcher.setText(getString(R.string.task_info))
                            appBarLayout.elevation = 0f
                        }
                    }
                }
            }
        })

        // Reads actionBarSize from the theme and converts it with the system display metrics. The
        // let ignores resolveAttribute's boolean result.
        val typedValue = TypedValue()
        val actionBarHeight = requireContext().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true).let {
            TypedValue.complexToDimensionPixelSize(
            typedValue.data,
                Resources.getSystem().displayMetrics
        )
        }
        // The first sheet height is the screen height minus the action bar, for example 2400 - 168
        // = 2232px. The layout listener below then replaces it.
        val height = Resources.getSystem().displayMetrics.heightPixels
        val commentsLayoutParams = commentsLayout.layoutParams
        commentsLayoutParams.height = height - actionBarHeight
        commentsLayout.layoutParams = commentsLayoutParams
        // Sets the sheet height to the root's height minus the action bar, for example 2200 - 168
        // = 2032px.
        layoutChangeListener = object : View.OnLayoutChangeListener {
            // The listener itself triggers a new layout, which is skipped
            private var ignoreLayoutEvent = false
            override fun onLayoutChange(view: View?,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int) {
                // Setting layout params starts another layout pass. The flag skips that one call,
                // then rearms for the next real change.
                if (!ignoreLayoutEvent) {
                    ignoreLayoutEvent = true
                    val layoutParams = commentsLayout.layoutParams
                    layoutParams.height = bottom - top - actionBarHeight
                    commentsLayout.layoutParams = layoutParams
                } else {
                    ignoreLayoutEvent = false
                }
            }
        }
        view.addOnLayoutChangeListener(layoutChangeListener)
        val screenHeight = height
        // The shadow starts hidden and fully transparent. onSlide and onStateChanged drive it
        // afterwards.
        screenShadow.visibility = View.GONE
        screenShadow.alpha = 0f
        val separateChatBottom = Resources.getSystem().displayMetrics.widthPixels / 2f
        val bottomSheet = BottomSheetBehavior.from(commentsLayout)
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // As the slide offset goes from 0 to 1, the drag handle fades from alpha 1 to 0 and
            // the shadow rises to 0.4. At 0.5 they are 0.5 and 0.2.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                commentsDraggableLine.alpha = 1 - slideOffset
                screenShadow.alpha = (slideOffset * 0.4).toFloat()
                chatView.onLongPressAt(separateChatBottom,
                        screenHeight - commentsLayout.y - commentsHeader.height)

            }

            // Enables back handling only when expanded, shows the shadow and makes the chat
            // readable in every state except collapsed, switches the soft input mode, and hides
            // the keyboard on collapse.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                commentsBackCallback.setEnabled(newState == BottomSheetBehavior.STATE_EXPANDED)
                screenShadow.visibility = if (newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
                chatView.setReadable(newState != BottomSheetBehavior.STATE_COLLAPSED)
                activity?.window?.setSoftInputMode(if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                else
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    this@TaskInfoFragment.hideKeyboard()
                }
            }
        })

        chatView.listener = object : SeparateChatView.Listener {
            // Tapping your own avatar opens the self screen. Any other peer opens InfoActivity
            // with code 600, and a RESULT_OK from it also finishes this activity in
            // onActivityResult.
            override fun onAvatarClick(uniquePeerId: String) {
                if (uniquePeerId == Peer.generateUniqueId("user", presenter.userId)) {
                    val intent = InfoActivity.createSelfChatIntent(requireContext())
                    startActivity(intent, null)
                } else {
                    val peerId = Peer.getIdFromUniqueId(uniquePeerId)
                    val peerType = Peer.getTypeFromUniqueId(uniquePeerId)
                    val intent = InfoActivity.createIntent(requireContext(), peerId, peerType)
                    startActivityForResult(intent, 600)
                }
            }

            override fun onAttachClick() {
                ChatAttachmentBottomSheet.newInstance()
                    .show(parentFragmentManager, "ChatAttachmentBottomSheet")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // The dispatcher tries the most recently added enabled callback first, so the comments
        // callback is asked before the tutorial one. Both are tied to the view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, commentsBackCallback)
        // Sets the starting state by hand, because the sheet callback fires only on later state
        // changes.
        commentsBackCallback.setEnabled(BottomSheetBehavior.from(commentsLayout).state == BottomSheetBehavior.STATE_EXPANDED)

        // The badge starts at scale 0 and alpha 0, which is the state updateUnreadCount checks
        // before growing it.
        unreadCounter.scaleX = 0f
        unreadCounter.scaleY = 0f
        unreadCounter.alpha = 0f
        val iconRes = if (subtasksRecyclerView.visibility == View.VISIBLE) {
            R.drawable.ic_collapse_arrow_up
        } else {
            R.drawable.ic_collapse_arrow_down
        }
        subtasksCollapse.setImageResource(iconRes)
        // A finished drag passes the from and to positions to the presenter for reordering.
        val callback = ScrollAwareItemDragCallback(
            subtasksAdapter,
            { from: Int, to: Int -> presenter.reorderChecklistRuns(from, to) },
            null
        )

        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(subtasksRecyclerView)
        itemTouchHelper = touchHelper
        // Shown only when presenter.canUploadMedia() is true, and never twice for one fragment
        // because of tutorialShown.
        if (presenter.canUploadMedia()) {
            showTutorial()
        }
        // A rounded outline with a 16dp radius whose top starts 2dp above the view. Width and
        // height fall back to 0 without a view.
        commentsLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (outline != null) {
                    outline.setRoundRect(0,
                            (-2).dpToPx(requireContext()),
                            view?.width ?: 0,
                            view?.height ?: 0, 16.dpToPx(requireContext()).toFloat())
                }
            }
        }
        return view
    }

    /**
     * Skipped while the RecyclerView is computing layout, because notifying the adapter then
     * throws IllegalStateException. Only a holder that is currently bound can be found, so items
     * off screen are not refreshed here.
     */
    override fun updateForFileId(position: Long) {
        if (attachmentsRecyclerView.isComputingLayout) {
            return
        }
        attachmentsRecyclerView.findViewHolderForItemId(position)?.let {
            val newPosition = it.adapterPosition
            // A non-null payload makes this a partial change for that one item rather than a full
            // rebind.
            adapter.notifyItemChanged(newPosition, Any())
        }
    }

    fun onSubtaskAdded(subTaskId: Long) {
        chatView.openMedia(subTaskId)
    }

    /**
     * Adds link spans with this fragment as the click listener. The same spannable goes into both
     * title views, so the editor opens with the current title.
     */
    private fun setTitle(title: String) {
        val spannable = SpannableString.valueOf(title)
        Linkifier.addLinks(spannable, this)
        titleTv.setText(spannable, TextView.BufferType.SPANNABLE)
        titleEt.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    fun changeRole(userId: Long, currentRole: String) {
        presenter.updateRole(userId, currentRole)
    }

    override fun onLinkClick(url: String) {
        urlOnClickNavigator.onLinkClick(url)
    }

    /**
     * While loading, it hides comments, shows the spinner and returns, leaving all other views as
     * they were. Otherwise it binds every part of the state.
     */
    override fun showTaskInfo(viewState: TaskInfoViewState) {
        val isLoading = viewState.isLoading
        val isEditingTitle = viewState.isEditingTitle
        val task = viewState.task
        val tags = viewState.hubList
        val groupViewModel = viewState.groupInfo
        val myGroupAdmin = viewState.amIAdmin
        val isShareForAllLoading = viewState.isShareForAllLoading
        val unreadItemsCount = viewState.unreadCount
        val assignee = viewState.assignee

        if (isLoading) {
            commentsLayout.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            return
        }
        progressBar.visibility = View.GONE

        // Only admins can edit the title or the description. For anyone else the description row
        // is disabled and its icon hidden.
        titleEditBtn.visibility = if (myGroupAdmin) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewTitle = task.publicTitle
        setTitle(task.publicTitle)
        descriptionTv.text = task.details
        // Description
        descriptionLayout.isEnabled = myGroupAdmin
        descriptionIcon.visibility = if (myGroupAdmin) View.VISIBLE else View.GONE

        bindAttachments(task.media)

        bindTaskSharing(task, groupViewModel, isShareForAllLoading)
        showTags(tags)

        updateDueDate(task.dueDate)
        updateUnreadCount(unreadItemsCount)
        if (isEditingTitle) {
            showTitleEditor()
        } else {
            hideTitleEditor()
        }
        // Reads the height from the last layout pass, so it can still be 0 on the first state.
        titleHeight = titleLayout.measuredHeight
        val checklist = task.checklist
        // Each run becomes a Subtask from its slice of the checklist text, marked done when its
        // type is "list_item_done". For example, indices 0 and 8 in "Buy milkCall" give "Buy
        // milk". With no checklist only the heading is reset; the list keeps its items.
        if (checklist != null) {
            subtasksTitle.text = when {
                checklist.runs.isEmpty() -> getString(R.string.subtasks)
                else -> resources.getQuantityString(
                    R.plurals.subtasks,
                    checklist.runs.size,
                    checklist.runs.size
                )
            }
            val groupTitle = checklist.runs.map { realmRun: Run ->
                val startIndex: Int
                val endIndex: Int
                run {
                    val pair = Run.getStartAndEndIndex(checklist.text, realmRun)
                    startIndex = pair.first
                    endIndex = pair.second
                }
                Subtask(checklist.text.substring(startIndex, endIndex),
                        realmRun.type == "list_item_done")
            }
            subtasksAdapter.submitList(groupTitle)
        } else {
            subtasksTitle.setText(R.string.subtasks)
        }

        if (assignee != null) {
            assigneeAvatar.visibility = View.VISIBLE
            assigneeAvatar.bindUser(assignee)
            assigneeName.text = assignee.fullName
        } else {
            assigneeAvatar.visibility = View.GONE
            assigneeName.text = ""
        }
        // The status row is hidden in every state, so its click target is never reachable.
        statusLayout.visibility = View.GONE
    }

    /**
     * A non-zero group id gives the chat a "group" peer and shows the comments; 0 hides them. The
     * shared-with panel appears only when presenter.teamTagId is non-zero, and is usable for
     * admins or when all members are admins.
     */
    private fun bindTaskSharing(task: Task, groupViewModel: GroupInfoViewModel?, isShareForAllLoading: Boolean) {
        val group = task.group
        val groupFlags = group?.flags
        val isSharedWithAll = groupFlags?.teamShared ?: false

        groupId = task.groupId
        if (groupId != 0L) {
            val peerId = Peer.generateUniqueId("group", groupId)
            chatView.setPeerId(peerId)
            commentsLayout.visibility = View.VISIBLE
        } else {
            commentsLayout.visibility = View.GONE
        }

        val taskVisibility = presenter.teamTagId
        if (taskVisibility != 0L) {
            val isShareWithAllAllowed = groupViewModel?.amIAdmin == true || groupViewModel?.isAllAdmins == true
            sharedWithPanel.visibility = View.VISIBLE
            sharedWithPanel.isClickable = isShareWithAllAllowed
            // While sharing is loading, the switch becomes INVISIBLE and the progress indicator
            // takes its place without moving the layout.
            sharedWithAllSwitch.visibility = if (isShareForAllLoading) View.INVISIBLE else View.VISIBLE
            sharedWithAllSwitch.isEnabled = isShareWithAllAllowed
            sharedWithAllSwitch.isChecked = isSharedWithAll
            sharedWithAllProgress.visibility = if (isShareForAllLoading) View.VISIBLE else View.INVISIBLE
        } else {
            sharedWithPanel.visibility = View.GONE
        }
        notifyAll = groupViewModel?.notifyMode == NotifyMode.NOTIFY_ALL
        if (groupViewModel != null) {
            membersWidgetDelegate?.updateMembers(groupViewModel)
        }
        // The members widget is hidden when there is no group or the task is shared with the whole
        // team.
        membersWidgetDelegate?.setVisible(!(groupId == 0L || isSharedWithAll))
    }

    private fun bindAttachments(attachments: RealmList<Media>) {
        val size = attachments.size
        // Shows at most 5 items and flags when there are more. For example, 7 attachments show 5,
        // set the flag and label the count as 7.
        adapter.setItems(attachments.take(5), size > 5)

        // An empty list shows the generic attachments label and hides the strip.
        attachmentsCountText.text = if (size == 0) {
            getString(R.string.task_info_attachments)
        } else {
            resources.getQuantityString(R.plurals.number_of_attachments, size, size)
        }
        attachmentsRecyclerView.setVisible(attachments.isNotEmpty())
    }

    /**
     * Any result other than RESULT_OK is ignored. The returned intent's flags are reused when
     * persisting Uri permissions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val flags = intent?.flags ?: 0
        when (requestCode) {
            300,
            144 -> {
                val uri = intent?.data
                val clipData = intent?.clipData
                val tag = if (requestCode == 300) "image" else "file"

                // A single Uri is preferred over clip data. A failure on a single Uri shows a
                // toast, while failures inside a multi-selection are skipped without a message.
                when {
                    uri != null -> {
                        val resultUri = UriResolver.persistUriPermission(requireActivity(), uri, flags)
                        if (resultUri != null) {
                            chatPresenter.sendMedia(tag, resultUri)
                        } else {
                            Toast.makeText(context, R.string.could_not_load_file_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    clipData != null -> {
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i)
                            val resultUri = UriResolver.persistUriPermission(requireContext(), item.uri, flags)
                            if (resultUri != null) {
                                chatPresenter.sendMedia(tag, resultUri)
                            }
                        }
                    }
                }
            }
            // From showRecordPicker. The file is sent with sendMedia's default tag.
            400 -> {
                pendingCameraUri?.let { chatPresenter.sendMedia(uri = it) }
            }
            // A profile screen that returned OK makes this activity finish with OK as well.
            600 -> {
                requireActivity().setResult(Activity.RESULT_OK)
                ActivityCompat.finishAfterTransition(requireActivity())
            }
            // Scans the pending file into the media store, then sends it through sendFileFromUri.
            501 -> {
                CameraIntentHelper.scanMediaFile(requireContext(), pendingCameraUri)
                pendingCameraUri?.let { chatPresenter.sendFileFromUri(requireContext(), it) }
            }
            // A null intent does nothing. The toast is shown only while the fragment still has a
            // context.
            502 -> {
                if (intent != null) {
                    val resultUri = UriResolver.persistUriPermission(requireContext(), intent.data, intent.flags)
                    if (resultUri != null) {
                        chatPresenter.sendFileFromUri(requireContext(), resultUri)
                        return
                    }
                    context?.let {
                        Toast.makeText(it, R.string.could_not_load_file_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Handled like 300 and 144, but each Uri goes to presenter.onFileSelected as a task
            // attachment instead of to the chat.
            142 -> {
                val uri = intent?.data
                val clipData = intent?.clipData
                if (uri != null) {
                    val resultUri = UriResolver.persistUriPermission(requireActivity(), uri, flags)
                    if (resultUri != null) {
                        presenter.onFileSelected(resultUri)
                        return
                    }
                    Toast.makeText(context, R.string.could_not_load_file_error, Toast.LENGTH_SHORT).show()
                    return
                }
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        val resultUri = UriResolver.persistUriPermission(requireActivity(), item.uri, flags)
                        if (resultUri != null) {
                            presenter.onFileSelected(resultUri)
                        }
                    }
                }
            }
            // 143 is the code showVideoPicker passes to CameraIntentHelper.captureImage. The photo is
            // added to the gallery, then sent as an image.
            143 -> {
                // Scans the photo into the gallery first, then sends it.
                CameraIntentHelper.scanMediaFile(requireContext(), pendingCameraUri)
                pendingCameraUri?.let { chatPresenter.sendMedia("image", it) }
            }
        }
    }

    /**
     * Acts only on code 265. An empty result, as when the request is cancelled, does nothing. A
     * grant sets the flag that onResume turns into the picker, and each outcome is tracked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != 265) {
            return
        }
        if (grantResults.isNotEmpty()) {
            if (grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                analyticsWrapper.trackEvent(39, 1005)
                pendingCalendarDialog = true
            } else {
                analyticsWrapper.trackEvent(40, 1005)
            }
        }
    }

    /**
     * Cuts only when lastIndex exceeds maxLength. With maxLength 35, a 40-character source keeps
     * 35 characters plus append, while a 36-character source, whose lastIndex is 35, is returned
     * whole.
     */
    private fun truncate(source: String, maxLength: Int, append: String): String {
        if (source.lastIndex > maxLength) {
            return source.replaceRange(maxLength, source.length, append).toString()
        }
        return source
    }

    /**
     * Forwards the picked date and all-day value to the presenter.
     */
    fun setDueDate(date: Date, allDay: Int) {
        presenter.setTaskDate(date, allDay)
    }
}
