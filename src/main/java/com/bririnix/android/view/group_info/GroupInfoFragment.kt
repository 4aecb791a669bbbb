/*
 * Drives a group's details screen, showing its avatar, title, status, tags, shared-file count,
 * notification switch, invite link and member list, and offering rename, leave, archive and delete
 * actions. newInstance puts the group id into the arguments, and onCreate injects dependencies,
 * reads that id, builds the members delegate and asks the presenter to load the group. The
 * presenter answers through the GroupInfoView callbacks, mainly showGroupDetails and showTags. The
 * canEditGroup and canDeleteGroup flags come from the latest details and set which menu items
 * show, through invalidateOptionsMenu and onPrepareOptionsMenu. New photos come from the camera or
 * a document picker and return in onActivityResult, with the camera Uri held in pendingPhotoUri
 * between launch and result.
 */
package com.bririnix.android.view.group_info

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Group
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.setTextColor
import com.bririnix.android.presenter.GroupInfoPresenter
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.setVisible
import com.bririnix.android.view.AvatarBottomSheet
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.attachments.SharedFilesActivity
import com.bririnix.android.view.attachments.ShareTarget
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.editname.EditNameActivity
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.memberswidget.MembersWidgetDelegate
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Acts as the view for GroupInfoPresenter and as the listener for the embedded InviteLinkView.
 */
class GroupInfoFragment :
    AbstractBaseFragment2<GroupInfoView>(),
    GroupInfoView,
    InviteLinkView.InviteLinkListener {

    companion object {

        /**
         * The request codes tell onActivityResult which launched activity is returning, camera
         * capture or image picking.
         */
        private val REQUEST_CODE_CAPTURE_PHOTO = 101
        private val REQUEST_CODE_PICK_IMAGE = 102
        private val MIME_IMAGE = "image/*"
        /**
         * Key for the group id in the arguments Bundle, written by newInstance and read back in
         * onCreate.
         */
        private val EXTRA_GROUP_ID = "GROUP_ID"

        fun newInstance(groupId: Long) = GroupInfoFragment().apply {
            setArguments(Bundle().apply {
                putLong(EXTRA_GROUP_ID, groupId)
            })
        }
    }

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, so the bound views are
     * usable only between those two calls.
     */
    private var unbinder: Unbinder? = null
    override lateinit var presenter: GroupInfoPresenter
    /**
     * Stays 0 until onCreate reads the argument, and also stays 0 if the argument is missing.
     */
    private var groupId = 0L
    /**
     * Mirrors infoItem.isAllAdmins from the last showGroupDetails call.
     */
    private var canEditGroup = false
    /**
     * Mirrors infoItem.amIAdmin from the last showGroupDetails call.
     */
    private var canDeleteGroup = false
    lateinit var avatar: AvatarView
    lateinit var groupMembersStore: ImageLoader
    lateinit var groupName: TextView
    lateinit var analyticsWrapper: AnalyticsWrapper
    lateinit var onlineStatus: TextView
    lateinit var layoutOptions: View
    lateinit var tagsTextView: TextView
    lateinit var sharedFilesCount: TextView
    /**
     * onStop sets this flag and onStart consumes it, so the shared-file count reloads only on a
     * return after the screen was stopped, not on the first start.
     */
    private var shouldReloadGroup = false
    lateinit var switchNotifyMode: SwitchCompat
    /**
     * Holds the capture target Uri from openCamera until the REQUEST_CODE_CAPTURE_PHOTO result
     * arrives.
     */
    private var pendingPhotoUri: Uri? = null
    /**
     * Gathers the switch click subscription and is cleared in onDestroyView so it does not outlive
     * the views.
     */
    private val disposables = CompositeDisposable()
    private var membersWidgetDelegate: MembersWidgetDelegate? = null
    lateinit var toolbar: Toolbar
    lateinit var inviteLinkView: InviteLinkView

    init {
        // Without this, Android would not call onCreateOptionsMenu, onPrepareOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    fun reloadGroup(groupId: Long) {
        presenter.updateSetting(groupId)
    }

    override fun showTags(tags: List<Tag>) {
        // With no tags, the row shows a placeholder prompt and no icon.
        if (tags.isEmpty()) {
            tagsTextView.text = getString(R.string.add_to_empty_hubs_list)
            tagsTextView.setDrawable(null)
        } else {
            // Team tags come first, then all tags by name. For example, B (not team), A (not team)
            // and C (team) sort to C, A, B, because the descending boolean order puts true first.
            val list = tags.sortedWith(compareByDescending<Tag> { it.isTeam }.thenBy(Tag::name))
            val isTeam = list.any(Tag::isTeam)
            // joinToString uses its default ", " separator.
            tagsTextView.text = list.joinToString(transform = Tag::name)
            // The team icon is shown if at least one tag is a team tag.
            tagsTextView.setDrawable(if (isTeam) R.drawable.ic_team else null)
        }
    }

    override fun showTaskCount(count: Int) {
        sharedFilesCount.text = count.toString()
    }

    fun updateMemberRole(memberId: Long, currentRole: String) {
        presenter.updateRole(memberId, currentRole)
    }

    override fun onInviteShared() {
        analyticsWrapper.trackEvent(30, 1002)
    }

    override fun onGroupSelected(viewModel: InviteLinkViewModel) {
        inviteLinkView.setupWithViewModel(viewModel)
    }

    override fun showError() {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity and
        // brings that MainActivity to the front.
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    override fun showProgress() {
        // Reports RESULT_OK to the caller, then finishes the host activity, running its exit
        // transition if one is set.
        requireActivity().setResult(Activity.RESULT_OK)
        androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
    }

    override fun onInviteLinkToggled() {
        presenter.refreshInviteLink()
    }

    fun onAvatarClicked() {
        openAvatarGallery()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_peer_info_avatar -> {
                // A user with neither flag can only view the current avatar. Otherwise the bottom
                // sheet opens with the presenter's hasNoPhoto result.
                if (!canEditGroup && !canDeleteGroup) {
                    openAvatarGallery()
                } else {
                    AvatarBottomSheet.newInstance(presenter.hasNoPhoto()).show(parentFragmentManager, "AvatarBottomSheet")
                }
            }
            R.id.layout_group_info_hubs -> openAddToHubs()
            // Delegates to the switch, so the row toggles it and sends the same click event as
            // tapping the switch itself.
            R.id.layout_group_info_notifications -> switchNotifyMode.performClick()
            R.id.layout_group_info_shared_files -> openSharedFiles()
        }
    }

    override fun onDestroy() {
        // The delegate is dropped only here, not in onDestroyView, because a retained instance
        // keeps it across view re-creation.
        membersWidgetDelegate = null
        super.onDestroy()
    }

    override fun onInviteLinkCopied() {
        analyticsWrapper.trackEvent(30, 1002)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because presenter and the other lateinit fields are used in
        // the next lines.
        activityComponent.fragmentComponent().inject(this)
        groupId = arguments?.getLong(EXTRA_GROUP_ID) ?: 0L
        setRetainInstance(true)
        // The lambda reads groupId each time it is called, not once when the delegate is built.
        membersWidgetDelegate = MembersWidgetDelegate(presenter.userId, { groupId })
        presenter.loadGroup(groupId)
    }

    override fun showGroupDetails(group: Group?, infoItem: GroupInfoViewModel, tasksCount: Int) {
        // Identity comparison is enough here, because each enum constant has a single instance.
        switchNotifyMode.isChecked = infoItem.notifyMode === NotifyMode.NOTIFY_ALL
        if (group != null) {
            avatar.bindGroup(group)
            groupName.text = group.title
            if (presenter.isDefaultGroup()) {
                onlineStatus.setText(R.string.team_hub_chat)
            } else {
                // Non-default groups show a status built from the user list and the deleted flag.
                onlineStatus.text = GroupInfo.getStatusString(infoItem.users, infoItem.deleted)
            }
        } else {
            groupName.text = "UNKNOWN"
            onlineStatus.text = "UNKNOWN"
        }
        // The menu is invalidated only when a flag actually changes, so repeated identical updates
        // do not rebuild it.
        infoItem.isAllAdmins.let {
            if (it != canEditGroup) {
                canEditGroup = it
                requireActivity().invalidateOptionsMenu()
            }
        }
        infoItem.amIAdmin.let {
            if (it != canDeleteGroup) {
                canDeleteGroup = it
                requireActivity().invalidateOptionsMenu()
            }
        }
        // Hides the option rows for a deleted group.
        setVisible(layoutOptions, !infoItem.deleted)
        sharedFilesCount.text = tasksCount.toString()
        // Retention stays on only while the group is not deleted.
        setRetainInstance(!infoItem.deleted)
        membersWidgetDelegate?.updateMembers(infoItem)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_group_info, container, false)
        // Binding must come before any use of the lateinit view fields, or reading them throws
        // UninitializedPropertyAccessException.
        unbinder = ButterKnife.bind(this, v)

        membersWidgetDelegate?.bind(requireActivity(), v)
        membersWidgetDelegate?.setMode(2)
        // throttleFirst lets the first click of each 300 ms window through and drops the rest,
        // which prevents rapid toggling from flooding the presenter. By the time the click is
        // seen, isChecked already holds the new state.
        switchNotifyMode.clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val notifyMode =
                    if (switchNotifyMode.isChecked) NotifyMode.NOTIFY_ALL else NotifyMode.NOTIFY_MENTION
                presenter.updateNotifyMode(notifyMode)
            }.apply { disposables += this }

        // The toolbar becomes the action bar, which makes menu_group_info inflate into it.
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        inviteLinkView.setInviteLinkViewListener(this)
        return v
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val isDefaultGroup = presenter.isDefaultGroup()
        // For example, an admin of a group that is not the default group sees delete, edit and
        // leave group, while leave hub stays hidden. In the default group, only edit (if allowed)
        // and leave hub show.
        menu.findItem(R.id.action_delete_group).isVisible = canDeleteGroup && !isDefaultGroup
        menu.findItem(R.id.action_edit_group).isVisible = canEditGroup || canDeleteGroup
        menu.findItem(R.id.action_leave_group).isVisible = !isDefaultGroup
        menu.findItem(R.id.action_leave_hub).isVisible = isDefaultGroup
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_group_info, menu)
        val actionLeaveHub = menu.findItem(R.id.action_leave_hub)
        val actionLeaveGroup = menu.findItem(R.id.action_leave_group)
        val actionDeleteGroup = menu.findItem(R.id.action_delete_group)
        // The three destructive items are tinted with the negative_action color.
        actionLeaveGroup.setTextColor(requireActivity(), R.color.negative_action)
        actionLeaveHub.setTextColor(requireActivity(), R.color.negative_action)
        actionDeleteGroup.setTextColor(requireActivity(), R.color.negative_action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared so the view no longer calls into this fragment after its view is
        // gone.
        inviteLinkView.setInviteLinkViewListener(null)
        disposables.clear()
        membersWidgetDelegate?.unbind()
        unbinder?.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each branch only opens a screen or a dialog, and the result always comes from super.
        when (item.itemId) {
            R.id.action_edit_group -> {
                ContextCompat.startActivity(requireActivity(),
                    EditNameActivity.createIntent(requireActivity(), "group", groupId), null)
            }
            // Leaving the team hub happens only after the user confirms in the dialog.
            R.id.action_leave_hub -> {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.important)
                builder.setMessage(getString(R.string.leave_team_hub_warning))
                builder.setPositiveButton(R.string.leave) { di, _ ->
                    presenter.leaveTeam()
                    di.dismiss()
                }
                builder.setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                }
                builder.show()
            }
            R.id.action_leave_group -> {

                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(R.string.group_chat_delete_warning)
                // The leave action calls archiveGroup, not removeGroup.
                builder.setPositiveButton(R.string.leave) { di, _ ->
                    presenter.archiveGroup(groupId)
                    di.dismiss()
                }
                builder.setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                }
                builder.show()
            }
            R.id.action_delete_group -> {
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(getString(R.string.delete_group_warning))
                    // Deleting for all members calls removeGroup, again only after confirmation.
                    setPositiveButton(R.string.delete_for_all) { di, _ ->
                        presenter.removeGroup(groupId)
                        di.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                    }
                    show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == REQUEST_CODE_CAPTURE_PHOTO -> {
                    // Asks for a media scan of the captured file, then updates the photo if a Uri
                    // was stored.
                    CameraIntentHelper.scanMediaFile(requireActivity(), pendingPhotoUri)
                    pendingPhotoUri?.let { presenter.updatePhoto(requireActivity(), it) }
                }
                requestCode == REQUEST_CODE_PICK_IMAGE -> {
                    // A pick result without an Intent is ignored.
                    data ?: return
                    // The permission to the picked Uri is persisted. A null result shows a toast
                    // and leaves the photo unchanged.
                    val uri = UriResolver.persistUriPermission(requireActivity(), data.data, data.flags)
                    if (uri != null) {
                        presenter.updatePhoto(requireActivity(), uri)
                    } else {
                        Toast.makeText(requireContext(), R.string.could_not_load_file_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (shouldReloadGroup) {
            // The reload covers only the shared-file count, not the whole group.
            presenter.loadSharedFilesCount(groupId)
            shouldReloadGroup = false
        }
    }

    override fun onStop() {
        super.onStop()
        shouldReloadGroup = true
    }

    private fun openAddToHubs() {
        ContextCompat.startActivity(requireActivity(),
            AddToHubsActivity.createIntent(requireActivity(), Peer.generateUniqueId("group", groupId)),
            null)
    }

    fun refreshPresenter() {
        presenter.removePhoto()
    }

    private fun openSharedFiles() {
        ContextCompat.startActivity(requireActivity(), SharedFilesActivity.createIntent(requireActivity(), Peer.generateUniqueId("group", groupId),
            ShareTarget.CHAT), null)
    }

    private fun openAvatarGallery() {
        // The gallery opens only for a positive photoId, so tapping an avatar with no photo does
        // nothing here.
        if (avatar.photoId.toLong() > 0) {
            ContextCompat.startActivity(requireActivity(),
                GalleryActivity.createIntent(requireActivity(), GalleryParameter.createForAlbum(avatar.photoId.toLong())),
                null)
        }
    }

    fun openCamera() {
        // The capture starts only after the storage permission callback runs, and the returned Uri
        // is kept for onActivityResult.
        requireActivity().requestStoragePermission {
            pendingPhotoUri = CameraIntentHelper.captureImage(this, REQUEST_CODE_CAPTURE_PHOTO)
        }
    }

    fun openImagePicker() {
        requireActivity().requestStoragePermission {
            // The false argument is passed through to UriResolver.createOpenDocumentIntent along
            // with the image MIME type.
            val intent = UriResolver.createOpenDocumentIntent(MIME_IMAGE, false)
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
        }
    }
}
