/*
 * Drives one open chat. After injection, onCreateView inflates the layout and hands the views,
 * with this fragment as callbacks, to the renderer delegate and the message-actions delegate. The
 * fragment implements ChatScreen, so the presenter's updates become renderer and view calls. The
 * chat id is read in onCreate. onCreateView reads the forwarded events, shared files and shared
 * text once and removes them from the arguments so a recreated view does not repeat them. Results
 * from the camera, the pickers and the file preview come back in onActivityResult, which sends
 * them through the presenter, and onDestroyView saves the draft and detaches both delegates before
 * the view bindings are released.
 */
package com.bririnix.android.view.chat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.chat.model.ChatState
import com.bririnix.android.chat.model.MentionItem
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.User
import com.bririnix.android.other.VCardConverter
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BriefInputPanel
import com.bririnix.android.view.actions.info.UploadState
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.vh.messageitems.ChatItemInfo
import com.bririnix.android.view.custom_tabs.UriActionHandler
import java.util.Date
import javax.inject.Inject

/**
 * The chat screen of ChatActivity. The renderer delegate draws the list and the input, the
 * message actions run the per-message commands, and the presenter holds the chat's state. The
 * arguments carry the CHAT_ID and LAST_EVENT_ID extras of the activity's intent.
 */
class ChatFragment : AbstractBaseFragment2<ChatScreen>(), ChatScreen, ChatRendererDelegate.Callbacks {

    @Inject
    public override lateinit var presenter: ChatPresenter

    @Inject
    lateinit var vCardParser: VCardConverter

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var chatRendererDelegate: ChatRendererDelegate

    @Inject
    lateinit var chatListenerDelegate: ChatMessageActions

    @Inject
    lateinit var customTabs: UriActionHandler

    lateinit var toolbarAvatar: AvatarView
    lateinit var toolbar: Toolbar
    lateinit var recyclerView: RecyclerView
    lateinit var input: BriefInputPanel
    lateinit var inputForm: View
    lateinit var searchPanel: View
    lateinit var foundEventsCount: TextView
    lateinit var searchNext: ImageView
    lateinit var searchPrev: ImageView
    lateinit var root: ViewGroup

    val renderer: ChatRendererDelegate get() = chatRendererDelegate

    /**
     * Copied into the renderer once in onCreateView, before attachView, so changing it later does
     * not reach the renderer.
     */
    @JvmField
    var mentionColor: Int = 0
    @JvmField
    var tutorialOverflowIcon: Drawable? = null
    @JvmField
    var overflowIcon: Drawable? = null

    /**
     * The tutorial step being shown, or -1 when no tutorial is shown.
     */
    var foundIndex = -1
    var tutorialShown = false
    /**
     * Created on first access, which happens in onCreate. LazyThreadSafetyMode.NONE skips locking,
     * so it is correct only when accessed from one thread.
     */
    val backPressedCallback by lazy(LazyThreadSafetyMode.NONE) { TutorialBackPressedCallback(this, false) }

    private lateinit var unbinder: Unbinder
    /**
     * Chat id from the CHAT_ID argument, or empty when that argument is missing. Both delegates,
     * the hub picker and the profile commands use it.
     */
    private var uniquePeerId = ""
    /**
     * Capture output Uri from CameraIntentHelper, kept from openCamera or captureVideo until
     * onActivityResult reads it for REQUEST_PHOTO or REQUEST_VIDEO. While it is null, nothing is
     * sent.
     */
    private var pendingCameraUri: Uri? = null
    /** Text shared in (ACTION_SEND's EXTRA_TEXT, from another app or a link of the shared files), put in the input once. */
    private var sharedText: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: everything below uses the injected presenter and delegates.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        uniquePeerId = arguments?.getString(KEY_CHAT_ID) ?: ""
        // With this fragment as lifecycle owner, the callback gets back presses only while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chat, container, false)
        // Kept so the bindings can be released at the end of onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // The delegate's adapters are made in setActivity, and attachView sets them up, so this
        // order is required. The peer is set before onStart attaches the presenter.
        chatRendererDelegate.setActivity(requireActivity() as AppCompatActivity)
        chatRendererDelegate.mentionColor = mentionColor
        chatRendererDelegate.attachView(view)
        // Renderer events come back to the Callbacks overrides below until onDestroyView clears
        // this.
        chatRendererDelegate.callbacks = this
        chatRendererDelegate.setAutoPaginate(true)
        chatListenerDelegate.attach(requireActivity(), this)
        chatListenerDelegate.setUniquePeerId(uniquePeerId)
        chatRendererDelegate.setPeer(uniquePeerId)
        // A chat picked in ForwardActivity gets the events to forward; they go out with the next send.
        arguments?.getString(KEY_FWD_SENDER)?.let { sender ->
            presenter.initialize(sender, arguments?.getStringArray(KEY_FWD_IDS).orEmpty().toList())
            // These arguments are removed so a recreated view does not forward the same events
            // again.
            arguments?.remove(KEY_FWD_SENDER)
            arguments?.remove(KEY_FWD_IDS)
            chatRendererDelegate.setForwarding(getString(R.string.forward), "")
        }
        // Files shared in from another app (ForwardActivity's copies) are attached once, as picked files are.
        arguments?.getParcelableArrayList<Uri>(KEY_HANDLED_URIS)?.let { uris ->
            arguments?.remove(KEY_HANDLED_URIS)
            // Each Uri is sent on its own through the presenter, without a preview.
            uris.forEach { presenter.sendFileFromUri(requireContext(), it) }
        }
        // Held until the presenter's first setDraftedMessage call, and removed from the arguments
        // so it is used only once.
        sharedText = arguments?.getCharSequence(Intent.EXTRA_TEXT)
        arguments?.remove(Intent.EXTRA_TEXT)
        // Paired with unregisterLayoutListener, the first step of onDestroyView.
        chatRendererDelegate.registerLayoutListener()
        return view
    }

    override fun onDestroyView() {
        // The draft is saved while the views are still bound.
        chatRendererDelegate.unregisterLayoutListener()
        chatRendererDelegate.saveDraftIfNotEditing()
        // Cleared before detach so the renderer cannot call back into a fragment that has no
        // views.
        chatRendererDelegate.callbacks = null
        chatRendererDelegate.detach()
        chatRendererDelegate.clearActivity()
        chatListenerDelegate.detach()
        super.onDestroyView()
        // Unbinding runs last, after every delegate call that may still read the views.
        unbinder.unbind()
    }

    /**
     * The toolbar's search looks through this chat (events/search); the search panel steps through the hits.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        (menu.findItem(R.id.action_search).actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The search panel appears on submit, before the presenter starts searching.
                searchPanel.visibility = View.VISIBLE
                presenter.search(query)
                return true
            }

            // Returning false leaves typing to SearchView's own handling, so nothing is searched
            // until the query is submitted.
            override fun onQueryTextChange(newText: String) = false
        })
    }

    fun onClick(view: View) {
        // Ids other than these three are ignored.
        when (view.id) {
            R.id.iv_chat_search_next -> presenter.searchNext()
            R.id.iv_chat_search_prev -> presenter.searchPrevious()
            R.id.iv_chat_search_calendar -> JumpToDateDialogFragment.newInstance().show(parentFragmentManager, "JumpToDate")
        }
    }

    // ---- Commands forwarded by ChatActivity ----

    /**
     * A "say hi" link sends a greeting into the open chat.
     */
    fun sendSayHi() {
        presenter.sendMessage(SAY_HI_TEXT)
    }

    /**
     * An invite-to-team link opens the hub picker for this chat.
     */
    fun openAddTags() {
        startActivity(AddToHubsActivity.createIntent(requireContext(), chatId = uniquePeerId, fromUrlButton = true))
    }

    fun openPhotoCapture() = openCamera()

    fun openCamera() {
        // The Uri returned for the capture output replaces any earlier pending one, and
        // onActivityResult sends it as an image.
        pendingCameraUri = CameraIntentHelper.captureImage(this, REQUEST_PHOTO)
    }

    fun openImagePicker() = pickImages()

    fun pickImages() {
        // The result arrives as REQUEST_IMAGES and is sent with type image. openFilePicker's
        // result uses REQUEST_FILES and type file.
        startActivityForResult(UriResolver.createOpenDocumentIntent("image/*"), REQUEST_IMAGES)
    }

    fun openFilePicker() {
        startActivityForResult(UriResolver.createOpenDocumentIntent("*/*"), REQUEST_FILES)
    }

    /**
     * Records a video and sends it as a file.
     */
    fun captureVideo() {
        // Replaces pendingCameraUri, and REQUEST_VIDEO later sends it with sendMedia's default
        // type.
        pendingCameraUri = CameraIntentHelper.captureVideo(this, REQUEST_VIDEO)
    }

    /**
     * Zips the app's log files and sends the archive into this chat.
     */
    @Suppress("DEPRECATION")
    fun sendLogs() {
        // The suppression covers the deprecated execute call.
        LogZipTask(requireContext(), presenter).execute()
    }

    fun openAvatarGallery() {
        // Opens this chat's info screen through the message-actions delegate, as both call
        // commands and onPeerBlocked do.
        chatListenerDelegate.openInfo(uniquePeerId)
    }

    fun refreshEvents() {
        presenter.loadPeerData()
    }

    /**
     * Calls are placed from the peer's profile.
     */
    fun requestAudioCall() {
        chatListenerDelegate.openInfo(uniquePeerId)
    }

    fun requestVideoCall() {
        chatListenerDelegate.openInfo(uniquePeerId)
    }

    fun filterByDate(date: Date) {
        presenter.jumpToDate(date)
    }

    /**
     * Creates a task from the message: the task creation sheet opens with the message text.
     */
    fun createTask(eventId: Long) {
        // An unknown id opens nothing.
        val event = presenter.getEvent(eventId) ?: return
        com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment.create(text = event.text)
                .show(parentFragmentManager, "Task creation")
    }

    fun editEvent(eventId: Long) {
        // Hands the event to the renderer's setMessageStatus, and an unknown id changes nothing.
        presenter.getEvent(eventId)?.let { chatRendererDelegate.setMessageStatus(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks send nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_PHOTO -> {
                CameraIntentHelper.scanMediaFile(requireActivity(), pendingCameraUri)
                // With no pending Uri, nothing is sent.
                pendingCameraUri?.let { presenter.sendMedia("image", it) }
            }
            REQUEST_VIDEO -> pendingCameraUri?.let { presenter.sendMedia(uri = it) }
            // The preview returns the chosen Uri in data and its kind in the MEDIA_TYPE extra, and
            // falls back to file when that extra is absent.
            REQUEST_PREVIEW -> data?.data?.let { presenter.sendMedia(data.getStringExtra("MEDIA_TYPE") ?: "file", it) }
            REQUEST_IMAGES, REQUEST_FILES -> {
                val type = if (requestCode == REQUEST_IMAGES) "image" else "file"
                // With no data, the flags passed to the permission call are 0.
                val flags = data?.flags ?: 0
                // A single pick arrives in data and a multi-select in clipData.
                val uri = data?.data
                val clipData: ClipData? = data?.clipData
                // When data carries a Uri, clipData is not read.
                if (uri != null) {
                    // A single pick is shown in the preview first and sent when it is confirmed.
                    UriResolver.persistUriPermission(requireActivity(), uri, flags)?.let {
                        // Example: picking one image gives type image here. Confirming in the
                        // preview then returns REQUEST_PREVIEW, which sends it. A null toolbar
                        // title becomes an empty string.
                        startActivityForResult(FilePreviewActivity.createIntent(requireContext(), toolbar.title ?: "", it, type), REQUEST_PREVIEW)
                    }
                } else if (clipData != null) {
                    // Multi-select items are sent one by one without a preview. An item whose
                    // persistUriPermission returns null is skipped, so three picks with one such
                    // failure send two files.
                    for (i in 0 until clipData.itemCount) {
                        UriResolver.persistUriPermission(requireActivity(), clipData.getItemAt(i).uri, flags)
                                ?.let { presenter.sendMedia(type, it) }
                    }
                }
            }
        }
    }

    // ---- ChatScreen ----

    override fun showLoading() {
        chatRendererDelegate.startConnecting()
    }

    override fun hideLoading() {
        chatRendererDelegate.stopConnecting()
        // Both the connecting state and the progress end here, while showEmptyView ends only the
        // progress.
        chatRendererDelegate.hideProgress()
    }

    override fun showEmptyView() {
        chatRendererDelegate.hideProgress()
    }

    override fun clearInput() {
        input.setText("")
    }

    override fun scrollToBottom() {
        recyclerView.scrollToPosition(0)
    }

    override fun setUnreadCount(unreadCount: Int, unreadMentionsCount: Int, mentionsToMeCount: Int) {
        // Only the total count reaches the badge. setUnreadBadge writes the same badge, so
        // whichever call comes later wins.
        chatRendererDelegate.fabScrollToBottom.setCount(unreadCount)
    }

    override fun setMuted(position: Int, muted: Boolean) {
    }

    override fun setNotifyMode(notifyMode: NotifyMode) {
        chatRendererDelegate.setNotifyMode(notifyMode)
    }

    override fun showInfoAction(uploadState: UploadState) {
        chatRendererDelegate.setUploadState(uploadState)
    }

    override fun setTitle(title: CharSequence) {
        chatRendererDelegate.setTitle(title.toString())
    }

    override fun setSubtitle(subtitle: CharSequence) {
        chatRendererDelegate.setSubtitle(subtitle.toString())
    }

    override fun showError(error: String, title: String) {
        // The title argument is not shown; only the text reaches showMessage, as in showToast.
        showMessage(error)
    }

    override fun showToast(message: String, title: String) {
        showMessage(message)
    }

    override fun scrollToEvent(eventId: Long) {
        // Linear search over the adapter's events by id. With ids [9, 7, 5], id 7 gives position 1
        // and the list scrolls there, while an id that is not loaded gives -1 and nothing happens.
        val position = chatRendererDelegate.chatAdapter.events.indexOfFirst { it.id == eventId }
        if (position != -1) {
            chatRendererDelegate.scrollToMessage(position, true)
        }
    }

    override fun showEvents(items: List<Event>, selectedId: Long) {
        chatRendererDelegate.setMessages(items, selectedId)
    }

    override fun showSelectedMedia(selected: Pair<String, Long>) {
        // first goes in as the uri and second as the size, with 0 as mediaId, in the same argument
        // order as onMediaSelected.
        chatListenerDelegate.openGalleryForPeer(selected.first, 0L, selected.second)
    }

    override fun setAvatar(isShouldLoad: Boolean, currentUser: User?, currentGroup: Group?) {
        chatRendererDelegate.setAvatar(isShouldLoad, currentUser, currentGroup)
    }

    override fun onUserAvatarClicked(senderId: Long) {
        chatListenerDelegate.openUserInfo(senderId)
    }

    override fun showMembers(items: List<MentionItem>) {
        // An empty list hides the mention panel instead of filling it with nothing.
        if (items.isEmpty()) chatRendererDelegate.hideMentions() else chatRendererDelegate.setMentionUsers(items)
    }

    override fun setUnreadBadge(count: Int) {
        chatRendererDelegate.fabScrollToBottom.setCount(count)
    }

    override fun setName(name: String) {
        // Writes the same title as setTitle does, and setPhone likewise writes the subtitle.
        chatRendererDelegate.setTitle(name)
    }

    override fun setPhone(title: String) {
        chatRendererDelegate.setSubtitle(title)
    }

    override fun dismissKeyboard() {
        input.clearFocus()
    }

    override fun setInputText(text: String) {
        chatRendererDelegate.setDraftText(text)
    }

    override fun showRecording() {
        chatRendererDelegate.showSendProgress()
    }

    override fun enableInput() {
        input.isEnabled = true
        // Enabling also hides the send progress started by showRecording, while disableInput
        // leaves that progress as it is.
        chatRendererDelegate.hideSendProgress()
    }

    override fun disableInput() {
        input.isEnabled = false
    }

    override fun setDraftedMessage(draft: MessageDraft) {
        // Shared text takes the place of the stored draft, as the chat's draft the user then sends.
        chatRendererDelegate.setDraft(sharedText?.let { MessageDraft.createMessageDraft(it.toString(), draft.replyToId, emptyList()) } ?: draft)
        // Cleared so that only the first draft delivery after sharing is replaced.
        sharedText = null
    }

    override fun setFirstMessage(event: ChatItemInfo) {
        chatRendererDelegate.setFirstMessage(event)
    }

    override fun setInputHint(hint: String) {
        chatRendererDelegate.setInputHint(hint)
    }

    override fun setInputState(inputState: ChatState.InputState) {
        chatRendererDelegate.setInputState(inputState)
    }

    override fun setPendingUploadingMedia(media: List<Media>) {
        chatRendererDelegate.setAttachments(media)
    }

    // ---- ChatRendererDelegate.Callbacks ----

    override fun onCameraRequested() = openCamera()

    override fun onMessageClicked(position: Int) {
        // A position without an event does nothing, and an event that is not actionable opens no
        // menu.
        val event = presenter.getEventAt(position) ?: return
        if (presenter.isEventActionable(event)) chatListenerDelegate.showMessageMenu(event)
    }

    override fun onMessageLongClicked(position: Int) {
        val event = presenter.getEventAt(position) ?: return
        // Failed messages get resent; others open the message menu like a tap.
        if (event.state == Event.EventState.ERROR) {
            presenter.resendEvent(event)
        } else {
            onMessageClicked(position)
        }
    }

    override fun onReplyRequested(id: Long) {
        chatListenerDelegate.replyEventById(id)
    }

    override fun onOpenPeerProfile(peerId: String) {
        chatListenerDelegate.openInfo(peerId)
    }

    override fun onAttachmentsRequested() {
        ChatAttachmentBottomSheet.newInstance().show(parentFragmentManager, "ChatAttachmentBottomSheet")
    }

    override fun onFileOpened(path: String) {
        chatListenerDelegate.openUrl(path)
    }

    override fun onPeerBlocked() {
        chatListenerDelegate.openInfo(uniquePeerId)
    }

    override fun onLinkOpened(url: String) {
        chatListenerDelegate.openLink(url)
    }

    override fun onMediaSelected(uri: String, mediaId: Long, size: Long) {
        chatListenerDelegate.openGalleryForPeer(uri, mediaId, size)
    }

    /**
     * A contact card was tapped: the known user opens, or a new contact is offered.
     */
    override fun onMessageActionSelected(messageId: Long?, action: String?, paymentId: String?, payload: String?) {
        chatListenerDelegate.openContactOrNew(messageId, action, paymentId, payload)
    }

    companion object {
        private const val KEY_CHAT_ID = "CHAT_ID"
        private const val KEY_HANDLED_URIS = "KEY_HANDLED_URIS"
        private const val KEY_FWD_SENDER = "fwdSender"
        private const val KEY_FWD_IDS = "ids"
        private const val SAY_HI_TEXT = "\uD83D\uDC4B"
        /**
         * Request codes must stay distinct, because onActivityResult tells the results apart only
         * by these codes.
         */
        private const val REQUEST_PHOTO = 1
        private const val REQUEST_FILES = 2
        private const val REQUEST_IMAGES = 300
        private const val REQUEST_VIDEO = 400
        private const val REQUEST_PREVIEW = 500

        /**
         * Takes the extras of ChatActivity's intent (CHAT_ID and LAST_EVENT_ID) as arguments.
         */
        fun newInstance(args: Bundle): ChatFragment = ChatFragment().apply { arguments = args }
    }
}
