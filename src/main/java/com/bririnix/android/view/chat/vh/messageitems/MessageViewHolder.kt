/*
 * Base view holder for chat message rows: it binds the parts that every message type shares, and
 * subclasses fill in the body through bindContent. Shared collaborators and callbacks are copied
 * from the ChatAdapter once, at construction. bind() stores the event and then runs the header,
 * reply quote, activation state and URL buttons. Clicks on quotes and URL buttons are reported
 * with the holder's adapter position plus an inner index. Message text and sender names are turned
 * into Spannables whose ClickableSpans lead back into the listener or the presenter.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.data.Event
import com.bririnix.android.data.Media
import com.bririnix.android.data.Run
import com.bririnix.android.data.User
import com.bririnix.android.model.store.MentionParser
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.IdSelector
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.MonospaceSpan
import com.bririnix.android.view.chat.mentions.MentionSpan
import com.bririnix.android.view.chat.vh.simpleviews.QuoteViewHolder
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.view.image.ImageLoader
import java.util.Locale

/**
 * Subclasses implement bindContent; the constructor binds views with ButterKnife before any field
 * that depends on a view is used.
 */
abstract class MessageViewHolder(itemView: View, private val adapter: ChatAdapter) : BaseItemViewHolder<Event>(itemView) {

    companion object {
        /**
         * One typeface shared by all holders and used by every sender-name span.
         */
        val sansSerifMedium: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    /**
     * These values are read from the adapter once, when the holder is created, so a holder never
     * sees later changes to these adapter properties.
     */
    protected val viewCallbacks: SpanApplier = adapter.textStyler
    protected val settings: IdSelector = adapter.selector
    protected val userRepository: ChatPresenter = adapter.chatPresenter
    protected val textFormatter: ImageLoader = adapter.imageLoader
    protected val chatSelection: FileProgressTracker = adapter.fileFlagsHolder
    private val urlButtonActions: BriefUriParser = adapter.briefUriMatcher
    protected val listener: ChatAdapter.ChatListener? = adapter.listener
    protected val longPairCallback: ((Long, Long) -> Unit)? = adapter.rangeHandler
    protected val onIdCallback: ((Long) -> Unit)? = adapter.idHandler
    protected val onMediaCallback: ((Media) -> Unit)? = adapter.mediaHandler
    protected val onTextAction: ((Long?, String?, String?, String?) -> Unit)? = adapter.fileActionHandler

    /**
     * The init loop reads this once to decide how many URL button views to create; bindUrlButtons
     * can raise it later.
     */
    private var urlButtonCount = adapter.maxUrlButtonCount

    /**
     * Each of these receives the holder's adapter position first and then the index of the quote
     * or button that was touched.
     */
    private val quoteClickAction: ((Int, Int) -> Unit)? = adapter.dragStartListener
    private val quoteLongClickAction: ((Int, Int) -> Unit)? = adapter.dragEndListener

    private val urlButtonClickAction: ((Int, Int) -> Unit)? = adapter.scrollStartListener
    private val urlButtonLongClickAction: ((Int, Int) -> Unit)? = adapter.scrollEndListener
    private val customTabsLauncher: LinkSpan.OnLinkClickListener? = adapter.tabListener

    /**
     * Corner radius of 16dp, converted to pixels, for the highlight drawables so they follow the
     * message bubble's rounding.
     */
    private val cornerRadiusPx = CommonUtils.dpToPx(16, itemView.context)
    /**
     * Read once; bindHeader compares the sender against it to decide whether to show the
     * delivery-state icon.
     */
    private val currentUserId: Long = userRepository.userId

    /**
     * These stay 0 until assigned. In this class bigPadding becomes the bottom padding when URL
     * buttons are present, simplePadding is the top margin outside compact mode, and
     * colorHighlight is the highlight colour.
     */
    @JvmField var groupedPadding: Int = 0
    @JvmField var simplePadding: Int = 0
    @JvmField var bigPadding: Int = 0
    @JvmField var textColor: Int = 0
    @JvmField var colorHighlight: Int = 0

    @JvmField var failedMessageBackgroundColor: Int = 0

    @BindView(R.id.view_private_event_indicator) lateinit var privateEventNote: View
    @BindView(R.id.text_group_separator) lateinit var separatorText: TextView

    @BindView(R.id.text_sender_name) lateinit var name: TextView
    @BindView(R.id.layout_chat_message) lateinit var layoutMessage: ConstraintLayoutWithDelegate

    /**
     * Views declared nullable may be absent from a subclass layout, so every use of them goes
     * through a safe call.
     */
    @JvmField @BindView(R.id.img_message_state) var outgoingMessageStatus: ImageView? = null

    @BindView(R.id.text_time) lateinit var time: TextView
    @BindView(R.id.img_icon_edited) lateinit var editedIcon: View
    @BindView(R.id.img_sender_avatar) lateinit var avatar: AvatarView

    @JvmField @BindView(R.id.view_note_forwarded) var fwdTextLayout: View? = null
    @JvmField @BindView(R.id.text_fwd_sender_name) var fwdSenderName: TextView? = null

    @BindView(R.id.root) lateinit var root: View

    @JvmField @BindView(R.id.layout_urls) var layoutUrlButtons: ViewGroup? = null
    @BindView(R.id.layout_peer_info_thread) lateinit var layoutPeerInfo: ViewGroup

    @JvmField @BindView(R.id.layout_replied_message) var layoutRepliedMessage: ViewGroup? = null
    private var quoteViewHolder: QuoteViewHolder? = null

    init {
        ButterKnife.bind(this, itemView)
        // A quote holder is only created when the layout has a reply area. Its callbacks drop
        // clicks while adapterPosition is -1 (no position, for example during removal).
        layoutRepliedMessage?.let { quoteViewHolder = QuoteViewHolder(it, adapter, { pos -> this.adapterPosition.let { if (it != -1) quoteClickAction?.invoke(it, pos) } }, { pos -> this.adapterPosition.let { if (it != -1) quoteLongClickAction?.invoke(it, pos) } }) }

        // While the selector holds any selected item, the delegate returns true from
        // shouldIntercept.
        layoutMessage.touchInterceptorDelegate = (object : ConstraintLayoutWithDelegate.TouchInterceptor {
            override fun shouldIntercept() = settings.selectedCount != 0
        })

        // The long click returns true, so the event is consumed and no plain click follows it.
        layoutMessage.setOnClickListener { listener?.onMessageClicked(adapterPosition) }
        layoutMessage.setOnLongClickListener { listener?.onMessageLongClicked(adapterPosition); true }

        // url buttons
        layoutUrlButtons?.removeAllViews()
        // Children are cleared first and then urlButtonCount buttons are added. Each listener
        // captures its own index i, so button 2 reports (position, 2).
        for (i in 0 until urlButtonCount) UrlButtonViews.addUrlButtonView(itemView.context, layoutUrlButtons, View.OnClickListener { this.adapterPosition.let { if (it != -1) urlButtonClickAction?.invoke(it, i) } }, View.OnLongClickListener { this.adapterPosition.let { if (it != -1) urlButtonLongClickAction?.invoke(it, i) }; true })

        // A LinkMovementMethod is needed for the ClickableSpans set by bindSenderName to receive
        // taps.
        name.movementMethod = LinkMovementMethod()
        fwdSenderName?.movementMethod = LinkMovementMethod()
    }

    /**
     * The quote is hidden when replyToId is 0 or the replied event is not loaded. Otherwise it is
     * shown, tapping it opens the target by id, and its text gets the same run styling as normal
     * messages.
     */
    private fun bindReplyQuote(event: Event) {
        if (event.replyToId == 0L) {
            layoutRepliedMessage?.visibility = View.GONE
            return
        }

        val reply = event.replyEvent ?: run { layoutRepliedMessage?.visibility = View.GONE; return }

        layoutRepliedMessage?.run { CommonUtils.setVisible(this, true) }
        layoutRepliedMessage?.setOnClickListener { userRepository.openReplyTarget(event.replyToId) }
        quoteViewHolder?.bind(reply, event.replyBotSender)
        quoteViewHolder?.setReplyText(buildSpannableText(itemView.context, reply.text, reply.runs))
    }

    /**
     * The private case reads the holder's item rather than the parameter; bind assigns item first,
     * so the two match. In mode 1 the message and the avatar follow the selection state, and
     * otherwise nothing is activated.
     */
    private fun bindActivated(event: Event) {
        when {
            item.isPrivate -> {
                layoutMessage.isActivated = true
                avatar.isActivated = false
            }
            adapter.mode == 1 -> {
                val active = settings.isSelected(event.itemId)
                layoutMessage.isActivated = active
                avatar.isActivated = active
            }
            else -> {
                layoutMessage.isActivated = false
                avatar.isActivated = false
            }
        }
    }

    /**
     * View.foreground is only used from API 23 (M), so older devices get no highlight. The
     * drawable fades from colorHighlight to 0 (fully transparent) over 1100 ms, with each frame
     * repainting the layout. The drawable stays attached afterwards until clearHighlight or
     * applyHighlightForeground replaces it.
     */
    fun flashHighlight() {
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> Unit
            else -> {
                val d = PaintDrawable(colorHighlight)
                d.setCornerRadius(cornerRadiusPx.toFloat())
                layoutMessage.foreground = d
                ValueAnimator.ofObject(ArgbEvaluator(), colorHighlight, 0)
                        .setDuration(1100).apply {
                            addUpdateListener { animation ->
                                d.paint.color = animation.animatedValue as Int
                                layoutMessage.invalidate()
                            }
                            start()
                        }
            }
        }
    }

    fun clearHighlight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        layoutMessage.foreground = null
    }

    /**
     * The same rounded highlight as flashHighlight, but set at full colour with no fade.
     */
    fun applyHighlightForeground() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val d = PaintDrawable(colorHighlight)
        d.setCornerRadius(cornerRadiusPx.toFloat())
        layoutMessage.foreground = d
    }

    /**
     * Empty hook that subclasses can override to release their own resources.
     */
    open fun onRecycled() {}

    /**
     * Forwarded messages never show the via-bot form, because userVia is null when flags.fwd is
     * set. The status icon is hidden first and then shown only for the current user's own
     * messages.
     */
    fun bindHeader(event: Event) {
        var userFrom = event.sender
        val userVia = if (event.flags.fwd) null else event.botSender?.also { userFrom = event.sender }

        bindSenderName(userFrom, userVia, textView = name)
        avatar.bindUser(event.sender)
        outgoingMessageStatus?.run { CommonUtils.setVisible(this, false) }

        if (event.sender.id == currentUserId) {
            val icon = when (event.state) {
                Event.EventState.NOT_SENT, Event.EventState.SENDING -> R.drawable.ic_message_loading
                // For example, a SENT message with flags.read set shows the read icon, and without
                // it the delivered icon.
                Event.EventState.SENT -> if (event.flags.read) R.drawable.ic_message_read else R.drawable.ic_message_delivered
                Event.EventState.ERROR -> R.drawable.ic_message_failed

            }
            outgoingMessageStatus?.setImageResource(icon)
            outgoingMessageStatus?.let { CommonUtils.setVisible(it, true) }
        }

        // FORMAT_SHOW_TIME shows the time of day only, with no date.
        time.text = DateUtils.formatDateTime(itemView.context, event.sentAt.time, DateUtils.FORMAT_SHOW_TIME)
        editedIcon.visibility = if (event.editedAt == null) View.GONE else View.VISIBLE

        fwdTextLayout?.let { it.isVisible = event.flags.fwd }

        fwdSenderName?.let {
            event.fwdSender?.let { f ->
                bindSenderName(f, event.botSender, it)
            }
        }

        privateEventNote.visibility = if (event.flags.isPrivate) View.VISIBLE else View.GONE

        avatar.setOnClickListener { listener?.onUserAvatarClicked(event.senderId) }
        // Bottom padding is reset to 0 here; bindUrlButtons runs after this in bind and may set it
        // to bigPadding, so swapping their order would lose that padding.
        layoutMessage.setPadding(layoutMessage.paddingLeft, layoutMessage.paddingTop, layoutMessage.paddingRight, 0)
    }

    protected abstract fun bindContent(event: Event)

    protected infix fun bindUrlButtons(event: Event) {
        // Only runs of type "url_button" count, and null runs give an empty list. When the event
        // has more of them than there are child views, urlButtonCount is raised.
        val urlButtons = event.runs?.filter { it.type == "url_button" }.orEmpty()
        if ((layoutUrlButtons?.childCount ?: 0) < urlButtons.size) urlButtonCount = urlButtons.size

        UrlButtonViews.bindUrlButtons(itemView.context, event, layoutUrlButtons, urlButtonActions, { pos -> this.adapterPosition.let { if (it != -1) urlButtonClickAction?.invoke(it, pos) } }, { pos -> this.adapterPosition.let { if (it != -1) urlButtonLongClickAction?.invoke(it, pos) } })

        if (urlButtons.any()) layoutMessage.setPadding(layoutMessage.paddingLeft, layoutMessage.paddingTop, layoutMessage.paddingRight, bigPadding)
    }

    /**
     * Compact mode hides the avatar and peer info and removes the top margin. Assigning
     * layoutParams back requests a new layout with the changed margin.
     */
    fun setCompactMode(compact: Boolean) = CommonUtils.run {
        setVisible(avatar, !compact)
        setVisible(layoutPeerInfo, !compact)
        val params = layoutMessage.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (compact) 0 else simplePadding
        layoutMessage.layoutParams = params
    }

    /**
     * item must be set before bindActivated reads it. bindContent is called twice, before and
     * after the shared header, quote, activation and button binding.
     */
    override fun bind(item: Event) = item.let {
        this.item = item
        bindContent(item)
        bindHeader(it)
        bindReplyQuote(it)
        bindActivated(it)
        bindUrlButtons(it)
        bindContent(it)
    }

    /**
     * With a null run list the plain text is returned. Each run's range comes from
     * Run.getStartAndEndIndex, and any range with a negative bound or a bound past the text is
     * skipped. Unknown run types add no span.
     */
    protected fun buildSpannableText(context: Context, text: String, runList: List<Run>?): Spannable = SpannableString(text).also { result ->
        if (runList == null) return result

        runList.forEach { run ->
            val (start, end) = Run.getStartAndEndIndex(text, run)
            if (start > result.length || end > result.length || start < 0 || end < 0) return@forEach

            when (run.type) {
                "italic" -> result.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                "bold" -> result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                "strike" -> result.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                "monospace" -> result.setSpan(MonospaceSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                "url" -> {
                    // With no explicit url (runs from the server carry none), the target is what the app's
                    // parser makes of the covered text (tel: for a number, mailto: for an address), else the text.
                    val url = run.url ?: MentionParser.findRuns(text.substring(start, end), emptyList()).lastOrNull()?.url ?: text.substring(start, end)
                    // The launcher may be null and is passed to LinkSpan as it is.
                    result.setSpan(LinkSpan(url, customTabsLauncher), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                "mention" -> {
                    val userId = run.userId
                    val color = ContextCompat.getColor(context, R.color.mention_highlight)
                    // The display name drops one leading "@": for "hi @bob" with a mention
                    // covering 3..7, the span gets "bob".
                    result.setSpan(MentionSpan(userId, userRepository, color, result.subSequence(start, end).toString().removePrefix("@")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Span positions come from the name lengths alone and are not searched for in the formatted
     * text. The sender span covers 0..senderLength. The bot span starts at senderLength+5 and ends
     * at senderLength+6+botLength: with "Ann" and "Helper" that is 0..3 and 8..15.
     */
    protected fun bindSenderName(sender: User, botSender: User?, textView: TextView)  {
        if (botSender != null) {
            val senderName = sender.chatDisplayName
            // Locale.US keeps lowercasing free of locale-specific rules, such as the Turkish
            // dotted and dotless i.
            val botSenderName = botSender.chatDisplayName.toLowerCase(Locale.US)
            val spannableString = SpannableString(textView.context.getString(R.string.sent_via_bot, senderName, botSenderName))
            val nameIndex = senderName.length
            val botNameIndex = botSenderName.length

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { listener?.onUserAvatarClicked(sender.id) }
                // Without a call to super, only the typeface changes, so the default link colour
                // and underline of a ClickableSpan are not applied.
                override fun updateDrawState(ds: TextPaint) = ds.run { typeface = sansSerifMedium }
            }, 0, nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { listener?.onUserAvatarClicked(botSender.id) }
                override fun updateDrawState(ds: TextPaint) = ds.run { typeface = sansSerifMedium }
            }, nameIndex + 5, nameIndex + 5 + botNameIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.setText(spannableString, TextView.BufferType.SPANNABLE)


        } else {
            // Without a bot sender, the whole display name is one clickable span that opens the
            // sender's profile through the avatar callback.
            val senderName = sender.chatDisplayName
            val spannableString = SpannableString(senderName)
            val nameIndex = senderName.length

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { listener?.onUserAvatarClicked(sender.id) }
                override fun updateDrawState(ds: TextPaint) = ds.run { typeface = sansSerifMedium }
            }, 0, nameIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }
}
