/*
 * Runs the screen that builds a new group chat: the user types a name, optionally picks an avatar
 * from the camera or gallery, chooses hubs in a separate activity and long-presses contacts in a
 * searchable list to select them. On creation the fragment injects its dependencies, seeds
 * selectedTagIds from the arguments and asks the presenter to load. The presenter then pushes
 * CreateGroupViewModel snapshots into showGroup, which redraws the list and the hub label from
 * selectedTagIds. The FAB hands the name and photoPath to the presenter, and the overridden view
 * callbacks (showMessage, the team-hub dialog and onGroupCreated) are where the outcome arrives.
 * photoPath and isLoading survive recreation through the saved-state bundle, and every Rx
 * subscription goes into disposables, which are cleared in onDestroyView.
 */
package com.bririnix.android.view.create_group

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.presenter.CreateGroupPresenter
import com.bririnix.android.presenter.CreateGroupViewModel
import com.bririnix.android.view.AvatarBottomSheet
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.add_tag.ByteLimitFilter
import com.bririnix.android.view.base.BaseSearchableUserListFragment
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.members.Member
import com.bririnix.android.view.members.MembersAdapter
import com.bririnix.android.view.members.MembersListViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class CreateGroupFragment : BaseSearchableUserListFragment<CreateGroupActivityView>(), CreateGroupActivityView {

    @Inject override lateinit var presenter: CreateGroupPresenter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var textStyler: SpanApplier
    @Inject lateinit var inviteLinkSharer: BriefShareHelper

    @BindView(R.id.fab_create_group)
    lateinit var fab: FloatingActionButton

    @BindView(R.id.et_create_group_name)
    lateinit var chatNameEditText: EditText

    @BindView(R.id.et_fragment_search_query)
    lateinit var searchEditText: EditText

    @BindView(R.id.rv_fragment_created_group_contact_list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.layout_create_group_invite)
    lateinit var inviteView: View

    @BindView(R.id.avatar_create_group)
    lateinit var avatar: AvatarView

    @BindView(R.id.iv_create_group_avatar_placeholder)
    lateinit var avatarPlaceholder: View

    @BindView(R.id.toolbar_fragment_search_contacts)
    lateinit var toolbar: Toolbar

    @BindView(R.id.layout_create_group_info)
    lateinit var infoLayout: View

    @BindView(R.id.tv_create_group_hubs)
    lateinit var tagsTv: TextView

    /**
     * Applied to both buttons of the team-hub confirmation dialog; it stays 0 unless something
     * outside this class assigns it.
     */
    @JvmField
    var textColorPrimary: Int = 0

    private lateinit var unbinder: Unbinder
    private lateinit var adapter: MembersAdapter

    /**
     * Uri of the chosen avatar image; null means no image, so the avatar shows initials built from
     * the group name instead.
     */
    private var photoPath: Uri? = null
    private var isLoading: Boolean = false

    private val disposables = CompositeDisposable()
    /**
     * A LinkedHashSet drops duplicate ids and keeps insertion order, and that order is what the
     * presenter and AddToHubsActivity receive.
     */
    private val selectedTagIds = LinkedHashSet<Long>()

    init {
        // Set in init so the flag is already on before the fragment is attached.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and helpers exist before any
        // later step of creation uses them.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A missing argument or an id of 0 leaves the selection empty; for example, newInstance(0)
        // starts with no hub chosen.
        val tagId = arguments?.getLong(KEY_TAG_ID, 0) ?: 0L
        if (tagId > 0) {
            selectedTagIds.add(tagId)
        }
        val selfUserId = presenter.userId
        // The long-press handler runs after this assignment, so it can safely refer to adapter; a
        // missing member or user id makes the press do nothing.
        adapter = MembersAdapter(textStyler, selfUserId).apply {
            onMemberLongClick = { position ->
                val memberViewModel: Member? = getMember(position)
                memberViewModel?.user?.itemId?.let { userId ->
                    presenter.toggleUserSelection(userId)
                    // Presenter and adapter are toggled together so the stored selection and the
                    // visible check state stay in step.
                    adapter.toggleItem(position)
                }
            }
        }
        presenter.loadViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The avatar Uri is saved only if one was picked; otherwise the key is absent and restores
        // as null.
        photoPath?.let { outState.putParcelable(KEY_PHOTO_PATH, it) }
        outState.putBoolean(KEY_IS_LOADING, isLoading)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The avatar is restored here rather than in onCreate because the views bound in
        // onCreateView must exist before the thumbnail is loaded.
        photoPath = savedInstanceState?.getParcelable(KEY_PHOTO_PATH)
        photoPath?.let { uri ->
            imageLoader.loadUriThumbnail(uri, avatar)
            onPlaceholder()
        }
        isLoading = savedInstanceState?.getBoolean(KEY_IS_LOADING) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_create_group, container, false)
        unbinder = ButterKnife.bind(this, rootView)

        fab.scaleType = ImageView.ScaleType.CENTER
        fab.isEnabled = false
        setupChatNameInput()

        setupSearch()
        setupToolbar()
        initRecyclerView()

        emptyContactListView?.setDescriptionText(R.string.create_group_empty_view_description)
        emptyContactListView?.setIconVisible(false)
        emptyContactListView?.setTitleVisible(false)
        // The saved flag wins when present; otherwise the value already held, possibly restored in
        // onActivityCreated, is kept.
        isLoading = savedInstanceState?.getBoolean(KEY_IS_LOADING) ?: isLoading
        if (isLoading) {
            // Despite its name, hideProgress2 puts the FAB into its disabled, animated progress
            // state, so a restored screen that is still loading shows that state again.
            hideProgress2()
        }
        if (savedInstanceState == null) {
            // The initial hub ids go to the presenter only on first creation; after recreation the
            // presenter's own state is used.
            presenter.hasTagIds(selectedTagIds.toTypedArray())
        }
        return rootView
    }

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        // Loading clears the list with an empty model and hides the invite row until showGroup
        // runs again.
        adapter.setViewModel(MembersListViewModel())
        CommonUtils.setVisible(inviteView, false)
    }

    @OnClick(R.id.tv_create_group_invite, R.id.iv_create_group_avatar, R.id.fab_create_group, R.id.layout_create_group_hubs)
    fun onClick(v: View) {
        when (v.id) {
            R.id.fab_create_group -> {
                hideKeyboard(this)
                // photoPath may be null here, meaning the group has no custom avatar.
                presenter.confirmCreateGroup(chatNameEditText.text.toString(), photoPath)
            }
            R.id.iv_create_group_avatar -> {
                // The first argument is true only when no avatar has been chosen yet.
                AvatarBottomSheet.newInstance(photoPath == null, false)
                    .show(requireFragmentManager(), "AvatarBottomSheet")
            }
            R.id.layout_create_group_hubs -> {
                openAddToHubs()
            }
            R.id.tv_create_group_invite -> {
                inviteLinkSharer.shareBriefLink(requireActivity(), presenter.selfUsername)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than OK, including a cancelled pick, is ignored and leaves the current
        // state untouched.
        if (resultCode != AppCompatActivity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAPTURE_IMAGE -> {
                // The captured file already sits at photoPath, set in requestCameraPhoto; it is
                // scanned into the media store and then shown.
                CameraIntentHelper.scanMediaFile(requireActivity(), photoPath)
                photoPath?.let { imageLoader.loadUriThumbnail(it, avatar) }
                onPlaceholder()
            }
            REQUEST_SET_AVATAR -> {
                val uri = data ?: return
                // If the read permission cannot be persisted, photoPath keeps its earlier value,
                // so the thumbnail below redraws the previous avatar, if there is one.
                val persistedUri = UriResolver.persistUriPermission(requireActivity(), uri.data, uri.flags)
                if (persistedUri != null) {
                    photoPath = persistedUri
                } else {
                    Toast.makeText(requireContext(), R.string.could_not_load_file_error, Toast.LENGTH_SHORT).show()
                }
                photoPath?.let { imageLoader.loadUriThumbnail(it, avatar) }
                onPlaceholder()
            }
            REQUEST_ADD_TO_TEAM_HUB -> {
                // A missing extra becomes an empty array, so the whole selection is replaced, and
                // may be cleared, instead of merged.
                val tagIds: LongArray = data?.getLongArrayExtra("KEY_TAG_IDS") ?: longArrayOf()
                selectedTagIds.clear()
                selectedTagIds.addAll(tagIds.toList())
                presenter.hasTagIds(selectedTagIds.toTypedArray())
            }
        }
    }

    fun providePresenter(): BaseMediaPresenter<CreateGroupActivityView> {
        return presenter
    }

    override fun showProgress2() {
        // no-op
    }

    /**
     * Disabling the FAB while the progress animation plays stops repeated taps from sending a
     * second create request.
     */
    override fun hideProgress2() {
        fab.isEnabled = false
        val animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.avd_check_progress)
        fab.setImageDrawable(animatedVectorDrawableCompat)
        animatedVectorDrawableCompat?.start()
    }

    override fun showGroup(data: CreateGroupViewModel) {
        adapter.setViewModel(data.toState())

        // With no ids chosen, the label shows the empty-hubs prompt and no leading icon.
        if (selectedTagIds.isEmpty()) {
            tagsTv.text = getString(R.string.add_to_empty_hubs_list)
            tagsTv.setDrawable(start = null)
        } else {
            // Ids that are absent from hubMap are dropped silently rather than shown.
            val selectedTags: List<Tag> = selectedTagIds.mapNotNull { id ->
                data.hubMap[id]
            }
            // Team hubs come first, then names in order; for example, Zeta (team), Alpha and Beta
            // (team) render as "Beta, Zeta, Alpha".
            val tags = selectedTags.sortedWith(
                compareByDescending<Tag> { it.isTeam }.thenBy { it.name }
            )
            val hasTeam = tags.any { it.isTeam }
            tagsTv.text = tags.joinToString { tag -> tag.name }
            // The team icon appears if at least one selected hub is a team hub.
            tagsTv.setDrawable(start = if (hasTeam) R.drawable.ic_team else null)
        }
        setEmptyContactListVisible(adapter.isEmpty())
        // The invite row shows only while the search box is blank, so it is hidden while search
        // results are displayed.
        val showResults = adapter.searchQuery.isNotBlank()
        CommonUtils.setVisible(inviteView, !showResults)
    }

    override fun showMessage(message: String?) {
        super.showMessage(message)

        // Re-enabling the FAB and playing the error animation lets the user retry after a failure;
        // the snackbar appears only for a non-null message.
        fab.isEnabled = true
        val animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.avd_check_error)
        fab.setImageDrawable(animatedVectorDrawableCompat)
        animatedVectorDrawableCompat?.start()

        if (message != null) {
            Snackbar.make(recyclerView, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onGroupCreated(groupId: Long) {
        val intent = ChatActivity.createIntentForPeer(requireActivity(), groupId, "group")
        ContextCompat.startActivity(requireActivity(), intent, null)
        // Finishing the activity means Back from the new chat does not return to this form.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared and the adapter is detached before ButterKnife unbinds, so no
        // callback reaches a released view.
        disposables.clear()
        recyclerView.adapter = null
        super.onDestroyView()
        unbinder.unbind()
    }
    
    /**
     * Asks the user to confirm adding the group to a team hub; the positive button calls
     * createGroup directly, not confirmCreateGroup again.
     */
    override fun showMessage(teamHubName: String, tagCount: Int) {
        val builder = AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.add_to_team_hub_dialog_title)
            setMessage(
                resources.getQuantityString(
                    R.plurals.add_to_team_hub_dialog_message, tagCount,
                    getString(R.string.add_to_team_hub_dialog_message_create_group),
                    tagCount, teamHubName
                )
            )
            setPositiveButton(R.string.add_to_team_hub_positive_button) { dialog, _ ->
                dialog.dismiss()
                presenter.createGroup(chatNameEditText.text.toString(), photoPath)
            }
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }

        val alertDialog: AlertDialog = builder.show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColorPrimary)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColorPrimary)
    }
    
    private fun initRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        this.setupRecyclerView(recyclerView)
        // Only scrolls with a vertical move (dy != 0) hide the keyboard; errors are logged instead
        // of crashing the stream.
        recyclerView.scrollEvents()
            .filter { scrollEvent -> scrollEvent.dy != 0 }
            .subscribe({
                hideKeyboard(this)
            }, Timber::e)
            .also { disposables += it }
    }
    
    private fun setupSearch() {
        // An empty query shows the info block and resets the presenter, while a non-empty one
        // republishes the view model; the query is submitted in both cases.
        disposables += searchEditText.setupSearchEditText { query ->
            CommonUtils.setVisible(infoLayout, query.isEmpty())
            val noInitialQuery = !query.isEmpty()
            if (noInitialQuery) {
                presenter.publishViewModel()
            } else {
                presenter.reset()
            }
            adapter.searchQuery = query
            presenter.submitQuery(query)
        }
    }
    
    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
    
    fun openGallery() {
        // Each picker starts only after storage permission is granted; otherwise nothing is
        // launched.
        requireActivity().requestStoragePermission {
            startActivityForResult(UriResolver.createOpenDocumentIntent("image/*", false), REQUEST_SET_AVATAR)
        }
    }
    
    fun requestCameraPhoto() {
        requireActivity().requestStoragePermission {
            // photoPath is set to the capture target before the camera returns, which is why the
            // REQUEST_CAPTURE_IMAGE branch can read it.
            photoPath = CameraIntentHelper.captureImage(this, REQUEST_CAPTURE_IMAGE)
        }
    }
    
    private fun openAddToHubs() {
        startActivityForResult(
            AddToHubsActivity.createIntent(requireActivity(), selectedIds = selectedTagIds.toList()),
            REQUEST_ADD_TO_TEAM_HUB
        )
    }
    
    private fun onPlaceholder() {
        CommonUtils.setVisible(avatarPlaceholder, false)
    }
    
    fun resetAvatar() {
        // Clearing photoPath brings back the name-based initials through the same logic the name
        // field uses.
        photoPath = null
        updateAvatar(chatNameEditText.text)
    }
    
    fun resetPlaceholder() {
    }
    
    private fun setupChatNameInput() {
        // The filter caps the name at 255 bytes of encoded text, not 255 characters.
        chatNameEditText.filters = arrayOf(ByteLimitFilter(MAX_GROUP_CHAT_NAME_LENGTH_BYTES))
        // On each edit the initials follow the name only while no photo is set, and a name of only
        // spaces keeps the FAB disabled.
        chatNameEditText.textChanges().subscribe({
            if (photoPath == null) {
                updateAvatar(it)
            }
            fab.isEnabled = it.isNotBlank()
        }, Timber::e).also { disposables += it }
    }
    
    private fun updateAvatar(name: CharSequence) {
        // For a blank name the placeholder is shown and the initials are cleared; "  Team" passes
        // the trimmed "Team" to firstSymbol.
        CommonUtils.setVisible(avatarPlaceholder, name.isBlank())
        if (name.isBlank()) {
            avatar.bindInitials("")
        } else {
            avatar.bindInitials(CommonUtils.firstSymbol(name.toString().trim()))
        }
    }

    companion object {

        private const val KEY_TAG_ID = "KEY_TAG_ID"
        private const val KEY_PHOTO_PATH = "KEY_PHOTO_PATH"
        private const val KEY_IS_LOADING = "KEY_IS_LOADING"

        /**
         * Request codes tell onActivityResult which of the three launched activities is returning.
         */
        private const val REQUEST_CAPTURE_IMAGE = 100
        private const val REQUEST_SET_AVATAR = 200
        private const val REQUEST_ADD_TO_TEAM_HUB = 201

        private const val MAX_GROUP_CHAT_NAME_LENGTH_BYTES = 255

        /**
         * The tag id is carried in arguments so it survives recreation and is read back in
         * onCreate.
         */
        fun newInstance(tagId: Long): CreateGroupFragment {
            return CreateGroupFragment().apply {
                arguments = Bundle().also { b ->
                    b.putLong(KEY_TAG_ID, tagId)
                }
            }
        }
    }

}
