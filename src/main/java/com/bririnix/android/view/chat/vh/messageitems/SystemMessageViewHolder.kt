/*
 * Renders a chat event that records an action, such as a group or task change, as one line of text
 * beside the sender's avatar, name and time. bind resets the row's private note, activation and
 * edited icon, then calls bindContent, which shows or hides the sender and fills the text from
 * bindReplyQuote. bindReplyQuote picks a string by the action's type name. For user and title
 * actions it splices a colored value into the resource's "%s" through formatTitle or
 * formatClickableTitle. Tapping a spliced or invited user name reports that user's id to the
 * listener unless a selection is active.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.User
import com.bririnix.android.view.ColorStyle
import com.bririnix.android.view.chat.ChatAdapter

class SystemMessageViewHolder(itemView: View, adapter: ChatAdapter) : MessageViewHolder(itemView, adapter) {

    @BindView(R.id.text)
    lateinit var text: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    // Replaces the "%s" in the format with the colored value, which opens the user on click
    private fun formatClickableTitle(format: String, value: String, userId: Long): CharSequence {
        // The value is colored first, and the click span below is laid over that same range.
        val spannable = viewCallbacks.applySpanRange(value, 0, value.length,
            ColorStyle(this.textColor))

        // The click span covers the whole value, so a tap anywhere on the name opens that user.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Clicks are ignored while a selection mode is active
                if (settings.selectedCount != 0) return
                // With no listener set, the tap is dropped.
                val listener = listener ?: return
                listener.onUserAvatarClicked(userId)
            }

            // Left empty so the span keeps the ColorStyle color and draws no link color or
            // underline of its own.
            override fun updateDrawState(ds: TextPaint) {}

        }, 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Example: for "Added %s" with value "team", left is 6 and right is 8, so chars 6 to 8
        // become the colored "team", giving "Added team".
        val left = format.indexOf("%s")
        val right = left + "%s".length
        return SpannableStringBuilder(format).replace(left, right, spannable)
    }

    /**
     * Maps the action's type name to display text, and any type not listed gets the unknown-action
     * string. A missing user name becomes the unknown-user string for added or removed users but
     * empty text for assignee changes. A missing title or missing details also become empty text.
     */
    private fun bindReplyQuote(event: Event): CharSequence {
        val action = event.action
        val user = action.user
        val context = itemView.context
        // For subtask actions, the plural form is chosen from count as an Int and count is also
        // the format argument, so a count of 3 picks the form for 3 and inserts 3.
        return when (action.type) {
            "ActionGroupUserAdded" ->
                formatClickableTitle(
                    context.getString(R.string.invite_to_group),
                    user?.chatDisplayName ?: context.getString(R.string.unknown_user),
                    action.userId)

            "ActionTaskUserDeleted" ->
                formatClickableTitle(
                    context.getString(R.string.removed_from_task),
                    user?.chatDisplayName ?: context.getString(R.string.unknown_user),
                    action.userId)
            "ActionTaskTitleUpdated" ->
                formatTitle(context.getString(R.string.changed_task_title),
                    action.title ?: "")
            "ActionTaskStatusUpdated" ->
                context.getString(R.string.task_status_changed,
                    event.status?.let { " to ${it.name}" } ?: "")

            "ActionTaskStateChanged" ->
                String.format(context.getString(R.string.set_status), action.state?.capitalize())

            "ActionGroupTitleUpdated" ->
                formatTitle(context.getString(R.string.changed_group_name),
                    action.title ?: "")

            "ActionGroupCreated" ->
                formatTitle(context.getString(R.string.created_group),
                    userRepository.currentGroupTitle())

            "ActionGroupUserDeleted" ->
                formatClickableTitle(
                    context.getString(R.string.removed_from_group),
                    user?.chatDisplayName ?: context.getString(R.string.unknown_user),
                    action.userId)

            "ActionTaskUsersInvited" ->
                formatInvitedUsers(action.invitedUsers)
            "ActionTaskUserAccepted" ->
                context.getString(R.string.accepted_invitation)
            "ActionTaskAssigneeRevoked" ->
                context.getString(R.string.task_assignee_revoked, user?.displayName ?: "")
            "ActionTaskAssigneeAdded" ->
                context.getString(R.string.task_assignee_added, user?.displayName ?: "")
            "ActionGroupDeleted" ->
                formatTitle(context.getString(R.string.deleted_group),
                    userRepository.currentGroupTitle())
            "ActionGroupUserLeft" -> context.getString(R.string.left_group)
            "ActionGroupPhotoUpdated" -> context.getString(R.string.changed_group_avatar)
            "ActionTaskSubtasksDeleted" ->
                "Deleted ${root.context.resources.getQuantityString(R.plurals.subtasks, action.count.toInt(), action.count)}"
            "ActionTaskSubtasksAdded" ->
                "Added ${root.context.resources.getQuantityString(R.plurals.subtasks, action.count.toInt(), action.count)}"
            "ActionTaskUserLeft" -> context.getString(R.string.left_task)
            "ActionTaskShared" -> context.getString(R.string.shared_task)
            "ActionEventDeleted" -> context.getString(if (action.containedMedia) R.string.removed_file else R.string.deleted_text_message)
            "ActionTaskDueDateUpdated" -> context.getString(R.string.updated_task_due_date)
            "ActionTaskDetailsUpdated" ->
                formatTitle(context.getString(R.string.changed_task_details),
                    action.taskDetails ?: "")

            "ActionTaskFileAttached" -> context.getString(R.string.added_file_to_task)
            "ActionGroupShared" -> context.getString(R.string.shared_group)
            "ActionGroupPhotoDeleted" -> context.getString(R.string.deleted_group_avatar)
            "ActionGroupJoinedByLink" -> context.getString(R.string.joined_group_via_link)
            "ActionTaskFileDetached" -> context.getString(R.string.removed_file_from_task)
            "ActionTaskUserDeclined" -> context.getString(R.string.declined_invitation)
            else -> context.getString(R.string.unknown_action)
        }
    }

    override fun bindContent(item: Event) {
        // With no sender, the avatar and name are hidden so a recycled row shows no other user.
        // The avatar's shown state is left to setCompactMode, which runs before this on every bind.
        val sender = item.sender
        if (sender != null) {
            name.visibility = View.VISIBLE
            avatar.bindUser(sender)
            bindSenderName(sender, item.botSender, name)
        } else {
            if (avatar.visibility == View.VISIBLE) avatar.visibility = View.INVISIBLE
            name.visibility = View.INVISIBLE
        }
        // FORMAT_SHOW_TIME gives only the time of day of sentAt, with no date.
        time.text =
            DateUtils.formatDateTime(itemView.context, item.sentAt.time, DateUtils.FORMAT_SHOW_TIME)
        text.text = bindReplyQuote(item)
        // LinkMovementMethod routes taps on the text to its ClickableSpans; without it the spliced
        // names would not respond.
        text.movementMethod = LinkMovementMethod.getInstance()

        // listener is read when the click happens, and a null listener drops it; senderId is
        // reported even when sender was null.
        val clickListener = View.OnClickListener {
            listener?.onUserAvatarClicked(item.senderId)
        }
        name.setOnClickListener(clickListener)
        avatar.setOnClickListener(clickListener)
    }

    /**
     * Resets state a recycled row may carry, since this holder always hides the edited icon and
     * never activates the avatar, then fills content and URL buttons.
     */
    override fun bind(item: Event) {
        privateEventNote.visibility = if (item.flags.isPrivate) View.VISIBLE else View.GONE
        layoutMessage.isActivated = item.isPrivate
        avatar.isActivated = false
        editedIcon.visibility = View.GONE

        bindContent(item)
        bindUrlButtons(item)
    }

    /**
     * Same "%s" splice as formatClickableTitle, but the value is only colored and not clickable.
     */
    private fun formatTitle(format: String, value: String): CharSequence {
        val spannable = viewCallbacks.applySpanRange(value, 0, value.length,
            ColorStyle(this.textColor))
        val left = format.indexOf("%s")
        val right = left + "%s".length
        return SpannableStringBuilder(format).replace(left, right, spannable)
    }

    private fun formatInvitedUsers(list: List<User>?): CharSequence {
        // A null list gives empty text; an empty list still gives the prefix followed by a space.
        if (list == null) return ""

        val replaceText = itemView.context.getString(R.string.invited_users)
        val stringBuilder = SpannableStringBuilder("$replaceText ")

        // joinTo's default ", " separator sits between names, so two users give the prefix, a
        // space, then "A, B", with each name carrying its own click span.
        list.joinTo(stringBuilder, transform = { user ->
            SpannableString(user.displayName).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Taps are ignored while any message is selected, as in
                        // formatClickableTitle.
                        if (settings.selectedCount != 0) return
                        listener?.onUserAvatarClicked(user.id)
                    }

                    // Sets only the color, so the name is tinted like the other spliced values but
                    // not underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = textColor
                    }

                }, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        })

        return stringBuilder
    }
}
