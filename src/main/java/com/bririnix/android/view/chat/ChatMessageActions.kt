/*
 * Turns user actions on chat messages into presenter calls, clipboard writes, dialogs and activity
 * launches. Callers pass either an Event or an event id. Id-based entry points look the event up
 * with presenter.getEvent and do nothing when it is missing. attach supplies the FragmentActivity,
 * and optionally a Fragment, that every UI action needs. While nothing is attached, those actions
 * are silent no-ops, and detach returns the class to that state. setUniquePeerId must run before
 * any method that reads the current peer: group members, the delete dialog and forwarding.
 */
package com.bririnix.android.view.chat

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bririnix.android.R
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.showLinkOptions
import com.bririnix.android.DateFormatter
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.SquareCheckBox
import com.bririnix.android.view.add_contact.NewContactActivity
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.members.GroupMembersActivity
import com.bririnix.android.view.select_chat.ForwardActivity
import java.util.Locale

class ChatMessageActions(
        private val presenter: ChatPresenter,
        private val briefUriMatcher: BriefUriParser,
        private val chatRendererDelegate: ChatRendererDelegate,
        private val urlOnClickNavigator: UriActionHandler
) {

    /**
     * Both fields are set only by attach and cleared by detach. Each UI method copies activity
     * into a local first, so one null check covers the whole method.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    /**
     * This is lateinit, so openGroupMembers, buildDeleteDialog or startForward throws
     * UninitializedPropertyAccessException if setUniquePeerId has not been called yet.
     */
    private lateinit var uniquePeerId: String

    private fun reply(event: Event) {
        chatRendererDelegate.reply(event)
    }

    fun openGroupMembers() {
        val ctx = activity
        if (ctx != null) {
            // The numeric id is taken from the current uniquePeerId, so that id must belong to a
            // group chat for the members screen to make sense.
            val intent = GroupMembersActivity.FACTORY.createIntent(
                    ctx,
                    Peer.getIdFromUniqueId(uniquePeerId),
                    2
            )
            ContextCompat.startActivity(ctx, intent, null)
        }
    }

    fun openUserByUsername(username: String) {
        urlOnClickNavigator.onLinkClick(briefUriMatcher.buildUsernameLink(username))
    }

    fun openInfo(uniquePeerId: String) {
        val ctx = activity
        if (ctx != null) {
            val id = Peer.getIdFromUniqueId(uniquePeerId)
            val type = Peer.getTypeFromUniqueId(uniquePeerId)
            val intent = InfoActivity.IntentFactory.createIntent(ctx, id, type)
            // With a fragment attached, the result comes back to that fragment under request code
            // 600. Without one, the info screen starts with no result delivered.
            val fr = this.fragment
            if (fr != null) {
                fr.startActivityForResult(intent, 600)
            } else {
                ctx.startActivity(intent)
            }
        }
    }

    fun setUniquePeerId(uniquePeerId: String) {
        this.uniquePeerId = uniquePeerId
    }

    fun replyEventById(eventId: Long) {
        // This is the same pattern as the other id-based actions: an id the presenter cannot
        // resolve is silently ignored.
        presenter.getEvent(eventId)?.let { reply(it) }
    }

    fun copyEventContact(eventId: Long) {
        presenter.getEvent(eventId)?.let { copyPhoneNumber(it) }
    }

    fun copyEvent(eventId: Long) {
        presenter.getEvent(eventId)?.let { copyEvents(listOf(it)) }
    }

    fun dialEventContact(eventId: Long) {
        presenter.getEvent(eventId)?.let { dialPhone(it) }
    }

    fun forwardEvent(eventId: Long) {
        presenter.getEvent(eventId)?.let { forwardEvents(listOf(it)) }
    }

    fun showDeleteDialog(event: Event, onCancelled: (() -> Unit)? = null) {
        buildDeleteDialog(event, onCancelled)
    }

    fun deleteEvent(eventId: Long) {
        presenter.getEvent(eventId)?.let { deleteEvent(it) }
    }

    /**
     *
     * Show dialog to delete the event with the given id
     *
     */
    fun confirmDelete(eventId: Long) {
        presenter.getEvent(eventId)?.let { showDeleteDialog(it) }
    }

    @SuppressLint("InflateParams")
    fun buildDeleteDialog(event: Event, onCancelled: (() -> Unit)?) {
        val ctx = activity
        if (ctx != null) {
            val inflater = LayoutInflater.from(ctx)
            val checkLayout = inflater.inflate(R.layout.layout_delete_dialog, null)

            val layout = checkLayout.findViewById<View>(R.id.layout_dialog_delete)
            val checkbox = checkLayout.findViewById<SquareCheckBox>(R.id.checkbox_dialog_delete)
            val toggleListener = CheckBoxToggleListener(checkbox)
            layout.setOnClickListener(toggleListener)
            val checkLabel = checkLayout.findViewById<TextView>(R.id.tv_dialog_delete)
            val canDeleteForAll = presenter.canDeleteForAll(event)
            if (canDeleteForAll) {
                // The group or user wording is chosen by whether the peer id contains "group". The
                // user variant formats the current chat partner's name into its string.
                val text = if (uniquePeerId.contains("group")) {
                    ctx.getString(R.string.chat_delete_for_group_text)
                } else {
                    String.format(Locale.getDefault(), ctx.getString(R.string.chat_delete_for_user_text), presenter.getCurrentUserChatName())
                }
                checkLabel.text = text
                checkLabel.visibility = View.VISIBLE
            } else {
                checkLabel.visibility = View.GONE
            }
            AlertDialog.Builder(ctx)
                    .setTitle(R.string.delete_messages)
                    .setMessage(ctx.resources.getQuantityString(R.plurals.number_of_messages_to_be_deleted, 1))
                    .setPositiveButton(R.string.delete, DeleteConfirmListener(event, canDeleteForAll, checkbox, onCancelled))
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        onCancelled?.invoke()
                        dialog.dismiss()
                    }
                    .apply {
                        if (canDeleteForAll) {
                            setView(checkLayout)
                        }
                    }
                    .show()
        }
    }

    fun openContactOrNew(id: Long?, name: String?, surName: String?, phone: String?) {
        val ctx = activity
        if (ctx != null) {
            // A known contact id opens that user's info screen. Otherwise the new-contact screen
            // opens prefilled with the given name, surname and phone, any of which may be null.
            val intent = if (id != null) {
                InfoActivity.IntentFactory.createUserIntent(ctx, id)
            } else {
                NewContactActivity.launcher.createIntent(ctx, name, surName, phone)
            }
            ContextCompat.startActivity(ctx, intent, null)
        }
    }

    /**
     *
     * Show the link options for the url.
     *
     * @param url the url to be opened
     *
     */
    fun openUrl(url: String) {
        val ctx = activity
        if (ctx != null) {
            showLinkOptions(ctx, url, urlOnClickNavigator)
        }
    }

    /**
     *
     * Open url with the url navigator.
     *
     * @param url the url to be opened
     *
     */
    fun openLink(url: String) {
        urlOnClickNavigator.onLinkClick(url)
    }

    fun openUserInfo(userId: Long) {
        // This builds a "user" unique id from the numeric id and reuses openInfo, so the fragment
        // and request code 600 rule applies here too.
        openInfo(Peer.generateUniqueId("user", userId))
    }

    fun openGalleryForPeer(uniquePeerId: String, beforeDate: Long, itemId: Long) {
        if (activity != null) {
            val ctx = activity ?: return

            ContextCompat.startActivity(
                    ctx,
                    GalleryActivity.createIntent(ctx, GalleryParameter.CREATOR.createForPeer(uniquePeerId, beforeDate, itemId)),
                    null
            )
        }
    }

    fun openGallery(fileId: Long) {
        if (activity != null) {
            val ctx = activity ?: return

            ContextCompat.startActivity(
                    ctx,
                    GalleryActivity.createIntent(ctx, GalleryParameter.CREATOR.createWithEndTime(fileId)),
                    null
            )
        }
    }

    fun hideEvent(eventId: Long) {
        presenter.hideEvent(eventId)
    }

    /**
     * Removing an event also flushes the renderer's draft, in that order.
     */
    fun removeEvent(event: Event) {
        presenter.removeEvent(event)
        chatRendererDelegate.flushDraft()
    }

    /**
     * The fragment is optional. Without it, openInfo starts activities directly and no result is
     * returned.
     */
    fun attach(context: FragmentActivity, fragment: Fragment? = null) {
        this.fragment = fragment
        this.activity = context
    }

    fun detach() {
        activity = null
        fragment = null
    }

    /**
     * Each menu option is enabled by its own presenter check, and the contact options show only
     * when event.contact is non-null. The tag names the sheet within the activity's support
     * fragment manager.
     */
    fun showMessageMenu(event: Event, messageRect: Rect = Rect()) {
        val ctx = activity
        if (ctx != null) {
            val copyAction = presenter.canCopy(event)

            val replyAction = presenter.canReply(event)

            val forwardAction = presenter.canForward(event)

            val starAction = presenter.canStar(event)

            val deleteAction = presenter.canDelete(event)

            val editAction = presenter.canEdit(event)

            ChatMessageBottomSheet
                    .newInstance(
                            event.itemId,
                            starAction,
                            editAction,
                            copyAction,
                            event.contact != null,
                            replyAction,
                            forwardAction,
                            messageRect
                    )
                    .show(ctx.supportFragmentManager, "ChatMessageBottomSheet")
        }
    }

    private fun dialPhone(event: Event) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // number comes from getPhoneNumber, so it carries a leading "+".
        val uri = Uri.parse("tel:" + getPhoneNumber(event))

        val intent = Intent(Intent.ACTION_DIAL, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        activity?.startActivity(intent)
    }

    fun forwardEvents(events: List<Event>) {
        startForward(events)
    }

    fun copyEvents(events: List<Event>) {
        copyEventsText(events)
    }

    private fun deleteEvent(event: Event) {
        presenter.deleteEvent(event.id)
    }

    private fun startForward(events: List<Event>) {
        val ctx = activity
        if (ctx != null) {
            // Invalid events are dropped, and the rest are sent as uniqueId strings together with
            // the current peer id. If every event is invalid, the forward screen still opens with
            // an empty id list.
            val validEvents = events.filter { it.isValid() }.toList()

            val ids = validEvents
                    .map { it.uniqueId }
                    .toList()

            val intent = ForwardActivity.FACTORY
                    .createIntent(ctx, uniquePeerId, ids)

            ContextCompat.startActivity(ctx, intent, null)
        }
    }

    private fun copyEventsText(events: List<Event>) {
        // An empty input copies nothing and leaves the clipboard untouched.
        if (events.isEmpty()) {
            return
        }

        val validEvents = events.filter { it.isValid() }.toList()

        val copyText: String
        // Events are sorted oldest first by sentAt, with null timestamps ordered before all
        // others. For example, events sent at 5 and at 3 are copied in the order 3, 5.
        val sortedEvents = validEvents.sortedWith(SentAtComparator())

        // A single event copies as its bare text. Several events each become a block of the
        // sender's fullName and a space, then " [formatted sentAt]", then a newline, the text and
        // another newline. If every event was invalid, the list is empty and an empty string is
        // copied.
        if (sortedEvents.size == 1) {
            copyText = sortedEvents.first().text
        } else {
            val builder = StringBuilder()

            sortedEvents.forEach { event ->
                event.sender?.let {
                    builder.append(it.fullName + " ")
                }

                event.sentAt?.let {
                    builder.append(" [${DateFormatter.formatDateTime(it)}]")
                }

                builder.append("\n" + event.text + "\n")
            }

            copyText = builder.toString()
        }

        // The clipboard is written only while an activity is attached.
        activity?.let {
            copyToClipBoard(it, copyText)
        }
    }

    private fun getPhoneNumber(event: Event): String {
        // The vCard phone is prefixed with "+", which both copying and dialing use.
        return "+${event.vCard?.phone}"
    }

    private fun copyPhoneNumber(event: Event) {
        activity?.let {
            copyToClipBoard(it, getPhoneNumber(event))
        }
    }

    /**
     * compareValues sorts ascending and treats null as smaller than any value.
     */
    private class SentAtComparator : Comparator<Event> {
        override fun compare(event1: Event, event2: Event): Int {
            return compareValues(event1.sentAt, event2.sentAt)
        }
    }

    /**
     * This listener lets a tap anywhere on the row flip the checkbox, not just a tap on the box
     * itself.
     */
    private class CheckBoxToggleListener(private val box: SquareCheckBox) : View.OnClickListener {
        override fun onClick(v: View) {
            box.isChecked = !box.isChecked
        }

    }

    /**
     * This is an inner class so it can reach presenter. The checkbox only counts when deleting for
     * everyone is allowed. onCancelled also runs after a confirmed delete, so it fires whichever
     * button closes the dialog.
     */
    private inner class DeleteConfirmListener(private val event: Event, private val canDeleteForAll: Boolean, private val box: SquareCheckBox, private val onCancelled: (() -> Unit)?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            presenter.deleteMessage(event, if (canDeleteForAll) box.isChecked else false)
            onCancelled?.invoke()
            dialog.dismiss()
        }
    }

}
