/*
 * Shows one user's profile screen. The fragment asks its presenter to load the user whose id was
 * passed in its arguments, and the presenter fills the views through showUserInfo and showTags.
 * showUserInfo stores the user's contact, block and deletion flags in fields, then invalidates the
 * options menu so onPrepareOptionsMenu can show or hide the rename, block and delete entries from
 * those same flags. Row taps go through one click handler that opens other screens, popups, bottom
 * sheets or vCard tasks, and the destructive menu actions ask for confirmation before calling the
 * presenter. The notification switch is watched as an Rx click stream that is created with each
 * view and cleared when that view is destroyed.
 */
package com.bririnix.android.view.contact_info

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat.startActivity
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.VCardConverter
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.formatAsPhone
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.setTextColor
import com.bririnix.android.presenter.ContactInfoPresenter
import com.bririnix.android.setVisible
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.attachments.ShareTarget
import com.bririnix.android.view.attachments.SharedFilesActivity
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.ChatCallBottomSheet
import com.bririnix.android.view.editname.EditNameActivity
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Comparator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements ContactInfoView, so the presenter can push user data, tags, messages and the end of
 * loading back into this screen.
 */
class ContactInfoFragment : AbstractBaseFragment2<ContactInfoView>(), ContactInfoView {

    /**
     * Read from the arguments in onCreate, and stays 0 when there are none. Every intent,
     * presenter call and peer id built here uses it.
     */
    private var userId: Long = 0
    /**
     * Copied from the loaded user, or empty when the user has no first name. The block and delete
     * dialog texts use it.
     */
    private var firstName: String = ""
    /**
     * These flags are written by showUserInfo, except isSelf, which onCreate sets.
     * onPrepareOptionsMenu reads them. Until a user loads, only isBlockable is true, so the rename
     * and delete-contact entries stay hidden while the block entry shows.
     */
    private var hasPhone = false
    private var isContact = false
    private var isSelf = false
    private var isBlocked = false
    private var isDeleted = false
    private var isBlockable = true

    @Inject
    override lateinit var presenter: ContactInfoPresenter

    @Inject
    lateinit var vCardParser: VCardConverter

    /**
     * With dagger Lazy, the wrapper is created on the first get(), and that same instance is
     * returned afterward.
     */
    @Inject
    lateinit var analyticsWrapper: Lazy<AnalyticsWrapper>

    @Inject
    lateinit var briefUriMatcher: BriefUriParser

    /**
     * These views are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatar: AvatarView

    lateinit var name: TextView

    lateinit var onlineStatus: TextView

    lateinit var usernameTextView: TextView

    lateinit var layoutUsername: View

    lateinit var dividerUsername: View

    lateinit var phoneTextView: TextView

    lateinit var layoutPhone: View

    lateinit var notificationsDivider: View

    lateinit var notificationsStatus: SwitchCompat

    lateinit var notificationsLayout: ViewGroup

    lateinit var sharedFilesCount: TextView

    lateinit var dividerAddToContacts: View

    lateinit var layoutAddToContacts: View

    lateinit var shareContact: TextView

    lateinit var dividerShareContact: View

    lateinit var dividerShareMyInfo: View

    lateinit var layoutShareMyInfo: TextView

    lateinit var dividerHubs: View

    lateinit var layoutContactInfoTags: View

    lateinit var tagsTextView: TextView

    lateinit var emailTextView: TextView

    lateinit var layoutEmail: View

    lateinit var dividerEmail: View

    lateinit var dividerPhone: View

    lateinit var callDivider: View

    lateinit var callLayout: View

    lateinit var progressBar: ProgressBar

    lateinit var toolbar: Toolbar

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private lateinit var unbinder: Unbinder

    /**
     * Holds the switch subscription. onDestroyView clears it rather than disposing it, so the same
     * container can accept a new subscription when this retained fragment creates its view again.
     */
    private val disposables = CompositeDisposable()

    init {
        // Without this call, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun showMessage(message: String?) {
        // Hides the progress bar before the base class shows the message, so any message also ends
        // the loading state.
        showProgress2()
        super.showMessage(message)
    }

    /**
     * Fills every row from the loaded user and then sets each action row from the stored flags.
     * For example, for another user who is a contact and has a phone, the share-contact row shows
     * and the add-to-contacts row hides.
     */
    override fun showUserInfo(user: User, sharedFilesCount: Int) {
        val username = user.username
        firstName = user.firstName ?: ""
        // The switch is on only for NOTIFY_ALL; every other mode shows it as off.
        notificationsStatus.isChecked = user.notifyMode == NotifyMode.NOTIFY_ALL

        if (user.phone.isNullOrEmpty()) {
            layoutPhone.visibility = View.GONE
            dividerPhone.visibility = View.GONE
        } else {
            // The phone is displayed formatted for the current context, not as the raw stored
            // string.
            phoneTextView.text = user.phone.formatAsPhone(requireContext())
            layoutPhone.visibility = View.VISIBLE
        }

        if (user.email.isNullOrEmpty()) {
            layoutEmail.visibility = View.GONE
            dividerEmail.visibility = View.GONE
        } else {
            emailTextView.text = user.email
            layoutEmail.visibility = View.VISIBLE
        }

        avatar.bindUser(user)
        name.text = user.fullName
        onlineStatus.text = user.statusString

        if (!username.isNullOrEmpty()) {
            layoutUsername.visibility = View.VISIBLE
            // Displayed with a leading @, so name becomes @name.
            usernameTextView.text = String.format("@%s", username)
        } else {
            layoutUsername.visibility = View.GONE
            dividerUsername.visibility = View.GONE
        }

        // Stored for onPrepareOptionsMenu. Unlike the local value declared below, this check
        // treats a phone made only of spaces as absent.
        hasPhone = !user.phone.isNullOrBlank()
        isContact = user.isContact
        isBlocked = user.isBlocked
        isBlockable = user.isBlockable
        isDeleted = user.isDeleted

        layoutContactInfoTags.visibility = if (isContact || isSelf) View.VISIBLE else View.GONE
        dividerHubs.visibility = if (isContact || isSelf) View.VISIBLE else View.GONE
        // Share-my-info requires the signed-in user to have a non-blank phone, because shareMyInfo
        // puts that phone into a vCard. The row is also hidden for deleted users, mutual users and
        // the user's own profile.
        val selfHasPhone = presenter.getCurrentUser()?.phone?.isNotBlank() == true
        layoutShareMyInfo.visibility = if (selfHasPhone && !isDeleted && !user.isMutual && !isSelf) View.VISIBLE else View.GONE
        dividerShareMyInfo.visibility = if (selfHasPhone && !isDeleted && !user.isMutual && !isSelf) View.VISIBLE else View.GONE
        // This local value shadows the field and is used only for the share-contact row.
        val hasPhone = !user.phone.isNullOrEmpty()
        shareContact.visibility = if (hasPhone && !isSelf) View.VISIBLE else View.GONE
        dividerShareContact.visibility = if (hasPhone && !isSelf) View.VISIBLE else View.GONE
        layoutAddToContacts.visibility = if (!isDeleted && !isContact && !isSelf) View.VISIBLE else View.GONE
        dividerAddToContacts.visibility = if (!isDeleted && !isContact && !isSelf) View.VISIBLE else View.GONE
        notificationsLayout.visibility = if (!isSelf && !isDeleted) View.VISIBLE else View.GONE
        notificationsDivider.visibility = if (!isSelf && !isDeleted) View.VISIBLE else View.GONE
        onlineStatus.visibility = if (!isSelf) View.VISIBLE else View.GONE

        this.sharedFilesCount.text = sharedFilesCount.toString()
        // Makes the system call onPrepareOptionsMenu again, so the menu reflects the flags just
        // stored.
        requireActivity().invalidateOptionsMenu()

        // The call row and its divider follow only user.isCallEnabled.
        callLayout.visibility = if (user.isCallEnabled) View.VISIBLE else View.GONE
        callDivider.visibility = if (user.isCallEnabled) View.VISIBLE else View.GONE
    }

    /**
     * An empty list shows a placeholder with no icon. Otherwise tags are listed team tags first
     * and then by name, separated by commas, with a team icon if any tag is a team.
     */
    override fun showTags(tags: List<Tag>) {
        if (tags.isEmpty()) {
            tagsTextView.text = getString(R.string.add_to_empty_hubs_list)
            tagsTextView.setDrawable(null)
        } else {
            // For example, Zeta (team), Alpha and Beta (team) produce the text "Beta, Zeta,
            // Alpha".
            val teamFirst = TeamFirstComparator()
            val thenByName = TeamThenNameComparator(teamFirst)
            val sorted = tags.sortedWith(thenByName)
            val hasTeam = sorted.any { it.isTeam }
            tagsTextView.text = sorted.joinToString { it.name }
            tagsTextView.setDrawable(if (hasTeam) R.drawable.ic_team else null)
        }
    }

    /**
     * Ends the loading state by hiding the progress bar; showMessage reuses this.
     */
    override fun showProgress2() {
        progressBar.setVisible(false)
    }

    @OnClick(R.id.fab_contact_info, R.id.iv_peer_info_avatar, R.id.layout_contact_info_email,
            R.id.layout_contact_info_hubs, R.id.layout_contact_info_notifications, R.id.layout_contact_info_phone,
            R.id.layout_contact_info_shared_files, R.id.layout_contact_info_username,
            R.id.tv_contact_info_add_to_contacts, R.id.tv_contact_info_call, R.id.tv_contact_info_share_contact,
            R.id.tv_contact_info_share_my_info)
    /**
     * A single handler serves every listed id. The peer id is built up front for the hubs and
     * shared-files branches.
     */
    fun onClick(view: View) {
        val uniquePeerId = Peer.generateUniqueId("user", userId)
        when (view.id) {
            R.id.fab_contact_info -> {
                val args = ChatActivity.createIntentForPeer(requireActivity(), userId, "user")
                // With CLEAR_TOP, if a ChatActivity is already in the back stack, the activities
                // above it are removed instead of a new copy being stacked.
                args.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(requireActivity(), args, null)
            }
            // Only a positive photo id opens the gallery; 0 or a negative id does nothing.
            R.id.iv_peer_info_avatar -> avatar.photoId.takeIf { it > 0 }?.apply {
                openGallery(this)
            }
            R.id.layout_contact_info_email -> showEmailMenu()
            R.id.layout_contact_info_hubs -> {
                val args = AddToHubsActivity.launcher.createIntent(requireActivity(), uniquePeerId)
                startActivity(requireActivity(), args, null)
            }
            // Tapping the row clicks the switch, which feeds the debounced click stream set up in
            // onCreateView.
            R.id.layout_contact_info_notifications -> notificationsStatus.performClick()
            R.id.layout_contact_info_phone -> showPhoneMenu()
            R.id.layout_contact_info_shared_files -> {
                val args = SharedFilesActivity.createIntent(requireActivity(), uniquePeerId, ShareTarget.CHAT)
                startActivity(requireActivity(), args, null)
            }
            R.id.layout_contact_info_username -> showUsernameSheet()
            R.id.tv_contact_info_add_to_contacts -> addToContacts()
            R.id.tv_contact_info_call -> startCall()
            R.id.tv_contact_info_share_contact -> shareContact()
            R.id.tv_contact_info_share_my_info -> {
                // The event is logged before the vCard task is started.
                analyticsWrapper.get().trackEvent(80, 1001, mapOf("from" to "user_profile"))
                shareMyInfo()
            }
        }
    }

    /**
     * Posts a call-request string as a chat message and then opens the chat.
     */
    fun startAudioCall() {
        val message = getString(R.string.chat_audio_call_request)
        openChat(message)
    }

    fun startVideoCall() {
        val message = getString(R.string.chat_video_call_request)
        openChat(message)
    }

    private fun showPhoneMenu() {
        // The popup is anchored to the phone text and aligned to its start.
        val popupMenu = PopupMenu(requireActivity(), phoneTextView, Gravity.START)
        popupMenu.inflate(R.menu.contact_info_call)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_call -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val intent = Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:${presenter.getPhone().formatAsPhone(requireContext())}"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                R.id.action_copy -> copyToClipBoard(presenter.getPhone().formatAsPhone(requireContext()))
            }
            // Returning true marks the item click as handled, including ids not matched above.
            true
        }
        popupMenu.show()
    }

    private fun showEmailMenu() {
        val popupMenu = PopupMenu(requireActivity(), emailTextView, Gravity.START)
        popupMenu.inflate(R.menu.contact_info_email)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_copy -> copyToClipBoard(presenter.getEmail())
            }
            true
        }
        popupMenu.show()
    }

    /**
     * The message goes to the presenter first; then the chat opens with the same CLEAR_TOP
     * behaviour as the floating button.
     */
    private fun openChat(message: String) {
        presenter.sendMessage(message)
        val args = ChatActivity.createIntentForPeer(requireActivity(), userId, "user")
        args.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(requireActivity(), args, null)
    }

    private fun showUsernameSheet() {
        // The tag lets the child fragment manager find this sheet later.
        UsernameBottomSheet.factory.newInstance().show(childFragmentManager, "UsernameBottomSheet")
    }

    private fun openGallery(photoId: Long) {
        val galleryIntent = GalleryActivity.createIntent(requireActivity(), GalleryParameter.createForAlbum(photoId))
        startActivity(requireActivity(), galleryIntent, null)
    }

    /**
     * Does nothing when the presenter has no username. Otherwise it logs event 32 when the viewed
     * id equals presenter.userId and 31 when it does not, then copies a link built from the
     * username.
     */
    fun openProfileLink() {
        presenter.getUsername()?.apply {
            analyticsWrapper.get().trackEvent(if (presenter.userId == userId) 32 else 31, 1002)
            copyToClipBoard(briefUriMatcher.buildUsernameLink(this))
        }
    }

    fun copyUsername() {
        copyToClipBoard("@${presenter.getUsername()}")
    }

    private fun shareMyInfo() {
        // Nothing happens when there is no current user. The task holds the activity through a
        // WeakReference and receives the signed-in user's name and phone.
        presenter.getCurrentUser()?.apply {
            vCardParser.let {
                VCardChatSendTask(WeakReference(requireActivity()), it, userId)
                        .execute(firstName, lastName, phone)
            }
        }
    }

    private fun shareContact() {
        // Follows the same pattern as shareMyInfo, but uses the viewed user returned by
        // presenter.getUser().
        presenter.getUser()?.apply {
            vCardParser.let {
                VCardShareTask(WeakReference(requireActivity()), it)
                        .execute(firstName, lastName, phone)
            }
        }
    }

    private fun addToContacts() {
        // Logs the event, shows a short snackbar anchored to the add row, and then calls the
        // presenter.
        analyticsWrapper.get().trackEvent(90, 1001, mapOf("from" to "user_profile"))
        Snackbar.make(layoutAddToContacts, R.string.contact_added, Snackbar.LENGTH_SHORT).show()
        presenter.startCall()
    }

    /**
     * If the user is already blocked, it logs and calls the presenter directly with no dialog. If
     * not, it logs and asks for confirmation, and the presenter call runs only from the positive
     * button.
     */
    private fun toggleBlock() {
        if (isBlocked) {
            analyticsWrapper.get().trackEvent(89, 1001, mapOf("from" to "user_profile"))
            presenter.toggleFavorite(userId)
        } else {
            analyticsWrapper.get().trackEvent(87, 1001, mapOf("from" to "user_profile"))
            AlertDialog.Builder(requireActivity()).apply {
                setTitle(getString(R.string.block_name, firstName))
                setMessage(R.string.block_warning)
                setPositiveButton(R.string.block) { dialogInterface, i ->
                    analyticsWrapper.get().trackEvent(88, 1001)
                    presenter.removeTag(userId)
                    dialogInterface.dismiss()
                }
                setNegativeButton(R.string.cancel, DismissListener)
            }.show()
        }
    }

    private fun startCall() {
        // Builds the same "user" peer id as onClick and logs the type read back from that id.
        val peerId = Peer.generateUniqueId("user", userId)
        analyticsWrapper.get().trackEvent(51, 1001, mapOf("type" to Peer.getTypeFromUniqueId(peerId)))
        ChatCallBottomSheet.newInstance(peerId).show(childFragmentManager, "ChatCallBottomSheet")
    }

    /**
     * Inflates the layout, binds it, installs the toolbar and starts the switch subscription; all
     * of this is undone in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_contact_info, viewGroup, false)
        unbinder = ButterKnife.bind(this, view)
        // The fragment's toolbar becomes the activity's action bar, which hosts the menu. The
        // home-as-up arrow is turned off, but a navigation click still goes back.
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Taps within 300 ms collapse into one. For example, three quick taps send a single update
        // carrying the switch's final state. The callback runs on the computation scheduler, and
        // errors are logged through Timber.
        disposables += notificationsStatus.clicks()
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe({
                    // The switch is read after the debounce, so the mode follows its final checked
                    // state.
                    val mode = if (notificationsStatus.isChecked) NotifyMode.NOTIFY_ALL else NotifyMode.NOTIFY_NONE
                    presenter.updateNotifyMode(userId, mode)
                }, Timber::e)
        return view
    }

    override fun onDestroyView() {
        // Clearing the subscriptions here stops switch updates for a view that no longer exists.
        super.onDestroyView()
        disposables.clear()
        unbinder.unbind()
    }

    /**
     * Each destructive branch logs an event, shows a dialog, and logs a second event only when the
     * positive button is pressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_block_contact -> toggleBlock()
            R.id.action_delete_chat -> {
                analyticsWrapper.get().trackEvent(83, 1001, mapOf("from" to "user_profile"))
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(getString(R.string.user_chat_delete_warning, firstName))
                    setPositiveButton(R.string.delete) { dialogInterface, i ->
                        analyticsWrapper.get().trackEvent(84, 1001)
                        // The presenter is called first; then the app navigates up to
                        // MainActivity, leaving this profile, and finally the dialog is dismissed.
                        presenter.setUserTagId(userId)
                        NavUtils.navigateUpTo(requireActivity(), Intent(this@ContactInfoFragment.context, MainActivity::class.java))
                        dialogInterface.dismiss()
                    }
                    setNegativeButton(R.string.cancel, DismissChatListener)
                }.show()
            }
            R.id.action_delete_contact -> {
                analyticsWrapper.get().trackEvent(85, 1001, mapOf("from" to "user_profile"))
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(getString(R.string.delete_contact_warning, firstName))
                    setPositiveButton(R.string.delete) { dialogInterface, i ->
                        analyticsWrapper.get().trackEvent(86, 1001)
                        presenter.removeUser(userId)
                        dialogInterface.dismiss()
                    }
                    setNegativeButton(R.string.cancel, DismissContactListener)
                }.show()
            }
            // Opens the rename screen for this "user" id without a confirmation.
            R.id.action_rename_contact -> startActivity(requireActivity(), EditNameActivity.launcher.createIntent(requireActivity(), "user", userId), null)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both delete entries are always tinted red here. The block entry is tinted in
     * onPrepareOptionsMenu because its title changes.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_contact_info, menu)
        val deleteChat = menu.findItem(R.id.action_delete_chat)
        val deleteContact = menu.findItem(R.id.action_delete_contact)
        deleteChat.setTextColor(requireActivity(), R.color.negative_action)
        deleteContact.setTextColor(requireActivity(), R.color.negative_action)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val renameContact = menu.findItem(R.id.action_rename_contact)
        val blockContact = menu.findItem(R.id.action_block_contact)
        val deleteContact = menu.findItem(R.id.action_delete_contact)
        // Rename requires a contact with a non-blank phone who is not deleted. Delete-contact
        // requires only a contact.
        renameContact.isVisible = isContact && hasPhone && !isDeleted
        deleteContact.isVisible = isContact
        blockContact.isVisible = isBlockable
        // The title follows the stored block state, so the same item serves as both block and
        // unblock.
        blockContact.setTitle(if (isBlocked) R.string.unblock_user else R.string.block_user)
        blockContact.setTextColor(requireActivity(), R.color.negative_action)
    }

    /**
     * Order matters here. userId must be read before loading, and injection must run before the
     * presenter is used. retainInstance keeps this instance and its fields across configuration
     * changes, so onCreate, and with it loadUserInfo, does not run again then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        userId = arguments?.getLong(KEY_USER_ID) ?: 0
        activityComponent.fragmentComponent().inject(this)
        presenter.loadUserInfo(userId)
        super.onCreate(savedInstanceState)
        retainInstance = true
        isSelf = userId == presenter.userId
    }

    /**
     * A stateless singleton that only dismisses its dialog; the other two listeners below do the
     * same for the chat and contact dialogs.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private object DismissContactListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private object DismissChatListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    // Team hubs come before the others
    private class TeamFirstComparator : Comparator<Tag> {
        /**
         * The reversed argument order puts true before false. A team tag a against a non-team tag
         * b gives compareValues(false, true) = -1, so a sorts first.
         */
        override fun compare(a: Tag, b: Tag): Int {
            return compareValues(b.isTeam, a.isTeam)
        }
    }

    private class TeamThenNameComparator(private val comparator: Comparator<Tag>) : Comparator<Tag> {
        override fun compare(a: Tag, b: Tag): Int {
            // Name order is used only when the wrapped comparator reports a tie.
            val result = comparator.compare(a, b)
            return if (result == 0) {
                compareValues(a.name, b.name)
            } else result
        }
    }

    /**
     * newInstance stores the id in the arguments, which the system restores when it recreates the
     * fragment, and onCreate reads it back.
     */
    companion object FACTORY {

        /**
         * This is the bundle key shared by newInstance and onCreate.
         */
        private const val KEY_USER_ID = "KEY_USER_ID"

        fun newInstance(userId: Long): ContactInfoFragment {
            return ContactInfoFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_USER_ID, userId)
                }
            }
        }
    }

}
