/*
 * Fills one chat list row from a Chat: avatar, name, last activity date, last message text, read
 * status, mute and unread marks, and hub tags. The constructor binds the row's views once with
 * ButterKnife. After that, bind can run for each chat the row shows, reading the shared tags and
 * groupInfos as they are at that moment. The notify mode is resolved on every bind and decides
 * between the numbered unread badge and the silent dot.
 */
package com.bririnix.android.view.chatslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.DateFormatter
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Tag
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.presenter.PeerNotifySettings
import com.bririnix.android.view.AvatarView

/**
 * Binds one item_chat row for ChatViewHolder and SearchItemVh. The tag and group info collections
 * are shared with the adapter and read on each bind.
 */
class ChatItemVhDelegate(
    itemView: View,
    private val chatListItemLoader: PeerNotifySettings,
    private val tags: Set<Tag>,
    private val groupInfos: List<GroupInfo>,
    itemType: ListItemType
) {
    lateinit var avatar: AvatarView
    lateinit var readStatus: ImageView
    lateinit var name: TextView
    lateinit var date: TextView
    lateinit var lastMessage: TextView
    lateinit var unreadCount: TextView
    lateinit var root: ConstraintLayout
    lateinit var teamTags: TextView
    lateinit var divider: View
    lateinit var silentUnreadDot: View
    lateinit var mutedIcon: ImageView
    lateinit var chatMarksLayout: View
    lateinit var allMembersLabel: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(chat: Chat) {
        // A chat that has a user binds that user even if it also has a group.
        chat.user?.let { avatar.bindUser(it) } ?: chat.group?.let { avatar.bindGroup(it) }
        name.text = chat.chatName
        date.text = if (chat.lastActivityDate > 0) DateFormatter.formatTimestamp(chat.lastActivityDate) else ""
        val event = chat.lastEvent
        // A non-empty userActions list replaces the last message, joined with Kotlin's default ",
        // " separator, so [a, b] shows "a, b".
        lastMessage.text = if (chat.userActions.isNotEmpty()) chat.userActions.joinToString() else event?.lastMessage ?: ""
        // The read mark shows only for the user's own last message, with the read icon once it is
        // seen and the delivered icon before that.
        CommonUtils.setVisible(readStatus, event != null && event.isFromSelfUser)
        if (event != null && event.isFromSelfUser) {
            readStatus.setImageResource(if (event.isSeen) R.drawable.ic_message_read else R.drawable.ic_message_delivered)
        }

        // A chat without its own mode follows its group's mode, then the global one.
        val mode = chat.notifyMode.takeIf { it != NotifyMode.NOTIFY_UNKNOWN }
            ?: groupInfos.firstOrNull { it.id == chat.group?.id }?.notifyMode?.takeIf { it != NotifyMode.NOTIFY_UNKNOWN }
            ?: chatListItemLoader.notifyMode
        // Example: a chat with an unknown mode whose group is NOTIFY_NONE is muted, so with 3
        // unread the marks layout and the silent dot show while the count badge stays hidden.
        val muted = mode == NotifyMode.NOTIFY_NONE
        CommonUtils.setVisible(mutedIcon, muted)
        CommonUtils.setVisible(chatMarksLayout, chat.unreadCount > 0)
        CommonUtils.setVisible(unreadCount, chat.unreadCount > 0 && !muted)
        CommonUtils.setVisible(silentUnreadDot, chat.unreadCount > 0 && muted)
        unreadCount.text = chat.unreadCount.toString()

        val ids = chat.tagIdsArray.toSet()
        // Matched tags keep the order of the tags set, and the team icon appears when at least one
        // of them is a team.
        val hubs = tags.filter { it.id in ids }
        teamTags.text = hubs.joinToString { it.name }
        teamTags.setDrawable(if (hubs.any { it.isTeam }) R.drawable.ic_team else null)
        CommonUtils.setVisible(teamTags, hubs.isNotEmpty())
        // Comparing with true treats a chat without a group as not being the all-members group.
        CommonUtils.setVisible(allMembersLabel, chat.group?.isTeamHubAllGroup == true)
    }
}
