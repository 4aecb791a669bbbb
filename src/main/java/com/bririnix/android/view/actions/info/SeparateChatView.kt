/*
 * Shows a single chat as a vertical layout: it inflates its own children, binds the input panel
 * and message list, and hands most screen calls to ChatRendererDelegate for drawing and to
 * ChatMessageActions for navigation and per-message actions. ChatPresenter supplies events and
 * takes back user intents such as resend, delete, scroll position and long press. inject must run
 * before the view is attached, because onAttachedToWindow uses the injected presenter and
 * delegates. Attaching wires the renderer and then the presenter, and detaching undoes both, saves
 * the draft and may store the first visible row. Mention insertion and failed-message menus are
 * built here; avatar and attach taps go to the optional Listener.
 */
package com.bririnix.android.view.actions.info

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.chat.model.ChatState
import com.bririnix.android.chat.model.MentionItem
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.User
import com.bririnix.android.di2.FragmentComponent
import com.bririnix.android.other.rx.getActivity
import com.bririnix.android.view.BriefInputPanel
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.ChatMessageActions
import com.bririnix.android.view.chat.ChatRendererDelegate
import com.bririnix.android.view.chat.ChatScreen
import com.bririnix.android.view.chat.ChatViewCallbacks
import com.bririnix.android.view.chat.mentions.MentionSpan
import com.bririnix.android.view.chat.mentions.MentionsAdapter
import com.bririnix.android.view.chat.vh.messageitems.ChatItemInfo
import com.bririnix.android.view.chat.vh.messageitems.MessageViewHolder

import javax.inject.Inject

class SeparateChatView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes)
        , ChatScreen
        , ChatAdapter.ChatListener
        , MentionsAdapter.OnMentionClickListener
        , ChatRendererDelegate.Callbacks {

    init {
        // Skipped in the layout editor preview, so no inflation or binding happens there.
        if (!isInEditMode) {
            initView()
        }
    }

    companion object Utils

    // Filled by ButterKnife.bind in initView, so it exists from construction on.
    @BindView(R.id.input)
    lateinit var input: BriefInputPanel

    @BindView(R.id.rv_messages)
    lateinit var recyclerView: RecyclerView

    // This field and the two delegates below are set only by inject(); touching them earlier
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: ChatPresenter

    @Inject
    lateinit var chatRendererDelegate: ChatRendererDelegate

    @Inject
    lateinit var chatListenerDelegate: ChatMessageActions

    // Passed to every MentionSpan created in onMentionClick; the default 0 is a fully transparent
    // color int until the host sets it.
    @JvmField
    @ColorInt
    var mentionColor: Int = 0

    // Read through the delegate on each access, so it always reflects the adapter the renderer
    // currently holds.
    private val chatAdapter: ChatAdapter get() = chatRendererDelegate.chatAdapter

    // Never reset, so only the first setPeerId call on this instance takes effect, even across
    // detach and reattach.
    private var peerIdSet = false

    var listener: Listener? = null

    override fun setInputHint(inputHint: String) {
        chatRendererDelegate.setInputHint(inputHint)
    }

    override fun setInputText(preEditText: String) {
        chatRendererDelegate.setDraftText(preEditText)
    }

    override fun scrollToBottom() {
        recyclerView.scrollToPosition(0)
    }

    override fun showLoading() {
        chatRendererDelegate.startConnecting()
    }

    override fun hideLoading() {
        chatRendererDelegate.stopConnecting()
    }

    private fun initView() {
        // Inflates layout_chat straight into this view; bind must come after it so R.id.input and
        // R.id.rv_messages can be found.
        View.inflate(context, R.layout.layout_chat, this)
        ButterKnife.bind(this)
        orientation = VERTICAL
    }

    override fun showEmptyView() {
        chatRendererDelegate.hideProgress()
    }

    override fun onCameraRequested() {
        // The host's callback for the attachment sheet's photo button, which opens the camera.
        (getActivity(this) as? ChatViewCallbacks)?.onRecycled()
    }

    // Call once, before attaching; the getActivity(this)!! calls throw if the view's context does
    // not lead to an activity.
    fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
        chatRendererDelegate.setActivity(getActivity(this)!!)
        chatListenerDelegate.attach(getActivity(this)!!)
        chatRendererDelegate.callbacks = this
        // Runs after the renderer callbacks are set; the presenter starts with an empty string and
        // an empty list here.
        presenter.initialize("", listOf())
    }

    override fun scrollToEvent(id: Long) {
        // indexOfFirst gives -1 for an unknown id, which takeIf drops, so nothing scrolls; with
        // event ids [5, 9, 12] and id 9 it scrolls to index 1 with animation.
        chatAdapter.events.indexOfFirst { it.id == id }.takeIf { it != -1 }?.let { chatRendererDelegate.scrollToMessage(it, true) }
    }

    override fun onOpenPeerProfile(uniquePeerId: String) {
        listener?.onAvatarClick(uniquePeerId)
    }

    override fun setTitle(title: CharSequence) {
        chatRendererDelegate.setTitle(title.toString())
    }

    fun onUsernameClicked(username: String) {
        chatListenerDelegate.openUserByUsername(username)
    }

    override fun onLinkOpened(url: String) {
        chatListenerDelegate.openLink(url)
    }

    override fun onFileOpened(url: String) {
        chatListenerDelegate.openUrl(url)
    }

    fun onReady() {

    }

    override fun clearInput() {

    }

    override fun onAttachmentsRequested() {
        listener?.onAttachClick()
    }

    override fun onPeerBlocked() {
        chatListenerDelegate.openGroupMembers()
    }

    override fun dismissKeyboard() {

    }

    fun onTextSet(text: String?) {
        onReady()
    }

    override fun onReplyRequested(eventId: Long) {
        chatListenerDelegate.replyEventById(eventId)
    }

    fun onRetry(eventId: Long) {
        // An id the presenter cannot find is ignored rather than resent.
        presenter.getEvent(eventId)?.let { presenter.resendEvent(it) }
    }

    override fun onUserAvatarClicked(userId: Long) {
        chatListenerDelegate.openUserInfo(userId)
    }

    override fun setUnreadCount(count: Int, pos: Int, c: Int) {

    }

    override fun setSubtitle(status: CharSequence) {
        chatRendererDelegate.setSubtitle(status.toString())
    }

    fun setPreEditText(preEditText: CharSequence) {
        chatRendererDelegate.setPreEditText(preEditText)
    }

    override fun showMembers(users: List<MentionItem>) {
        // An empty list closes the mention popup instead of showing it empty.
        if (users.isEmpty()) chatRendererDelegate.hideMentions() else chatRendererDelegate.setMentionUsers(users)
    }

    fun refresh() {
        chatRendererDelegate.hideMentions()
    }

    fun setReadable(value: Boolean) {
        chatRendererDelegate.setAutoPaginate(value)
    }

    override fun showRecording() {
        chatRendererDelegate.showSendProgress()
    }

    override fun enableInput() {
        input.isEnabled = true
        // Also clears the send progress, which disableInput leaves as it is.
        chatRendererDelegate.hideSendProgress()
    }

    override fun disableInput() {
        input.isEnabled = false
    }

    fun canLoadMore(): Boolean {
        // Mirrors the flag set through setReadable; it decides both whether detaching saves the
        // scroll position and whether long presses reach the presenter.
        return chatRendererDelegate.isAutoPaginate()
    }

    fun setPeerId(uniquePeerId: String) {
        if (peerIdSet) return
        peerIdSet = true

        chatRendererDelegate.setPeer(uniquePeerId)
        chatListenerDelegate.setUniquePeerId(uniquePeerId)
    }

    override fun setDraftedMessage(draft: MessageDraft) {
        chatRendererDelegate.setDraft(draft)
    }

    override fun setFirstMessage(firstMessageModel: ChatItemInfo) {
        chatRendererDelegate.setFirstMessage(firstMessageModel)
    }

    override fun setAvatar(fullInfo: Boolean, user: User?, group: Group?) {
        chatRendererDelegate.setAvatar(fullInfo, user, group)
    }

    override fun setInputState(inputState: ChatState.InputState) {
        chatRendererDelegate.setInputState(inputState)
    }

    override fun setPendingUploadingMedia(items: List<Media>) {
        chatRendererDelegate.setAttachments(items)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The renderer gets this view and its layout listener before presenter.attachView, so
        // anything the presenter renders on attach reaches an attached renderer.
        chatRendererDelegate.attachView(this)
        chatRendererDelegate.registerLayoutListener()

        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        chatRendererDelegate.unregisterLayoutListener()
        // Saving comes before detach() and clearActivity(), while the renderer still holds its
        // view and activity.
        chatRendererDelegate.saveDraftIfNotEditing()
        chatRendererDelegate.detach()
        chatRendererDelegate.clearActivity()
        chatListenerDelegate.detach()

        presenter.detachView()
        presenter.clearSubscriptions()

        if (canLoadMore()) {
            // The cast requires a LinearLayoutManager on the list; findFirstVisibleItemPosition
            // returns NO_POSITION (-1) when no row is visible, and that value is passed on
            // unchanged.
            val pos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            presenter.onScrollPosition(pos)
        }
    }

    // Index of the nearest '@' before the given position, or 0 if there is none.
    private fun findLastMentionIndex(position: Int): Int {
        // Scans backward from the character just before the cursor: for text "hi @jo" and position
        // 6 it checks 'o' and 'j', then returns 3. Position 0 skips the loop, and a text without
        // '@' gives 0, so the whole text before the cursor is replaced.
        var i = position - 1
        while (i >= 0) {
            val c = input.text?.get(i)
            if(c == '@'){
                return i
            }
            i--
        }
        return 0
    }

    override fun showToast(title: String, text: String) {
        // Only the title reaches the toast; the text argument is dropped, and the same holds for
        // showError.
        showMessage(title)
    }

    override fun showError(title: String, text: String) {
        showMessage(title)
    }

    override fun setUnreadBadge(count: Int) {
        chatRendererDelegate.fabScrollToBottom.setCount(count)
    }

    override fun onMessageLongClicked(position: Int) {
        // The raw position is kept for the view-holder lookup, while the presenter is asked with
        // the shifted one.
        val eventPosition = toAdapterPosition(position)
        val event = presenter.getEventAt(eventPosition) ?: return
        if (!presenter.isEventActionable(event)) return
        when (event.state){
            // Messages still sending get no menu; failed ones get the resend/delete popup unless
            // the adapter is in mode 1; every other state opens the same menu as a tap.
            Event.EventState.SENDING -> return
            Event.EventState.ERROR -> {
                if (chatAdapter.mode != 1) {
                    showFailedMessageMenu(position, event)
                }
                return
            }
            else -> {}
        }
        onMessageClicked(position)
    }

    // Positions after the unread row are shifted by one in the adapter.
    private fun toAdapterPosition(i: Int): Int {
        // With unreadPosition 3, positions 0 to 3 stay the same and 5 maps to 4; -1 means there is
        // no unread row and nothing shifts.
        val unreadPosition = chatAdapter.unreadPosition
        if (unreadPosition == -1) return i
        return i - if (i > unreadPosition) 1 else 0
    }

    override fun onMessageClicked(position: Int) {
        val eventPosition = toAdapterPosition(position)
        val event = presenter.getEventAt(eventPosition) ?: return
        if (!presenter.isEventActionable(event)) return
        // The message menu opens only while the adapter is in mode 0.
        if (chatAdapter.mode != 0) return
        chatListenerDelegate.showMessageMenu(event)
    }

    // This method and the four after it only pass the event id to one ChatMessageActions call
    // each, without touching the presenter or adapter.
    fun renderEventById(eventId: Long){
        chatListenerDelegate.forwardEvent(eventId)
    }

    fun openUser(eventId: Long) {
        chatListenerDelegate.copyEvent(eventId)
    }

    fun openGroup(eventId: Long) {
        chatListenerDelegate.deleteEvent(eventId)
    }

    fun openMedia(eventId: Long) {
        chatListenerDelegate.confirmDelete(eventId)
    }

    fun openEvent(eventId: Long) {
        chatListenerDelegate.hideEvent(eventId)
    }

    fun onLongPressAt(x: Float, y: Float) {
        // findChildViewUnder returns null over empty space, and a child not yet bound reports
        // NO_POSITION; both end the handling.
        val view = recyclerView.findChildViewUnder(x, y) ?: return
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (canLoadMore()) {
            presenter.onMessageLongPress(position)
        }
    }

    override fun onMentionClick(mentionItem: MentionItem) {
        // The cursor position marks the end of the text being replaced.
        val position = input.selectionStart
        val current = input.text
        val sb = SpannableStringBuilder(current)
        val spannableString = SpannableString(mentionItem.toPaste)
        val spanLength = spannableString.length

        if (mentionItem.highlight) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge out of the mention
            // span.
            spannableString.setSpan(MentionSpan(mentionItem.userId, presenter, mentionColor), 0, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val lastIndex = findLastMentionIndex(position)
        // Replaces from the last '@' up to the cursor, then append adds a space at the end of the
        // whole text: "hi @jo" with the cursor at 6 and toPaste "@john" becomes "hi @john " and
        // the selection goes to 3 + 5 + 1 = 9.
        sb.replace(lastIndex, position, spannableString).append(" ")
        input.setText(sb)
        input.setSelection(lastIndex + spannableString.length + 1)
        // Closes the mention list once a pick has been inserted.
        refresh()
    }

    override fun setNotifyMode(notifyMode: NotifyMode) {
        chatRendererDelegate.setNotifyMode(notifyMode)
    }

    override fun showEvents(list: List<Event>, pos: Long) {
        chatRendererDelegate.setMessages(list, pos)
    }

    override fun showSelectedMedia(actionId: Pair<String, Long>) {
        // The action pair and the true flag go into TaskInfoActivity's intent; no launch options
        // are given.
        val intent = TaskInfoActivity.createIntent(context, actionId, true)
        ContextCompat.startActivity(context, intent, null)
    }

    fun loadMessages(date: Long) {
        chatListenerDelegate.dialEventContact(date)
    }

    private fun showFailedMessageMenu(adapterPosition: Int, event: Event) {
        // The row must be on screen and bound as a MessageViewHolder, or the cast on the next line
        // throws.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition) as MessageViewHolder
        val popupMenu = PopupMenu(context, holder.layoutMessage, Gravity.END)
        popupMenu.inflate(R.menu.menu_chat_failed_message)
        // Returns true for every item, so any click is treated as handled even if it is neither
        // delete nor resend.
        popupMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_delete_msg) {
                presenter.deleteEvent(event)
            } else if (item.itemId == R.id.action_send_again) {
                presenter.resendEvent(event)
            }
            true
        }
        // The first menu item is recolored by wrapping its title in a span with negative_action
        // over the full title length.
        val deleteItem = popupMenu.menu.getItem(0)
        val s = deleteItem.title
        val redTitle = SpannableString(s)
        redTitle.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.negative_action)),
                0,
                s.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        deleteItem.title = redTitle
        popupMenu.show()
    }

    override fun showInfoAction(state: UploadState) {
        chatRendererDelegate.setUploadState(state)
    }

    override fun onMediaSelected(uniquePeerId: String, chatValueId: Long, orderId: Long) {
        chatListenerDelegate.openGalleryForPeer(uniquePeerId, chatValueId, orderId)
    }

    override fun onMessageActionSelected(uniquePeerId: Long?, firstName: String?, lastName: String?, phone: String?) {
        chatListenerDelegate.openContactOrNew(uniquePeerId, firstName, lastName, phone)
    }

    override fun setMuted(muteHours: Int, showMuteMessage: Boolean) {
    }

    override fun setName(name: String) {
        chatRendererDelegate.setTitle(name)
    }

    override fun setPhone(title: String) {
        chatRendererDelegate.setSubtitle(title)
    }

    override fun showMessage(message: String?) {
        // A null message shows nothing; any other message is shown as a short toast.
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    // Optional host hooks; while listener is null, avatar and attach taps are dropped.
    interface Listener {
        fun onAvatarClick(uniquePeerId: String)
        fun onAttachClick()
    }
}
