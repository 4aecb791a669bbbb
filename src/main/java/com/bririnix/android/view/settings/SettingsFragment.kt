/*
 * Shows a settings and profile screen as a retained fragment that binds its views with
 * ButterKnife, forwards row taps and switch toggles to the injected SettingsPresenter, and gets
 * state back through the SettingsScreenView setters such as showBlockedUser and showNotifyMode.
 * onCreate must inject before presenter.observeModel(), and the bound views exist only between
 * onCreateView and onDestroyView. The user stored by showBlockedUser decides what several click
 * handlers do. New photos come from the camera or the document picker and return in
 * onActivityResult, which hands the resulting Uri to the presenter.
 */
package com.bririnix.android.view.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.App
import com.bririnix.android.AppConstants
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.VersionChecker
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.User
import com.bririnix.android.events.EventBus
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.formatAsPhone
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.other.rx.setTextColor
import com.bririnix.android.presenter.SettingsPresenter
import com.bririnix.android.view.AvatarBottomSheet
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.bririnix.android.view.debug.DebugActivity
import com.bririnix.android.view.editselfname.EditSelfNameActivity
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.settings.privacy.PrivacyActivity
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Acts as its own SettingsScreenView: the presenter writes state back through the override setters
 * below, while taps flow the other way through onClick.
 */
class SettingsFragment : AbstractBaseFragment2<SettingsScreenView>(), SettingsScreenView, ChatActivity.Callbacks {

    @Inject
    public override lateinit var presenter: SettingsPresenter

    /**
     * Wrapped in dagger.Lazy, so the AnalyticsWrapper is only obtained on the first get() call,
     * which happens when the feedback row is tapped.
     */
    @Inject
    lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    @Inject
    lateinit var navigator: EventBus

    @Inject
    lateinit var profileNavigator: ImageLoader

    @Inject
    lateinit var inviteLinkSharer: BriefShareHelper

    @Inject
    lateinit var urlOnClickNavigator: UriActionHandler

    /**
     * ButterKnife bindings, set by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind() in onDestroyView; they must not be touched outside that window.
     */
    @BindView(R.id.header_layout)
    lateinit var headerLayout: ViewGroup
    @BindView(R.id.scroll_view)
    lateinit var scrollView: ScrollView
    @BindView(R.id.soundsLayout)
    lateinit var soundsLayout: View
    @BindView(R.id.soundsDivider)
    lateinit var soundsDivider: View
    @BindView(R.id.vibrateLayout)
    lateinit var vibrateLayout: View
    @BindView(R.id.vibrateDivider)
    lateinit var vibrateDivider: View
    @BindView(R.id.notificationsSettingsLayout)
    lateinit var notificationsSettingsLayout: View
    @BindView(R.id.notificationsSettingsDivider)
    lateinit var notificationsSettingsDivider: View
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.notify_mode_text)
    lateinit var notifyMode: TextView
    @BindView(R.id.behavior_text)
    lateinit var behaviorText: TextView
    @BindView(R.id.sounds_switch)
    lateinit var soundsSwitch: SwitchCompat
    @BindView(R.id.vibrate_switch)
    lateinit var vibrateSwitch: SwitchCompat
    @BindView(R.id.avatar)
    lateinit var avatar: AvatarView
    @BindView(R.id.username)
    lateinit var username: TextView
    @BindView(R.id.tv_peer_info_name)
    lateinit var name: TextView
    @BindView(R.id.phone)
    lateinit var phoneText: TextView
    @BindView(R.id.email)
    lateinit var emailText: TextView
    @BindView(R.id.invite_link)
    lateinit var inviteText: TextView
    @BindView(R.id.invite_link_layout)
    lateinit var inviteLinkLayout: View
    @BindView(R.id.dark_mode_switch)
    lateinit var darkModeSwitch: SwitchCompat
    @BindView(R.id.in_app_browser_switch)
    lateinit var inAppBrowserSwitch: SwitchCompat
    @BindView(R.id.version)
    lateinit var version: TextView
    @BindView(R.id.layout_settings_privacy)
    lateinit var privacyLayout: View
    @BindView(R.id.layout_settings_debug)
    lateinit var debugMenu: View

    /**
     * Last user pushed by showBlockedUser, null until then; the name editor, invite sharing and
     * avatar gallery skip their action while it is null.
     */
    private var user: User? = null
    /**
     * Read once from the arguments in onCreate; when true, onCreateView adds a back arrow and
     * shifts the header and list margins.
     */
    private var isProfile: Boolean = false
    private lateinit var unbinder: Unbinder
    /**
     * Target of the pending camera capture, set in launchCamera and read when RC_TAKE_PHOTO
     * returns; the retained instance keeps it across configuration changes.
     */
    private var photoUri: Uri? = null

    init {
        // Without this, onCreateOptionsMenu is not called and the log-out item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the presenter exists when observeModel() is called below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Missing arguments or a missing key both give false, the plain settings layout.
        isProfile = arguments?.getBoolean(KEY_IS_PROFILE) ?: false
        // Retained across configuration changes, so user, photoUri and the injected presenter
        // survive while the views are rebuilt.
        setRetainInstance(true)
        presenter.observeModel()
    }

    /**
     * Routes taps by view id and ignores ids not listed. The toggle rows flip their switch first
     * and then send the new state, e.g. an unchecked sounds switch becomes checked and
     * setPushEnabled(true) is called.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_settings_feedback -> {
                analyticsWrapper.get().trackEvent(17)
                navigator.openChat("user", 100042L)
            }
            R.id.layout_settings_sounds -> {
                soundsSwitch.isChecked = !soundsSwitch.isChecked
                presenter.setPushEnabled(soundsSwitch.isChecked)
            }
            // Same toggle pattern; the vibrate switch's new state is sent through setEmailEnabled.
            R.id.layout_settings_vibrate -> {
                vibrateSwitch.isChecked = !vibrateSwitch.isChecked
                presenter.setEmailEnabled(vibrateSwitch.isChecked)
            }
            R.id.layout_settings_notifications -> NotifyModeBottomSheet.instance.show(parentFragmentManager, null)
            R.id.layout_settings_muted_chats_behavior -> SettingsMutedChatBehaviorBottomSheet.instance.show(parentFragmentManager, "SettingsMutedChatBehaviorBottomSheet")
            R.id.layout_settings_invite_link -> shareInviteLink()
            R.id.layout_settings_self_phone -> showPhoneEditor()
            R.id.layout_settings_self_email -> {
                val context = requireContext()
                startActivity(EditEmailActivity.newIntent(context))
            }
            R.id.tv_settings_debug -> ContextCompat.startActivity(requireActivity(), DebugActivity.newIntent(requireActivity()), null)
            // The switch flips before the dialog so it shows the pending choice; Cancel flips it
            // back, and only the restart button stores the value through setNotificationsEnabled.
            R.id.layout_settings_dark_mode -> {
                darkModeSwitch.isChecked = !darkModeSwitch.isChecked
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(R.string.dialog_restart_app_message)
                    setNegativeButton(R.string.cancel) { _, _ -> darkModeSwitch.isChecked = !darkModeSwitch.isChecked }
                    setPositiveButton(R.string.dialog_restart_app_button) { _, _ ->
                        presenter.setNotificationsEnabled(darkModeSwitch.isChecked)
                        // If the fragment is already detached, the value has been stored but no
                        // restart happens.
                        val context = this@SettingsFragment.context
                        if (context == null) {
                            return@setPositiveButton
                        }
                        val intent = Intent(context, LaunchActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK drops the current task, so
                        // LaunchActivity starts as the only activity in it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        // The restart stays in this process, so the stored mode is applied here.
                        App.instance.applyDarkMode()
                    }
                    show()
                }
            }
            // Toggle pattern again; the in-app browser switch's new state is sent through
            // setSoundEnabled.
            R.id.layout_settings_in_app_browser -> {
                inAppBrowserSwitch.isChecked = !inAppBrowserSwitch.isChecked
                presenter.setSoundEnabled(inAppBrowserSwitch.isChecked)
            }
            R.id.tv_settings_brief_faq ->
                urlOnClickNavigator.onLinkClick(getString(R.string.url_faq))
            R.id.tv_settings_privacy ->
                urlOnClickNavigator.onLinkClick(getString(R.string.url_privacy_and_security))
            R.id.tv_settings_privacy_security -> openPrivacy()
            // Opens the system app-details screen for this app, addressed by a package URI built
            // from its package name.
            R.id.tv_settings_notifications_settings -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
            }
            // The name editor opens only once a user has been shown.
            R.id.fab_settings -> if (user != null) ContextCompat.startActivity(requireActivity(), EditSelfNameActivity.createIntent(requireActivity()), null)
            // The sheet is built with the presenter's hasNoPhoto() result as it stands at tap
            // time.
            R.id.iv_peer_info_avatar -> AvatarBottomSheet.newInstance(presenter.hasNoPhoto()).show(parentFragmentManager, "AvatarBottomSheet")
        }
    }

    /**
     * Long presses on the e-mail and phone rows open a copy menu anchored to that row's text;
     * other ids are ignored.
     */
    fun onLongClick(v: View) {
        when (v.id) {
            R.id.layout_settings_self_email -> showEmailMenu()
            R.id.layout_settings_self_phone -> showPhoneMenu()
        }
    }

    fun setNotifyMode(notifyMode: NotifyMode) {
        presenter.setNotifyMode(notifyMode)
    }

    /**
     * Inside InfoActivity the back press is handed to the activity.
     */
    fun navigateBack() {
        if (activity is InfoActivity) {
            requireActivity().onBackPressed()
        } else {
            // Outside InfoActivity the fragment is taken down through its fragment manager
            val transaction = parentFragmentManager.beginTransaction()
            transaction.remove(this)
            // commitAllowingStateLoss does not throw when this runs after the state has been
            // saved, but the removal may then be lost on restore.
            transaction.commitAllowingStateLoss()
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Log-out is confirmed first and only Yes calls presenter.resetUserData(); the method returns
     * false for every item, log-out included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_log_out -> {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.log_out)
                builder.setMessage(R.string.log_out_description)
                builder.setPositiveButton(R.string.yes) { _, _ -> presenter.resetUserData() }
                builder.setNegativeButton(R.string.cancel, NoOpClickListener)
                builder.show()
            }
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings, menu)
        val item = menu.findItem(R.id.menu_log_out)
        // Passes the activity and R.color.negative_action to the setTextColor extension for the
        // log-out item.
        item.setTextColor(requireActivity(), R.color.negative_action)
    }

    /**
     * Inflates without attaching, binds the views, installs the toolbar as the support action bar
     * with its title hidden, then adjusts the layout for profile mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        unbinder = ButterKnife.bind(this, view)
        val activity = appCompatActivity
        activity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        if (isProfile) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener { navigateBack() }
            // The casts need the root's params to come from a FrameLayout container, the header to
            // sit in a FrameLayout and the scroll view in a CoordinatorLayout, or a
            // ClassCastException is thrown; each params object is reassigned so the new margin
            // takes effect.
            val contentViewLayoutParams = view.layoutParams as FrameLayout.LayoutParams
            contentViewLayoutParams.bottomMargin = 0
            view.layoutParams = contentViewLayoutParams

            val headerLayoutLayoutParams = headerLayout.layoutParams as FrameLayout.LayoutParams
            headerLayoutLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.settings_header_offset)
            headerLayout.layoutParams = headerLayoutLayoutParams

            val scrollViewLayoutParams = scrollView.layoutParams as CoordinatorLayout.LayoutParams
            scrollViewLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.settings_list_offset)
            scrollView.layoutParams = scrollViewLayoutParams
        }
        version.text = String.format(getString(R.string.settings_version), "100.7")

        // The activity's main FAB is hidden while settings are shown; findViewById returns null
        // when the activity layout has none.
        val fab = requireActivity().findViewById<View>(R.id.fab_main)
        if (fab != null) {
            CommonUtils.setVisible(fab, false)
        }
        // When isAtLeastOreo() is true, the sound and vibrate rows and their dividers are hidden
        // and the row leading to the system notification settings is shown; otherwise it is the
        // other way round.
        CommonUtils.setVisible(soundsLayout, !VersionChecker.isAtLeastOreo())
        CommonUtils.setVisible(soundsDivider, !VersionChecker.isAtLeastOreo())
        CommonUtils.setVisible(vibrateLayout, !VersionChecker.isAtLeastOreo())
        CommonUtils.setVisible(vibrateDivider, !VersionChecker.isAtLeastOreo())
        CommonUtils.setVisible(notificationsSettingsLayout, VersionChecker.isAtLeastOreo())
        CommonUtils.setVisible(notificationsSettingsDivider, VersionChecker.isAtLeastOreo())
        // The debug row shows only when AppConstants.enabledByDefault is false.
        CommonUtils.setVisible(debugMenu, !AppConstants.enabledByDefault)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops ButterKnife's references to the destroyed views; the retained instance would
        // otherwise hold them until the next onCreateView.
        unbinder.unbind()
    }

    /**
     * The value from setSoundEnabled lands on the dark-mode switch, whose changes are stored
     * through setNotificationsEnabled.
     */
    override fun setSoundEnabled(enabled: Boolean) {
        darkModeSwitch.isChecked = enabled
    }

    override fun showNotifyMode(notifyMode: NotifyMode) {
        // NOTIFY_UNKNOWN shares the "all activities" label with NOTIFY_ALL; the when has no else,
        // so a new NotifyMode value will not compile until it is mapped here.
        val resId = when (notifyMode) {
            NotifyMode.NOTIFY_UNKNOWN,
            NotifyMode.NOTIFY_ALL -> R.string.all_activities
            NotifyMode.NOTIFY_MENTION -> R.string.only_mentions
            NotifyMode.NOTIFY_NONE -> R.string.nothing
        }
        this.notifyMode.setText(resId)
    }

    override fun setMuted(muted: Boolean) {
        // true shows the "stay" text and false shows the "jump" text.
        behaviorText.text = if (muted) getString(R.string.settings_muted_chats_behavior_stay) else getString(R.string.settings_muted_chats_behavior_jump)
    }

    /**
     * Sets the sounds switch, whose taps are sent through setPushEnabled.
     */
    override fun setVibrateEnabled(enabled: Boolean) {
        soundsSwitch.isChecked = enabled
    }

    /**
     * Sets the in-app browser switch, whose taps are sent through setSoundEnabled.
     */
    override fun setInAppBrowserEnabled(enabled: Boolean) {
        inAppBrowserSwitch.isChecked = enabled
    }

    /**
     * Sets the vibrate switch, whose taps are sent through setEmailEnabled.
     */
    override fun setReadReceiptsEnabled(value: Boolean) {
        vibrateSwitch.isChecked = value
    }

    /**
     * Stores the user for the click handlers and fills the profile header. A blank phone or e-mail
     * shows an "add" prompt in its place, and the invite-link row appears only for a non-blank
     * username, e.g. a null username hides both the @ line and the invite row.
     */
    override fun showBlockedUser(user: User) {
        this.user = user
        username.visibility = if (user.username.isNullOrEmpty()) View.GONE else View.VISIBLE
        username.text = "@" + user.username
        phoneText.text = if (user.phone.isNullOrBlank()) getString(R.string.settings_profile_add_phone) else user.phone.formatAsPhone(context)
        emailText.text = if (user.email.isNullOrBlank()) getString(R.string.settings_profile_add_email) else user.email
        val username = user.username
        if (!username.isNullOrBlank()) {
            inviteLinkLayout.visibility = View.VISIBLE
            inviteText.text = inviteLinkSharer.buildLink(username)
        } else {
            inviteLinkLayout.visibility = View.GONE
        }

        avatar.bindUser(user)
        name.text = user.fullName
    }

    private fun shareInviteLink() {
        // Does nothing until a user with a username has been shown.
        user?.username?.let { inviteLinkSharer.shareBriefLink(requireActivity(), it) }
    }

    /**
     * Copies the stored e-mail, or an empty string when no user has been shown; every item click
     * returns true, so the click is consumed.
     */
    private fun showEmailMenu() {
        PopupMenu(requireActivity(), emailText, Gravity.START)
                .apply {
                    inflate(R.menu.contact_info_email)
                    setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            if (item.itemId == R.id.action_copy) {
                                val text = user?.email ?: ""
                                this@SettingsFragment.copyToClipBoard(text)
                            }
                            return true
                        }
                    })
                    show()
                }
    }

    /**
     * Reuses the e-mail menu resource; copy puts the phone in its formatted form, or an empty
     * string when there is no user or phone.
     */
    private fun showPhoneMenu() {
        PopupMenu(requireActivity(), phoneText, Gravity.START)
                .apply {
                    inflate(R.menu.contact_info_email)
                    setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            if (item.itemId == R.id.action_copy) {
                                val text = user?.phone?.formatAsPhone(this@SettingsFragment.context) ?: ""
                                this@SettingsFragment.copyToClipBoard(text)
                            }
                            return true
                        }
                    })
                    show()
                }
    }

    /**
     * A null user also takes the first branch, since null counts as blank, so the editor opens
     * directly before any user has been shown.
     */
    private fun showPhoneEditor() {
        // Editing or removing is offered only when both a phone and an e-mail are set
        if (user?.phone.isNullOrBlank() || user?.email.isNullOrBlank()) {
            val context = requireContext()
            startActivity(EditPhoneActivity.newIntent(context))
        } else {
            // Both sheet buttons receive this dialog so they can dismiss it after acting.
            val dialog = BottomSheetDialog(requireContext())
            val sheet = LayoutInflater.from(requireContext()).inflate(R.layout.sheet_phone_edit, null, false)
            sheet.findViewById<View>(R.id.button_phone_edit_sheet_edit).setOnClickListener(PhoneEditClickListener(dialog, this))
            sheet.findViewById<View>(R.id.button_phone_edit_sheet_delete).setOnClickListener(PhoneRevokeClickListener(dialog, this))
            dialog.setContentView(sheet)
            dialog.show()
        }
    }

    /**
     * Public entry points that only forward to the presenter: a cancelled photo passes false to
     * setFreezeMuted and a selected one passes true.
     */
    fun onPhotoCancelled() {
        presenter.setFreezeMuted(false)
    }

    fun onPhotoSelected() {
        presenter.setFreezeMuted(true)
    }

    fun reloadUser() {
        presenter.clearPhoto()
    }

    fun showAvatarGallery() {
        openAvatarGallery()
    }

    fun launchCamera() {
        // Keeps the Uri returned for the capture, because the camera result itself is matched only
        // by RC_TAKE_PHOTO and onActivityResult reads the photo from here.
        photoUri = CameraIntentHelper.captureImage(this, RC_TAKE_PHOTO)
    }

    fun openImagePicker() {
        requireActivity().requestStoragePermission {
            val intent = UriResolver.createOpenDocumentIntent("image/*", false)
            startActivityForResult(intent, RC_PICK_IMAGE)
        }
    }

    /**
     * Results that are not RESULT_OK, such as a cancelled camera or picker, are ignored; the
     * request code tells which source returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_TAKE_PHOTO -> {
                    // scanMediaFile runs even when photoUri is null, but only a non-null Uri
                    // reaches the presenter.
                    CameraIntentHelper.scanMediaFile(requireActivity(), photoUri)
                    photoUri?.let {
                        presenter.setPhotoFromUri(requireActivity(), it)
                    }
                }
                RC_PICK_IMAGE -> {
                    if (intent == null) return
                    // Asks UriResolver.persistUriPermission for a usable Uri from the intent's
                    // data and flags; a null result shows a could-not-load toast instead of
                    // updating the photo.
                    val uri = UriResolver.persistUriPermission(requireActivity(), intent.data, intent.flags)

                    if (uri != null) {
                        presenter.setPhotoFromUri(requireActivity(), uri)
                    } else {
                        Toast.makeText(context, R.string.could_not_load_file_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun openAvatarGallery() {
        // Returns quietly when there is no user or no photo; otherwise opens the gallery on the
        // album for the photo's id.
        val photo = user?.photo ?: return
        val id = photo.id
        val galleryParameter = GalleryParameter.createForAlbum(id)
        val intent = GalleryActivity.createIntent(requireActivity(), galleryParameter)
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    private fun openPrivacy() {
        val intent = PrivacyActivity.newIntent(requireActivity())
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    /**
     * KEY_IS_PROFILE is the only argument; newInstance() defaults it to false, which is also what
     * onCreate assumes when the arguments are missing.
     */
    companion object factory {
        private val KEY_IS_PROFILE = "KEY_IS_PROFILE"
        fun newInstance(isProfile: Boolean = false): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putBoolean(KEY_IS_PROFILE, isProfile)
            fragment.arguments = args
            return fragment
        }

        /**
         * The two request codes differ, which is what lets onActivityResult tell camera results
         * from picker results.
         */
        private val RC_TAKE_PHOTO = 100
        private val RC_PICK_IMAGE = 452
    }
}
