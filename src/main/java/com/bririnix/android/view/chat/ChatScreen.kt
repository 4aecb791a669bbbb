/*
 * Declares everything a chat screen must display, on top of MessageView. That covers loading and
 * empty states, the event list with scrolling and selection, unread and mention counters, mute and
 * notify mode, title, subtitle and avatar. It also covers the message input: its text, hint,
 * draft, recording, enabled state and pending uploads. Implementations only receive these calls,
 * and the interface imposes no call order.
 */
package com.bririnix.android.view.chat

import com.bririnix.android.chat.model.ChatState
import com.bririnix.android.chat.model.MentionItem
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.User
import com.bririnix.android.view.actions.info.UploadState
import com.bririnix.android.view.base.MessageView
import com.bririnix.android.view.chat.vh.messageitems.ChatItemInfo

interface ChatScreen : MessageView {
    fun showLoading()
    fun hideLoading()
    fun showEmptyView()
    fun clearInput()
    fun scrollToBottom()
    /**
     * Three separate counters are passed together: all unread messages, unread mentions, and
     * mentions of the current user.
     */
    fun setUnreadCount(unreadCount: Int, unreadMentionsCount: Int, mentionsToMeCount: Int)
    fun setMuted(position: Int, muted: Boolean)
    fun setNotifyMode(notifyMode: NotifyMode)
    fun showInfoAction(uploadState: UploadState)
    fun setTitle(title: CharSequence)
    fun setSubtitle(subtitle: CharSequence)
    fun showError(error: String, title: String)
    fun showToast(message: String, title: String)
    fun scrollToEvent(eventId: Long)
    /**
     * The events arrive together with the id of the one to mark as selected.
     */
    fun showEvents(items: List<Event>, selectedId: Long)
    fun showSelectedMedia(selected: Pair<String, Long>)
    /**
     * Both peer arguments default to null, so callers pass only the user or the group that
     * applies.
     */
    fun setAvatar(
            isShouldLoad: Boolean,
            currentUser: User? = null,
            currentGroup: Group? = null
    )

    fun onUserAvatarClicked(senderId: Long)
    fun showMembers(items: List<MentionItem>)
    fun setUnreadBadge(count: Int)
    fun setName(name: String)
    fun setPhone(title: String)
    fun dismissKeyboard()
    fun setInputText(text: String)
    fun showRecording()
    fun enableInput()
    fun disableInput()
    fun setDraftedMessage(draft: MessageDraft)
    fun setFirstMessage(event: ChatItemInfo)
    fun setInputHint(hint: String)
    fun setInputState(inputState: ChatState.InputState)
    fun setPendingUploadingMedia(media: List<Media>)
}
