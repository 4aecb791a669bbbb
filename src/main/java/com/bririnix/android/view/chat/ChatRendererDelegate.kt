/*
 * Drives the chat screen's views on behalf of a ChatPresenter: it renders messages and toolbar
 * data pushed in by the presenter, and turns taps, text edits and scrolling into presenter calls
 * or host Callbacks. The input area runs on two BehaviorProcessors, one for the input mode and one
 * for the upload state, whose latest values decide the send button's action, icon and enabled
 * state, and which other methods also read synchronously. Call setActivity before attachView,
 * because attachView's setup steps use the adapters that setActivity creates. attachView wires
 * everything and registers its Rx subscriptions in one CompositeDisposable, which detach clears
 * along with the adapter handlers.
 */
package com.bririnix.android.view.chat

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.NetworkInfo
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.bririnix.android.AppConstants
import com.bririnix.android.R
import com.bririnix.android.Utils
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Run
import com.bririnix.android.data.User
import com.bririnix.android.model.store.MentionParser
import com.bririnix.android.model.store.UsernamePatterns
import com.bririnix.android.navigateUp
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.showKeyboard
import com.bririnix.android.presenter.MediaActionHandler
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.chat.model.ChatState as ChatView
import com.bririnix.android.chat.model.MentionItem
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BriefInputPanel
import com.bririnix.android.view.MaxHeightRecyclerView
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.actions.info.InputMode
import com.bririnix.android.view.actions.info.UploadState
import com.bririnix.android.view.chat.mentions.MentionSpan
import com.bririnix.android.view.chat.mentions.MentionsAdapter
import com.bririnix.android.view.chat.vh.messageitems.ChatItemInfo
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.loadmore.LoadMoreHelper
import com.bririnix.android.view.loadmore.LoadMore as RecyclerPaginate
import com.bririnix.android.view.main.MainActivity
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The constructor dependencies are shared across the screen: several are handed to the adapters
 * built in setActivity, and the connectivity processor drives the pagination header indicator.
 */
class ChatRendererDelegate(
        private val presenter: ChatPresenter,
        private val imageLoader: ImageLoader,
        private val connectivityStateProcessor: FlowableProcessor<NetworkInfo.State>,
        private val fileFlagsHolder: FileProgressTracker,
        private val textStyler: SpanApplier,
        private val analyticsWrapper: AnalyticsWrapper,
        private val briefUriMatcher: BriefUriParser
) {
    /**
     * Implemented by the host screen; every call goes through callbacks?., so events raised while
     * no host is set are dropped.
     */
    interface Callbacks{
        fun onCameraRequested()
        fun onMessageClicked(position: Int)
        fun onMessageLongClicked(position: Int)
        fun onUserAvatarClicked(id: Long)
        fun onReplyRequested(id: Long)
        fun onOpenPeerProfile(peerId: String)
        fun onAttachmentsRequested()
        fun onFileOpened(path: String)
        fun onPeerBlocked()
        fun onLinkOpened(url: String)
        fun onMediaSelected(uri: String, mediaId: Long, size: Long)

        fun onMessageActionSelected(
                messageId: Long?,
                action: String?,
                paymentId: String?,
                payload: String?
        )
    }

    /**
     * Holds every subscription made in bindInputEvents and setupPagination; detach uses clear(),
     * which keeps the container usable for a later attachView.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts at IDLE and always has a current value, so methods such as setDraftText and
     * saveDraftIfNotEditing can read the mode with .value as well as react to changes.
     */
    private val inputStateSubject =
            BehaviorProcessor.createDefault(InputMode.IDLE)
    /**
     * Combined with the input mode to enable or disable the send button, and with mention-list
     * layouts to show the attachments strip.
     */
    private val uploadStateSubject = BehaviorProcessor.createDefault(UploadState.NONE)

    lateinit var attachButton: AttachButton
    lateinit var attachmentsDivider: View
    lateinit var buttonSend: ImageButton
    @JvmField var connectingLayout: ShimmerFrameLayout? = null
    lateinit var dateLabel: TextView
    lateinit var chatAdapter: ChatAdapter
    lateinit var editDrawable: Drawable
    lateinit var fabScrollToBottom: CounterFab
    lateinit var fwdForm: View
    lateinit var fwdName: TextView
    lateinit var fwdText: TextView
    private lateinit var mentionsAdapter: MentionsAdapter
    private lateinit var attachmentsAdapter: ChatAttachmentsAdapter
    private lateinit var unbinder: Unbinder
    lateinit var input: BriefInputPanel
    lateinit var inputForm: View
    private lateinit var recyclerPaginate: LoadMoreHelper
    private lateinit var orientationHelper: OrientationHelper
    private var activity: AppCompatActivity? = null
    /**
     * Zero means no message is being edited; startEdit sets it, and setPreEditText and
     * setDraftText reset it.
     */
    private var editedMessageId: Long = 0
    @JvmField var mentionColor: Int = 0
    lateinit var mentionsRoot: View
    /**
     * Set by the scroll-to-bottom FAB and consumed by the next setMessages call, which then jumps
     * to position 0.
     */
    private var scrollToBottomRequested: Boolean = false
    /**
     * True only while the text is replaced in code, so the TYPING chain in bindInputEvents does
     * not report those changes as typing.
     */
    private var settingDraftText: Boolean = false
    /**
     * Makes setPeer take effect once per instance.
     */
    private var peerBound : Boolean = false
    lateinit var progress: ProgressBar
    @JvmField var progressBar: ProgressBar? = null
    private var autoPaginate: Boolean = false
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewAttachments: RecyclerView
    lateinit var recyclerViewMentions: MaxHeightRecyclerView
    var callbacks: Callbacks? = null
    lateinit var textInputWindow: TextView
    @JvmField var toolbar: Toolbar? = null
    @JvmField var toolbarAvatar: AvatarView? =null
    @JvmField var toolbarSubtitle: TextView? = null
    @JvmField var toolbarTitle: TextView? = null
    private var mediaActionHandler: MediaActionHandler? = null
    /**
     * Compared by substring ("user", "group") in several places to choose behaviour per peer type.
     */
    private var peerUniqueId: String = ""

    /**
     * Runs on each global layout while registered, moving the list so the unread marker is visible
     * when it lies past the last visible item.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself only once the adapter has items, so an empty first
            // layout leaves it in place for the next pass; the current pass still runs the check
            // below.
            if (chatAdapter.itemCount > 0) {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            val unreadPosition = chatAdapter.unreadPosition
            if (unreadPosition > layoutManager().findLastVisibleItemPosition()) {
                val childCount = recyclerView.childCount
                if (childCount != 0) {
                    // Offset by twice the average height of the laid out items
                    val totalHeight = (0 until childCount).sumBy { recyclerView.getChildAt(it).height }
                    // Example: four children of heights 100, 120, 80 and 100 sum to 400, giving an
                    // offset of 400 * 2 / 4 = 200 pixels.
                    layoutManager().scrollToPositionWithOffset(unreadPosition, totalHeight * 2 / childCount)
                }
            }
        }
    }

    /**
     * Replaces the text-selection menu of the input with formatting actions; attachView installs
     * it only when AppConstants.enabledByDefault is false.
     */
    private val selectionActionCallback = object : ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                // Handle item selection
                R.id.menu_bold -> {
                    applySpan(StyleSpan(Typeface.BOLD))
                    true
                }
                R.id.menu_italic -> {
                    applySpan(StyleSpan(Typeface.ITALIC))
                    true
                }
                R.id.menu_strike -> {
                    applySpan(StrikethroughSpan())
                    true
                }
                R.id.menu_monospace -> {
                    applySpan(MonospaceSpan())
                    true
                }
                else -> false
            }

        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.input_context_menu, menu)

            // Returning true lets the action mode start with the inflated formatting menu.
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {

        }

        // Returning false tells the framework the menu was not changed.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        // Styles the currently selected range of the input; EXCLUSIVE_EXCLUSIVE means text typed
        // at either edge of the selection does not take the style.
        private fun applySpan(span: Any) {
            val start = input.selectionStart
            val end = input.selectionEnd
            val editable = input.text as SpannableStringBuilder
            editable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }

    /**
     * Converts the spans in the input into Run entries for the presenter. URL runs are collected
     * first because MentionParser receives them together with the plain text, then the style,
     * strikethrough, monospace and mention spans are added.
     */
    private fun collectRuns(): List<Run> {
        val text = input.inputText
        val colorRuns = SpanRunCollector(text as Spanned, LinkColorSpan::class.java, UrlRunFactory)
        val runs = mutableListOf<Run>()
        runs.addAll(colorRuns)
        runs.addAll(MentionParser.findRuns(text.toString(), colorRuns))
        runs.addAll(SpanRunCollector(text, StyleSpan::class.java, StyleRunFactory))
        runs.addAll(SpanRunCollector(text, StrikethroughSpan::class.java, StrikeRunFactory))
        runs.addAll(SpanRunCollector(text, MonospaceSpan::class.java, MonospaceRunFactory))
        runs.addAll(SpanRunCollector(text, MentionSpan::class.java, MentionRunFactory))

        // Shift run offsets by the leading whitespace of the input
        var i = 0
        val length = text.length
        while (i < length && text[i].isWhitespace()) {
            i++
        }
        // An input made only of whitespace gives -1, and one with no leading whitespace gives 0;
        // neither shifts any runs.
        val firstIndex = if (i >= length) -1 else i
        if (firstIndex > 0) {
            // Example: for "  hi @bob" the loop stops at i = 2, and every run's offset is reduced
            // by Utils.runOffset(text, 0, 2).
            val substract = Utils.runOffset(text, 0, firstIndex)
            for (run in runs) {
                run.offset -= substract
            }
        }

        return runs
    }

    fun setNotifyMode(notifyMode: NotifyMode) {

    }

    private fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    /**
     * Runs are collected before the input is cleared, because they are read from the current
     * spans. The clear is wrapped in settingDraftText so it is not reported as typing, and IDLE is
     * pushed afterwards to stop the typing state and restore the send icon and listener.
     */
    private fun sendMessage() {
        presenter.sendMessage(input.text.toString(), collectRuns())
        settingDraftText = true
        input.text?.clear()
        settingDraftText = false
        inputStateSubject.onNext(InputMode.IDLE)
        Utils.setVisible(fwdForm, false)
        // Position 0 is also where the FAB path scrolls to reach the newest messages.
        scrollToTop()
    }

    /**
     * A tap on an attachment item toggles it in the presenter, and a tap on its action button
     * opens it.
     */
    private fun setupAttachments() {
        attachmentsAdapter.setItemClickListener { position -> presenter.toggleAttachment(attachmentsAdapter.getItem(position)) }
        attachmentsAdapter.setActionClickListener { position -> presenter.openAttachment(attachmentsAdapter.getItem(position)) }
        recyclerViewAttachments.adapter = attachmentsAdapter
    }

    /**
     * Every subscription here is added to disposables, and all of them react to inputStateSubject
     * and the input's text streams together.
     */
    private fun bindInputEvents() {
        input.presenter = presenter

        disposables += inputStateSubject
                .filter { it == InputMode.IDLE }
                .subscribe({
                    presenter.setTyping(false)
                    // Resets the icon, which showEditButton replaces while editing.
                    buttonSend.setImageResource(R.drawable.ic_send_states)
                    buttonSend.setOnClickListener { sendMessage() }
                },
                        Timber::e)

        disposables += inputStateSubject
                .filter { it == InputMode.EDITING }
                .subscribe({
                    // Only the listener changes here; the edit icon and the enabled state are set
                    // by the combined input/upload subscription below.
                    buttonSend.setOnClickListener { updateEditedMessage() }
                },
                        Timber::e)

        disposables += inputStateSubject
                .filter { it == InputMode.FORWARDING }
                .subscribe({
                    buttonSend.setOnClickListener { sendMessage() }
                },
                        Timber::e)

        // The order of these steps matters. The send listener is set even while a draft is being
        // restored. Only after that does the settingDraftText filter keep restored text, and the
        // input emptied by a send, from being reported as typing. stopTyping fires 3 seconds after
        // the last TYPING emission.
        disposables += inputStateSubject
                .filter { it == InputMode.TYPING }
                .doOnNext { buttonSend.setOnClickListener { sendMessage() } }
                .filter { !settingDraftText }
                .doOnNext { presenter.setTyping(true) }
                .debounce(3, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ presenter.stopTyping() }, Timber::e)

        // skipInitialValue stops the text already present at subscription time from counting as a
        // change.
        val textChanged = RxTextView.textChanges(input).skipInitialValue()

        // Each text change first checks for an '@' trigger, even while editing or forwarding, and
        // then feeds TYPING back into inputStateSubject unless the mode is EDITING or FORWARDING.
        disposables += textChanged
                .doOnNext { checkMentionTrigger() }
                .filter { inputStateSubject.value != InputMode.EDITING }
                .filter { inputStateSubject.value != InputMode.FORWARDING }
                .map { InputMode.TYPING }
                .subscribe(inputStateSubject::onNext,
                        inputStateSubject::onError,
                        inputStateSubject::onComplete)

        // Saves the draft 3 seconds after the last change, except while editing.
        // distinctUntilChanged skips a save when the text equals the last saved string, and
        // observeOn returns to the main thread because the filter and save read view state.
        disposables += textChanged
                .debounce(3, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { inputStateSubject.value != InputMode.EDITING }
                .map { it.toString() }
                .distinctUntilChanged()
                .subscribe({ sendInputText(it) }, Timber::e)

        // Tests only the segment a single change inserted, from start to start plus count, against
        // the URL pattern, and colors it with LinkColorSpan, which collectRuns later turns into
        // URL runs.
        disposables += RxTextView.textChangeEvents(input)
                .subscribe({
                    val start = it.start()
                    val end = it.count() + start
                    val word = it.text().subSequence(start, end)
                    if (UsernamePatterns.urlPattern().matcher(word).matches())
                        input.text?.setSpan(LinkColorSpan(),
                                start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                },
                        Timber::e)


        // Emits once both processors have a value and again on every change of either. Example:
        // TYPING with UPLOADING disables the button, TYPING with READY enables it, IDLE with NONE
        // disables it, and EDITING always shows the enabled edit button.
        disposables += Flowable
                .combineLatest(inputStateSubject, uploadStateSubject,
                        BiFunction<InputMode, UploadState, Pair<InputMode, UploadState>> { inp, upl -> Pair(inp, upl) })
                .subscribe(
                        { (inp, upl) ->
                            if (inp == InputMode.EDITING) {
                                showEditButton(buttonSend)
                            } else if (upl == UploadState.NONE) {
                                buttonSend.isEnabled = inp != InputMode.IDLE
                            } else if (upl == UploadState.UPLOADING) {
                                buttonSend.isEnabled = false
                            } else if (upl == UploadState.READY) {
                                buttonSend.isEnabled = true
                            }
                        },
                        Timber::e
                )

        // The attachments strip is shown only when an upload state other than NONE exists and the
        // mention list is hidden. The check runs again on every global layout of mentionsRoot, so
        // hiding the mention list brings the strip back on the next layout.
        disposables += Observable.combineLatest(uploadStateSubject.toObservable(),
                RxView.globalLayouts(mentionsRoot), BiFunction<UploadState, Any, Boolean> { upload, _ ->
            upload != UploadState.NONE && mentionsRoot
                    .visibility != View.VISIBLE
        }).subscribe({ shouldShow ->
            recyclerViewAttachments.visibility = if (shouldShow) View.VISIBLE else View.GONE
            attachmentsDivider.visibility = if (!shouldShow) View.GONE else View.VISIBLE
        }, Timber::e)

    }

    /**
     * A tapped mention replaces the text from the '@' before the cursor up to the cursor. Only
     * items with highlight set carry a MentionSpan, so only those become mention runs in
     * collectRuns.
     */
    private fun setupMentions() {
        mentionsAdapter.listener = (object : MentionsAdapter.OnMentionClickListener {
                override fun onMentionClick(mentionItem: MentionItem) {
                    val cursorPosition = input.selectionStart
                    val text = input.text
                    val newText = SpannableStringBuilder(text)
                    val mention = SpannableString(mentionItem.toPaste)
                    val mentionEnd = mention.length

                    // set span only for users not for groups
                    if (mentionItem.highlight) {
                        mention.setSpan(
                                MentionSpan(mentionItem.userId, presenter, mentionColor),
                                0, mentionEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val mentionStart = findMentionStart(cursorPosition)
                    // Example with the cursor at the end of "hi @jo": the cursor is at 6, the
                    // mention starts at 3, and a pasted mention of length 5 followed by the space
                    // puts the cursor at 3 + 5 + 1 = 9, the new end of the text.
                    newText.replace(mentionStart, cursorPosition, mention)
                            .append(" ")
                    input.setText(newText)
                    input.setSelection(mentionStart + mention.length + 1)
                    hideMentions()
                }
            })
        recyclerViewMentions.adapter = mentionsAdapter
    }

    /**
     * Newer history loads from the top callback until the presenter is at the latest, and older
     * history loads from the bottom until the start is reached; each callback asks the presenter
     * whether a load is already running.
     */
    private fun setupPagination() {
        val topCallback = object : RecyclerPaginate.LoadMoreCallback {
            override fun onLoadMore() {
                presenter.loadNewerHistory()
            }

            override fun isLoading(): Boolean {
                return presenter.isLoadingNewer()
            }

            override fun isDisabled(): Boolean {
                return presenter.isAtLatest
            }
        }

        val bottomCallback = object : RecyclerPaginate.LoadMoreCallback {
            override fun onLoadMore() {
                presenter.loadOlderHistory()
            }

            override fun isLoading(): Boolean {
                return presenter.isLoadingOlder
            }

            override fun isDisabled(): Boolean {
                return presenter.isReachedStart
            }
        }

        recyclerPaginate = RecyclerPaginate.builder(recyclerView, topCallback, bottomCallback).build()
        // Both indicators start hidden; the header is shown later only while the connection is
        // down.
        recyclerPaginate.setHeaderVisible(false)
        recyclerPaginate.setFooterVisible(false)

        // Any state other than CONNECTED, such as CONNECTING, counts as disconnected and shows the
        // header indicator.
        disposables += connectivityStateProcessor.map { it == NetworkInfo.State.CONNECTED }
                .subscribe({ connected ->
                    if (connected)
                        hideHeaderProgress()
                    else
                        recyclerPaginate.setHeaderVisible(true)
                }, Timber::e)
    }

    /**
     * Connects every adapter event to the presenter, the host Callbacks or analytics, then
     * configures the list and builds pagination, which needs the adapter already attached.
     */
    private fun setupChatAdapter() {
        activity?.let { mediaActionHandler?.setActivity(it) }
        // Forwards the two range values with peerUniqueId as the first argument.
        chatAdapter.rangeHandler = { first, last ->
            callbacks?.onMediaSelected(peerUniqueId, first, last)
        }
        chatAdapter.mediaHandler = { m ->
            mediaActionHandler?.openMedia(m)
        }
        chatAdapter.idHandler = { id ->
            callbacks?.onReplyRequested(id)
        }
        chatAdapter.listener = (object : ChatAdapter.ChatListener {
            override fun onMessageClicked(position: Int) {
                // Adapter positions include the pagination header when it is shown, so the
                // positions are converted before they reach the host.
                callbacks?.onMessageClicked(toListPosition(position))
            }

            override fun onMessageLongClicked(position: Int) {
                callbacks?.onMessageLongClicked(toListPosition(position))
            }

            override fun onUserAvatarClicked(userId: Long) {
                // The analytics event is recorded only for peers of type "user"; the callback runs
                // for every peer.
                if(Peer.getTypeFromUniqueId(peerUniqueId) == "user") {
                    analyticsWrapper.track(79, 1001, mapOf(Pair("from", "user_name")))
                }
                callbacks?.onUserAvatarClicked(userId)
            }
        })
        chatAdapter.fileActionHandler = { messageId, action, paymentId, payload ->
            callbacks?.onMessageActionSelected(messageId,action,paymentId,payload)
        }

        chatAdapter.onHeaderClick = {callbacks?.onOpenPeerProfile(peerUniqueId)}
        chatAdapter.onCopyClick = {
            analyticsWrapper.track(24)
            callbacks?.onPeerBlocked()
        }
        chatAdapter.onRetryClick = {
            analyticsWrapper.track(21)
            analyticsWrapper.track(90, 1001, mapOf(Pair("from", "first_block")))
            presenter.retry()
        }
        chatAdapter.onShareClick = {
            analyticsWrapper.track(24)
            callbacks?.onPeerBlocked()
        }
        chatAdapter.onCameraClick = {
            analyticsWrapper.track(25)
            callbacks?.onCameraRequested()
        }
        chatAdapter.tabListener = (object : LinkSpan.OnLinkClickListener {
            override fun onLinkClick(url: String) {
                callbacks?.onLinkOpened(url)
            }
        })
        // Blocking waits for the dialog's positive button; if clearActivity has already run, no
        // dialog is shown and nothing is blocked.
        chatAdapter.onBlockClick = { userId ->
            analyticsWrapper.track(22)
            analyticsWrapper.track(87, 1001, mapOf(Pair("from", "first_block")))
            val currentActivity = activity
            if (currentActivity != null) {
                AlertDialog.Builder(currentActivity).apply {
                    setTitle(activity?.getString(R.string.block_name, presenter.peerTitle))
                    setMessage(R.string.block_warning)
                    setPositiveButton(R.string.block) { dialog, _ ->
                        analyticsWrapper.track(88, 1001)
                        presenter.blockUser(userId)
                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                }.show()
            }
        }
        chatAdapter.onUnblockClick = { userId ->
            analyticsWrapper.track(23)
            val type = Peer.getTypeFromUniqueId(peerUniqueId)
            if (type == "user") {
                analyticsWrapper.track(89, 1001, mapOf(Pair("from", "first_block")))
            }
            presenter.unblockUser(userId)
        }
        chatAdapter.onDeleteClick = {   analyticsWrapper.track(20) }
        chatAdapter.onReplyClick = { id -> callbacks?.onReplyRequested(id) }
        chatAdapter.onFirstVisible = { callbacks?.onCameraRequested() }
        chatAdapter.onAttachmentsClick = { callbacks?.onAttachmentsRequested() }
        chatAdapter.onMessageDelete = { id -> presenter.deleteMessage(id) }

        // setMessages uses this helper to measure the first child's distance from the list's end
        // edge.
        orientationHelper = OrientationHelper.createVerticalHelper(layoutManager())
        recyclerView.adapter = chatAdapter
        // Without an item animator, notifyItemChanged from refreshMedia redraws rows in place
        // without change animations.
        recyclerView.itemAnimator = null

        // The scroll listener holds the FAB only weakly, so the listener alone does not keep the
        // view alive.
        val fabRef = WeakReference(fabScrollToBottom)
        recyclerView.addOnScrollListener(FabScrollListener(fabRef))
        recyclerView.addOnScrollListener(DateLabelScrollListener(dateLabel, chatAdapter))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isAutoPaginate()) {
                    presenter.setScrollPosition(layoutManager().findFirstVisibleItemPosition())
                }
            }
        })

        val pool = recyclerView.recycledViewPool
        // Layout ids are passed as view types, so these limits apply only to adapter view types
        // equal to those ids.
        pool.setMaxRecycledViews(R.layout.item_chat_text, 15)
        pool.setMaxRecycledViews(R.layout.item_chat_system, 15)
        pool.setMaxRecycledViews(R.layout.item_chat_file, 15)
        pool.setMaxRecycledViews(R.layout.item_chat_image, 10)
        pool.setMaxRecycledViews(R.layout.item_chat_vcard, 15)
        pool.setMaxRecycledViews(R.layout.item_unread_line, 1)
        pool.setMaxRecycledViews(R.layout.item_chat_first_block, 1)

        setupPagination()
    }

    /**
     * The back arrow hides the keyboard before navigating up to MainActivity; a tap elsewhere on
     * the toolbar opens the peer profile.
     */
    private fun setupToolbar() {
        activity?.setSupportActionBar(toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            activity?.hideKeyboard()
            activity?.navigateUp(MainActivity::class.java)
        }

        toolbar?.setOnClickListener {
            if(Peer.getTypeFromUniqueId(peerUniqueId) == "user") {
                analyticsWrapper.track(79, 1001, mapOf(Pair("from", "chat_header")))
            }
            callbacks?.onOpenPeerProfile(peerUniqueId)
        }
    }

    /**
     * True when the remaining items past the visible window are within the pagination threshold.
     * Example: 100 items, 10 children, first visible 85 and threshold 5 give 90 <= 90, so true.
     */
    private fun isNearEnd(): Boolean {
        val childCount = recyclerView.childCount
        val itemCount = layoutManager().itemCount
        val firstVisibleItem = layoutManager().findFirstVisibleItemPosition()
        val visibleThreshold = recyclerPaginate.threshold
        return itemCount - childCount <= firstVisibleItem + visibleThreshold
    }

    /**
     * EDITING is pushed before setText, so the text change that setText triggers is filtered out
     * and does not move the mode to TYPING.
     */
    private fun startEdit(event: Event) {
        inputStateSubject.onNext(InputMode.EDITING)
        editedMessageId = event.id
        fwdName.setText(R.string.edit_message)
        val text = event.text
        fwdText.text = text
        Utils.setVisible(fwdForm, true)
        input.setText(text)
        input.setSelection(text.length)
        input.showKeyboard()
    }

    private fun checkMentionTrigger() {
        // Mentions are not supported in chats with a user
        if (peerUniqueId.contains("user")) return

        // The check applies only to a collapsed cursor; with a selected range, mentions are left
        // as they are.
        val cursorPosition = input.selectionStart
        if (cursorPosition != input.selectionEnd) {
            return
        }
        val text = input.text.toString()
        val word = Utils.lastWord(Utils.safeSubstring(text, 0, input.selectionStart))
        // Only the last word before the cursor is tested, so "hi @jo" triggers a search for "@jo",
        // while "hi jo" hides the list.
        if (word.startsWith('@')) {
            presenter.findMentions(word)
        } else {
            hideMentions()
        }
    }

    /**
     * Sends the current text and runs for the stored message id; the editing state stays until the
     * presenter changes it through setPreEditText or setDraftText.
     */
    private fun updateEditedMessage() {
        presenter.editMessage(editedMessageId, input.text.toString(), collectRuns())
    }

    /**
     * Throws ClassCastException if the list uses a layout manager that is not a
     * LinearLayoutManager.
     */
    private fun layoutManager(): LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

    /**
     * The context of the list, which is the attached activity.
     */
    val activityContext: Context get() = recyclerView.context

    fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    fun refreshItem(position: Int) {
        chatAdapter.notifyItemChanged(position)
    }
    /**
     * Does nothing when no connecting layout is present.
     */
    fun stopConnecting() {
        connectingLayout?.stopShimmer()
        connectingLayout?.let { Utils.setVisible(it,false) }
    }

    fun isAutoPaginate(): Boolean = autoPaginate
    fun onClick(v: View) {
        when (v.id) {
            R.id.button_chat_attach -> callbacks?.onAttachmentsRequested()
            // The presenter drops the forward first, then the current input is saved as a forced
            // draft update.
            R.id.button_chat_fwd_clear -> {
                presenter.cancelForward()
                sendInputText(input.inputText, true)
            }
            R.id.fab_scroll_to_bottom -> {
                // The flag makes the next setMessages, which follows the slice reset, jump to
                // position 0.
                scrollToBottomRequested = true
                presenter.resetCurrentChatSlice()
            }
        }
    }

     /**
      * Subscriptions are cleared first so no stream touches the views while the handlers are
      * released; the unbind call comes last.
      */
     fun detach() {
        disposables.clear()
        chatAdapter.mediaHandler = null
        chatAdapter.idHandler = null
        chatAdapter.rangeHandler = null
        chatAdapter.listener = null
        chatAdapter.tabListener = null
        chatAdapter.onHeaderClick = null
        chatAdapter.onCopyClick = null
        chatAdapter.onRetryClick = null
        chatAdapter.onShareClick = null
        chatAdapter.onCameraClick = null
        chatAdapter.onBlockClick = null
        chatAdapter.onUnblockClick = null
        recyclerPaginate.detach()
        mentionsAdapter.listener = null
        recyclerView.adapter = null
        recyclerViewMentions.adapter = null
        recyclerViewAttachments.adapter = null
        input.presenter = null
        unbinder.unbind()
    }

     /**
      * After this, activity-dependent actions such as the block dialog and toolbar navigation do
      * nothing.
      */
     fun clearActivity() {
        mediaActionHandler?.clearActivity()
        mediaActionHandler = null
        activity = null
    }

      /**
       * Removing a listener that has already removed itself has no effect.
       */
      fun unregisterLayoutListener() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    fun registerLayoutListener() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

     /**
      * While editing, the input holds the edited message rather than a draft, so nothing is saved.
      */
     fun saveDraftIfNotEditing() {
        if (inputStateSubject.value != InputMode.EDITING) {
            presenter.saveDraft(input.text.toString(), collectRuns())
        }
    }
    fun showSendProgress() {
        Utils.setVisible(buttonSend, false)
        Utils.setVisible(progress, true)
    }
    fun startConnecting() {
        connectingLayout?.let { Utils.setVisible(it, true) }
        connectingLayout?.startShimmer()
    }

    /**
     * Forces the presenter to take the current text, bypassing the 3-second debounce used while
     * typing.
     */
    fun flushDraft() {
        sendInputText(input.inputText, true)
    }

    private fun sendInputText(text: CharSequence, force: Boolean = false) {
        presenter.updateDraft(force, text.toString(), collectRuns())
    }


    /**
     * Later calls are ignored even with a different id, so one delegate serves one peer.
     */
    fun setPeer(uniquePeerId: String) {
        if (peerBound) return
        peerBound = true
        peerUniqueId = uniquePeerId
        presenter.openPeer(uniquePeerId)
        presenter.loadPeerData()
    }

    fun hideProgress() {
        progressBar?.let { Utils.setVisible(it, false) }
    }

      /**
       * Clearing the adapter as well makes sure a later setMentionUsers never shows a stale list.
       */
      fun hideMentions() {
        mentionsRoot.visibility = View.GONE
        mentionsAdapter.replaceUsers(listOf())
    }
    fun hideSendProgress() {
        Utils.setVisible(buttonSend, true)
        Utils.setVisible(progress, false)
    }

    /**
     * An empty status hides the subtitle but leaves its previous text in place.
     */
    fun setSubtitle(status: String) {
        if (status.isEmpty()) {
            toolbarSubtitle?.let { Utils.setVisible(it, false) }
        } else {
            toolbarSubtitle?.let { Utils.setVisible(it, true) }
            toolbarSubtitle?.text = status
        }
    }

    fun setTitle(title: String) {
        toolbarTitle?.text = title
    }

    /**
     * Example: adapter position 5 with the header shown becomes list position 4; with the header
     * hidden it stays 5.
     */
    fun toListPosition(position: Int): Int {
        return position - if (recyclerPaginate.isHeaderHidden) 0 else 1
    }

    /**
     * Adds one row while the presenter is not at the latest messages, and leaves -1 unchanged.
     * Example: 7 becomes 8.
     */
    private fun toAdapterPosition(position: Int): Int {
        return if (position != -1 && !presenter.isAtLatest) position + 1 else position
    }

    // setters
    fun setAutoPaginate(autoPaginate: Boolean) {
        this.autoPaginate = autoPaginate
    }

    /**
     * Creates the adapters and the media handler used by attachView; calling it again replaces
     * them with new instances.
     */
    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
        chatAdapter = ChatAdapter(
                presenter,
                imageLoader,
                fileFlagsHolder,
                textStyler,
                briefUriMatcher
        )
        attachmentsAdapter = ChatAttachmentsAdapter(imageLoader, fileFlagsHolder)
        mentionsAdapter = MentionsAdapter()
        mediaActionHandler = MediaActionHandler(presenter)
    }

    private fun findMentionStart(cursorPosition: Int): Int {
        var pos = cursorPosition - 1
        while (pos >= 0) {
            val character = input.text?.get(pos)
            if (character == '@') {
                return pos
            }
            pos--
        }
        return 0
    }

    fun setLoadingState() {
        recyclerPaginate.setFooterVisible(false)
    }

    fun hideHeaderProgress() {
        recyclerPaginate.setHeaderVisible(false)
    }

    /**
     * Rows are updated only when a view holder exists for the id and the list is not in a layout
     * pass, so off-screen rows pick up the change when they are next bound. The payload requests a
     * partial rebind.
     */
    private fun updateDownloadRow(recyclerView: RecyclerView, itemId: Long) {
        val position = findPositionForItemId(recyclerView, itemId)
        if (position != RecyclerView.NO_POSITION && !recyclerView.isComputingLayout) {
            val adapter = recyclerView.adapter
            adapter?.notifyItemChanged(position, Any())
        }
    }

    /**
     * RecyclerView finds holders by id only when the adapter has stable ids; otherwise the lookup
     * yields -1.
     */
    private fun findPositionForItemId(recyclerView: RecyclerView, itemId: Long): Int {
        val viewHolder = recyclerView.findViewHolderForItemId(itemId)
        return viewHolder?.adapterPosition ?: -1
    }


    /**
     * The setup order matters: setupChatAdapter builds recyclerPaginate, which later code such as
     * toListPosition needs, and bindInputEvents assumes the send button and input are already
     * available.
     */
    fun attachView(view: View) {
        unbinder = ButterKnife.bind(this, view)
        setupToolbar()
        setupChatAdapter()
        setupAttachments()
        setupMentions()
        bindInputEvents()

        if (!AppConstants.enabledByDefault) {
            input.customSelectionActionModeCallback = selectionActionCallback
        }
    }

    /**
     * The input mode is not changed here, so the send button keeps its current action.
     */
    fun setFwdForm(title: String, text: String) {
        fwdName.text = title
        fwdText.text = text
        Utils.setVisible(fwdForm, true)
        input.showKeyboard()
    }

    /**
     * Shows the event above the input and sends the next message as a reply to it.
     */
    fun reply(event: Event) {
        presenter.setReplyTo(event.id)
        setFwdForm(event.sender?.fullName ?: "", event.text)
    }

    private fun showEditButton(button: ImageButton) {
        button.isEnabled = true
        button.setImageDrawable(editDrawable)
    }

    /**
     * Showing the list triggers a layout, which makes the combined upload subscription hide the
     * attachments strip.
     */
    fun setMentionUsers(users: List<MentionItem>) {
        mentionsAdapter.replaceUsers(users)
        mentionsRoot.visibility = View.VISIBLE
        recyclerViewMentions.scrollToPosition(0)
    }

    fun setInputSelection(position: Int) {
        val length = input.text?.length ?: 0
        // A position beyond the end of the text is ignored rather than passed to setSelection.
        if (position > length) return
        input.setSelection(position)
        checkMentionTrigger()
    }

    /**
     * IDLE is pushed before the text is replaced, so the change that follows is handled as an
     * ordinary text change rather than filtered as editing.
     */
    fun setPreEditText(preEditText: CharSequence) {
        inputStateSubject.onNext(InputMode.IDLE)
        editedMessageId = 0
        input.setText(preEditText)
        input.setSelection(input.inputText.length)
        Utils.setVisible(fwdForm, false)
    }
    fun setAttachments(items: List<Media>) {
        attachmentsAdapter.setItems(items)
        // The attach button shows the number of selected items.
        attachButton.setAttachCount(items.size)
    }

    fun setUploadState(state: UploadState) {
        uploadStateSubject.onNext(state)
    }

    fun setFirstMessage(firstMessageModel: ChatItemInfo) {
        chatAdapter.footer = firstMessageModel
        // The footer change redraws the whole list, since no single changed position is known.
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * Records the first child's adapter position and its gap from the list's end edge before the
     * events are replaced, so the same message can be kept in place afterwards. A ProgressBar
     * child is the loading row, so the anchor moves to the next item.
     */
    fun setMessages(list: List<Event>, currPosition: Long) {
        var top = 0
        var pos = 0
        if (recyclerView.childCount > 0) {
            val topView = recyclerView.getChildAt(0)
            top = orientationHelper.endAfterPadding - orientationHelper.getDecoratedEnd(topView)
            pos = layoutManager().getPosition(topView)
            if (topView is ProgressBar) {
                pos += 1
            }
        }
        // A positive delta means rows were added and a negative one means rows were removed; it is
        // measured before setEvents replaces the list.
        val delta = list.size - chatAdapter.events.size
        // Measured before the update, because the new events change the item count.
        val atEnd = isNearEnd()
        chatAdapter.setEvents(list.toMutableList(), currPosition)
        if (autoPaginate) {
            presenter.setScrollPosition(layoutManager().findFirstVisibleItemPosition())
        }
        if (scrollToBottomRequested) {
            scrollToTop()
            scrollToBottomRequested = false
            return
        }
        if (atEnd) {
            return
        }
        if (presenter.pendingScrollEventId != 0L) {
            // A scroll to a specific event is pending
            return
        }

        // An anchor at position 0 is left alone, so a list already at position 0 stays there when
        // messages arrive.
        if (pos > 0) {
            if (delta != 0) {
                if (delta == 1) {
                    fabScrollToBottom.increment()
                }
                // Example: an anchor at 10 with a gap of 40 and three new events scrolls to 13
                // with offset 40; a single new event also bumps the FAB counter.
                layoutManager().scrollToPositionWithOffset(pos + delta, top)
            }
        }
    }

    /**
     * When a user is given, the avatar binds to the user and the group is ignored; with neither,
     * it keeps its previous binding while its visibility still changes.
     */
    fun setAvatar(visible: Boolean, user: User?, group: Group?) {
        toolbarAvatar?.let { Utils.setVisible(it, visible) }
        if (user != null) {
            toolbarAvatar?.bindUser(user)
        } else if (group != null) {
            toolbarAvatar?.bindGroup(group)
        }
    }

    /**
     * Updates every chat row and every attachment row that refers to the media id, both of which
     * can show progress for the same file.
     */
    fun refreshMedia(mediaId: Long) {
        for (itemId in chatAdapter.getUniqueIdsByFileId(mediaId)) {
            updateDownloadRow(recyclerView, itemId)
        }
        for (itemId in attachmentsAdapter.findMediaIds(mediaId)) {
            updateDownloadRow(recyclerViewAttachments, itemId)
        }
    }

    /**
     * FORWARDING makes the send button send and stops text changes from pushing TYPING.
     */
    fun setForwarding(title: String, text: String) {
        inputStateSubject.onNext(InputMode.FORWARDING)
        fwdName.text = title
        fwdText.text = text
        Utils.setVisible(fwdForm, true)

    }

    fun setMessageStatus(event: Event) {
        // The current input is kept as the presenter's draft text only when the presenter has no
        // input text, and then editing starts.
        if (presenter.inputText.isEmpty()) {
            presenter.draftText = input.inputText
        }
        startEdit(event)
    }

    fun scrollToMessage(position: Int, waitForLayout: Boolean) {
        // The position is converted to an adapter position and placed at offset 0.
        layoutManager().scrollToPositionWithOffset(toAdapterPosition(position), 0)
        if (!waitForLayout) {
            // Without waiting for layout, the scrolling flag is cleared on the first scroll-state
            // change and the one-shot listener removes itself; otherwise the flag is cleared just
            // before the next draw.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    recyclerView.removeOnScrollListener(this)
                    presenter.setScrolling(false)
                }
            })
            return
        }
        recyclerView.doOnPreDraw {
            presenter.setScrolling(false)
        }
    }

    fun setInputState(inputState: ChatView.InputState) {
        if (presenter.isRestoreEnabled) {
            return
        }
        // Any earlier unblock listener is removed first, so it does not outlive the BLOCKED state.
        textInputWindow.setOnClickListener(null)
        when (inputState) {
            ChatView.InputState.CLOSED -> {
                Utils.setVisible(inputForm, false)
                // A case-insensitive "group" in the peer id selects the group removal text; any
                // other peer shows the deleted-user text.
                val stringRes = if (peerUniqueId.contains("group", true))
                    R.string.you_have_been_removed_from_the_group
                else
                    R.string.user_deleted
                textInputWindow.setText(stringRes)
                Utils.setVisible(textInputWindow, true)
            }
            ChatView.InputState.BLOCKED -> {
                Utils.setVisible(inputForm, false)
                Utils.setVisible(textInputWindow, true)
                textInputWindow.setText(R.string.unblock)
                textInputWindow.setOnClickListener {
                    analyticsWrapper.track(89,
                            1001, mapOf(Pair("from", "bottom_chat")))
                    // The id to unblock is taken from peerUniqueId, not from a message.
                    val uniqueId = Peer.getIdFromUniqueId(peerUniqueId)
                    presenter.unblockUser(uniqueId)
                }
            }
            else -> {
                Utils.setVisible(inputForm, true)
                Utils.setVisible(textInputWindow, false)
            }
        }
    }

    fun setInputHint(inputHint: String) {
        // Any other value leaves the current hint unchanged.
        when (inputHint) {
            "MESSAGE" -> input.setHint(R.string.type_message)
            "COMMENT" -> input.setHint(R.string.type_comment)
        }
    }

    fun setDraft(draft: MessageDraft) {
        // An empty draft clears the input without reporting typing.
        if (draft.isEmpty) {
            settingDraftText = true
            input.setText("")
            settingDraftText = false
            return
        }
        val text = draft.text
        // URL runs are dropped; a missing run list counts as empty.
        val runs = draft.runs?.filter { it.type != "url" } ?: listOf()
        val message = SpannableString(text)
        val length = message.length
        for (run in runs) {
            val pp = Run.getStartAndEndIndex(text, run)
            val start = pp.first
            val end = pp.second
            // Runs whose computed start or end falls outside 0 to length are skipped. Example: in
            // a 5-character draft, a run at 3 to 8 is ignored.
            if (start > length || end > length || start < 0 || end < 0) {
                continue
            }

            message.setSpan(MentionSpan(run.userId, presenter, mentionColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        settingDraftText = true
        input.setText(message)
        input.setSelection(length) // set cursor to end of text
        settingDraftText = false
    }


    /**
     * Hides the forward form and picks the next mode from the input as it is before any
     * replacement: existing text while not editing gives TYPING, anything else gives IDLE.
     */
    fun setDraftText(preEditText: CharSequence) {
        Utils.setVisible(fwdForm, false)
        val hasText = !input.text.isNullOrEmpty()
        val inputState = if (hasText && inputStateSubject.value != InputMode.EDITING)
            InputMode.TYPING
        else
            InputMode.IDLE
        // preEditText is applied only when leaving edit mode, and the edited id is reset there.
        if (inputStateSubject.value == InputMode.EDITING) {
            input.setText(preEditText)
            input.setSelection(input.inputText.length)
            editedMessageId = 0
        }
        // The new mode is pushed last, after the text has been replaced.
        inputStateSubject.onNext(inputState)
    }

}
