/*
 * Fills the quoted-message block of a chat item with the sender name and send time, then either
 * reply text or one media section (photo, contact or file), plus a row of URL buttons. The
 * constructor binds views, wraps the file and contact sub-layouts in their own holders and
 * pre-creates adapter.maxUrlButtonCount buttons. bind then toggles visibility, and each of its
 * media branches shows at most one section and hides the rest. setReplyText is the separate path
 * for text: it shows the text and hides every media view. imageSize must be set before bind, since
 * the photo is loaded into a square of that size.
 */
package com.bririnix.android.view.chat.vh.simpleviews

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.DateFormatter
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.User
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.view.chat.ChatAdapter
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.vh.messageitems.MessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.UrlButtonViews
import com.bririnix.android.view.image.ImageLoader
import java.io.File
import java.util.Locale

class QuoteViewHolder(private val view: View,
                      adapter: ChatAdapter,
                      private val urlButtonClickListener: (Int)->Unit,
                      private val urlButtonLongClickListener: (Int)->Unit) {

    @BindView(R.id.senderName) lateinit var senderNameText: TextView
    @BindView(R.id.messageTime) lateinit var messageTimeText: TextView
    @BindView(R.id.message_description) lateinit var descriptionText: TextView
    @BindView(R.id.messageTextReply) lateinit var messageTextReply: TextView
    @BindView(R.id.messagePhoto) lateinit var messagePhoto: View
    @BindView(R.id.image) lateinit var image: ImageView
    @BindView(R.id.messageFileLayout) lateinit var messageFileLayout: View
    @BindView(R.id.messageContactLayout) lateinit var messageContactLayout: View
    @BindView(R.id.urlButtonsLayout) lateinit var urlButtonsLayout: ViewGroup

    private lateinit var fileLayoutHolder: FileLayoutViewHolder
    private lateinit var contactLayoutHolder: ContactLayoutViewHolder

    private var urlButtonCount = 0

    /**
     * These values are read from the adapter once, at construction, and passed on to the
     * sub-holders and buttons created in init.
     */
    private val fileFlagsHolder: FileProgressTracker = adapter.fileFlagsHolder
    private val preferences: BriefUriParser = adapter.briefUriMatcher
    private val imageLoader: ImageLoader = adapter.imageLoader
    private val mediaClickListener = adapter.mediaHandler
    private val contactClickListener = adapter.fileActionHandler

    // Size to where we loaded the image to.
    @JvmField
    var imageSize: Int = 0

    /**
     * ButterKnife.bind must run first, because the sub-holders and the button loop read lateinit
     * views that would throw if still unbound.
     */
    init {
        urlButtonCount = adapter.maxUrlButtonCount
        ButterKnife.bind(this, view)

        fileLayoutHolder = FileLayoutViewHolder(messageFileLayout, fileFlagsHolder, imageLoader, mediaClickListener)
        // Points the file holder's progress text at its second text line and its action icon at
        // actionIcon2.
        fileLayoutHolder.textAttachmentProgress = fileLayoutHolder.textAttachmentSecondLine
        fileLayoutHolder.actionIconView = fileLayoutHolder.actionIcon2
        contactLayoutHolder = ContactLayoutViewHolder(messageContactLayout, contactClickListener)

        // Add url buttons to holder
        urlButtonsLayout.removeAllViews()
        // Because existing children were removed first, the layout ends up with exactly
        // urlButtonCount buttons. Each button's listeners carry its index, from 0 until
        // urlButtonCount.
        for (i in 0 until urlButtonCount) {
            UrlButtonViews.addUrlButtonView(view.context, urlButtonsLayout, UrlButtonClickListener(i, this), UrlButtonLongClickListener(i, this))
        }
    }

    /**
     * Forwards a tap to urlButtonClickListener with the fixed index given when the button was
     * created.
     */
    private class UrlButtonClickListener(private val i: Int, private val holder: QuoteViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.urlButtonClickListener(i)
        }
    }

    private class UrlButtonLongClickListener(private val i: Int, private val holder: QuoteViewHolder) : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            holder.urlButtonLongClickListener(i)
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true
        }
    }

    /**
     * Collects the runs of type url_button, with none when runs is null, and raises urlButtonCount
     * when there are more of them than the layout has children. The buttons themselves are filled
     * by UrlButtonViews.bindUrlButtons using the constructor's callbacks.
     */
    private fun bindUrlButtons(event: Event) {
        // Find url buttons.
        val buttons = event.runs?.filter { it.type == "url_button" }
                ?: emptyList()

        if (urlButtonsLayout.childCount < buttons.size) {
            urlButtonCount = buttons.size
        }
        UrlButtonViews.bindUrlButtons(view.context, event, urlButtonsLayout, preferences, urlButtonClickListener, urlButtonLongClickListener)
    }

    /**
     * When the event has text, or its flags are null, bind only updates the sender, time and URL
     * buttons. It hides the reply view and leaves the media views as they were, so text is shown
     * only through setReplyText.
     */
    fun bind(event: Event, botSender: User?) {
        // Sender name
        val sender = event.sender
        setSenderName(sender, botSender, senderNameText)

        // Message time.
        messageTimeText.text = DateFormatter.formatTimestamp(event.sentAt.time)

        // Message text.
        messageTextReply.visibility = View.GONE
        val text = event.text
        // A null text counts as empty, so both go to the media path.
        if (text?.isEmpty() ?: true) {
            // Without text, show the media part of the quoted message.
            if (event.flags != null) {
                if (event.hasMedia()) {
                    val media = event.media
                    if (media.isImage()) {
                        messagePhoto.visibility = View.VISIBLE
                        descriptionText.visibility = View.VISIBLE
                        descriptionText.setText(R.string.photo)

                        // Fetch image.
                        loadImage(event)

                        messageFileLayout.visibility = View.GONE
                        messageContactLayout.visibility = View.GONE
                    } else if (media.isContact()) {
                        messageContactLayout.visibility = View.VISIBLE
                        contactLayoutHolder.bind(event)

                        messagePhoto.visibility = View.GONE
                        descriptionText.visibility = View.GONE
                        messageFileLayout.visibility = View.GONE
                    } else if (media.isWebpage()) {
                        messagePhoto.visibility = View.GONE
                        descriptionText.visibility = View.GONE
                        messageFileLayout.visibility = View.GONE
                        messageContactLayout.visibility = View.GONE
                    } else {
                        messageFileLayout.visibility = View.VISIBLE
                        fileLayoutHolder.bind(event.media)

                        messagePhoto.visibility = View.GONE
                        descriptionText.visibility = View.GONE
                        messageContactLayout.visibility = View.GONE
                    }
                } else {
                    // An event with neither text nor media shows the error string. All media
                    // views are hidden here.
                    messageTextReply.visibility = View.VISIBLE
                    messageTextReply.setText(R.string.error)

                    messagePhoto.visibility = View.GONE
                    descriptionText.visibility = View.GONE
                    messageFileLayout.visibility = View.GONE
                    messageContactLayout.visibility = View.GONE
                }
            }
        }

        // Bind url buttons.
        bindUrlButtons(event)
    }

    /**
     * Loads into a square of imageSize on each side rather than at the image's own dimensions.
     * Returns without loading when the event has no image.
     */
    private fun loadImage(event: Event) {
        val eventImage = event.media?.eventImage ?: return

        val path = eventImage.path
        val resizedSizeFiles = eventImage.sizes
        val originalWidth = this.imageSize
        val originalHeight = this.imageSize

        if (path != null && File(path).exists()) {
            // Load locally available image
            imageLoader.loadFile(File(path), image)
        } else {
            // No locally available image, load from the listed sizes
            imageLoader.loadSizesResized(resizedSizeFiles, image, originalWidth, originalHeight)
        }
    }

    // Replaces all views by text in the text view.
    fun setReplyText(text: CharSequence?) {
        // Null and empty text both hide only the reply view, leaving the media views as bind set
        // them.
        if (text?.isNotEmpty() == true) {
            messageTextReply.visibility = View.VISIBLE
            messageTextReply.text = text

            descriptionText.visibility = View.GONE
            messagePhoto.visibility = View.GONE
            messageFileLayout.visibility = View.GONE
            messageContactLayout.visibility = View.GONE
        } else {
            messageTextReply.visibility = View.GONE
        }
    }

    /**
     * All three span styles set the same medium sans-serif typeface from MessageViewHolder.
     */
    class SenderNameSpan : CharacterStyle() {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = MessageViewHolder.sansSerifMedium
        }
    }
    class BotNameSpan : CharacterStyle() {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = MessageViewHolder.sansSerifMedium
        }
    }
    class BotSuffixSpan : CharacterStyle() {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = MessageViewHolder.sansSerifMedium
        }
    }

    /**
     * With a bot, formats sent_via_bot with the sender name and the bot name lowercased in
     * Locale.US. It spans the sender name from 0, and a range that starts 5 characters after the
     * name and is one longer than the bot name. A 3-character sender and a 6-character bot name
     * give spans 0–3 and 8–15, and these offsets match only when the resource lays the text out
     * that way. Without a bot, the whole name gets SenderNameSpan.
     */
    private fun setSenderName(sender: User, botSender: User?, senderNameText: TextView) {
        if (botSender != null) {
            // Is bot
            val context = senderNameText.context

            val senderName = sender.chatDisplayName
            val botName = botSender.chatDisplayName.toLowerCase(Locale.US)
            val text = context.getString(R.string.sent_via_bot, senderName, botName)
            val sp = SpannableString(text)
            val senderNameLength = senderName.length
            val botNameLength = botName.length
            sp.setSpan(BotNameSpan(), 0, senderNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(BotSuffixSpan(),
                    senderNameLength + 5, senderNameLength + 5 + botNameLength + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            senderNameText.setText(sp, TextView.BufferType.SPANNABLE)
        } else {
            // Not bot
            val senderName = sender.chatDisplayName
            val sp = SpannableString(senderName)
            val length = senderName.length
            sp.setSpan(SenderNameSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            senderNameText.setText(sp, TextView.BufferType.SPANNABLE)
        }
    }

}
