/*
 * Header row shown above a chat's first message, with an avatar, a title and up to two buttons
 * that depend on whether the chat info carries a valid group, a valid user, or both. bind hides
 * every view, then lets bindGroup and bindUser turn on what applies, in that order, so user
 * settings win when both are present. Button actions call adapter callbacks captured when the
 * holder is built.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.setVisible
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.chat.ChatAdapter

class FirstMessageViewHolder(itemView: View, adapter: ChatAdapter) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.root) lateinit var root: ViewGroup
    @BindView(R.id.avatar) lateinit var avatar: AvatarView
    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.button) lateinit var button: TextView
    @BindView(R.id.button2) lateinit var button2: TextView

    /**
     * Each callback is read from the adapter once, here, so replacing an adapter property later
     * does not reach an existing holder.
     */
    private val onAvatarClick: (() -> Unit)? = adapter.onHeaderClick
    private val onAddMembers: (() -> Unit)? = adapter.onShareClick
    private val onAddToContacts: (() -> Unit)? = adapter.onRetryClick
    private val onInvite: (() -> Unit)? = adapter.onCopyClick
    private val onChangeAvatar: (() -> Unit)? = adapter.onCameraClick
    private val onBlockUser: ((Long) -> Unit)? = adapter.onBlockClick
    private val onUnblockUser: ((Long) -> Unit)? = adapter.onUnblockClick
    private val onBound: (() -> Unit)? = adapter.onDeleteClick
    /**
     * Text colors from the layout, kept so bindGroup can undo the negative color that bindUser may
     * have set on a reused holder.
     */
    private val defaultButtonTextColors: ColorStateList

    init {
        ButterKnife.bind(this, itemView)
        defaultButtonTextColors = button.textColors
    }

    private fun bindUser(info: ChatItemInfo) {
        // Runs only for a present, valid user; otherwise the views stay as bind and bindGroup left
        // them.
        info.user?.takeIf { it.isValid() }?.let { user ->
            setVisible(avatar, true)
            avatar.bindUser(user)
            avatar.setOnClickListener { onAvatarClick?.invoke() }
            val isBlocked = user.isBlocked()
            button.setText(if (isBlocked) R.string.unblock_user else R.string.block_user)
            button.setTextColor(ContextCompat.getColor(itemView.context, R.color.negative_action))
            button.setBackgroundResource(R.drawable.bg_stroke_button_negative)
            // isBlocked is fixed at bind time, so a click after the block state changes uses the
            // old value until the row is bound again.
            button.setOnClickListener { if (isBlocked) onUnblockUser?.invoke(user.id) else onBlockUser?.invoke(user.id) }
            // Hidden by default; only the contact and non-contact branches show it, and only for
            // blockable users.
            setVisible(button, false)
            setVisible(title, true)
            (button2.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = 0
                button2.layoutParams = this
            }
            (button.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = 0
                button.layoutParams = this
            }
            when {
                user.isSelf() -> {
                    title.text = itemView.context.getText(R.string.first_message_title_user_self)
                    setVisible(button2, false)
                }
                user.isContact() -> {
                    title.text = itemView.context.getString(R.string.first_message_title_user_contact, user.fullName)
                    setVisible(button2, false)
                    (button.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        button.layoutParams = this
                    }
                    setVisible(button, user.isBlockable())
                }
                else -> {
                    title.text = itemView.context.getString(R.string.first_message_title_user_non_contact, user.fullName)
                    setVisible(button2, true)
                    setVisible(button, user.isBlockable())
                    button2.setText(R.string.first_message_button_add_to_contacts)
                    button2.setOnClickListener { onAddToContacts?.invoke() }
                }
            }
        }
    }

    fun bind(model: ChatItemInfo, fillHeight: Boolean) {
        // Fired on every bind, before any view changes.
        onBound?.invoke()
        // All views start hidden because holders are reused, and a button left over from an
        // earlier row would otherwise remain.
        setVisible(avatar, false)
        setVisible(title, false)
        setVisible(button, false)
        setVisible(button2, false)
        bindGroup(model)
        bindUser(model)
        // When fillHeight is true the row fills its parent's height; otherwise it wraps its
        // content.
        root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun bindGroup(info: ChatItemInfo) {
        // Runs only for a present, valid group.
        info.group?.takeIf { it.isValid() }?.let { group ->
            setVisible(avatar, true)
            avatar.bindGroup(group)
            avatar.setOnClickListener(View.OnClickListener { onAvatarClick?.invoke() })
            val groupTitle = group.title
            // let is inline, so this return leaves bindGroup, and incoming chats show only the
            // avatar.
            if (!info.isOutgoing) {
                return
            }
            setVisible(button, true)
            // Restores the neutral style, since bindUser paints this button as negative.
            button.setBackgroundResource(R.drawable.bg_stroke_button)
            button.setTextColor(defaultButtonTextColors)
            setVisible(button2, true)
            setVisible(title, true)
            // Pinned chats use the main title; only bots then get the invite and change-avatar
            // buttons, and other chats hide both buttons shown above.
            if (info.isPinned) {
                title.text =
                    itemView.context.getString(R.string.first_message_title_group_team_hub_main, groupTitle)
                if (info.isBot) {
                    button.setText(R.string.first_message_button_invite)
                    button.setOnClickListener(View.OnClickListener { onInvite?.invoke() })
                    button2.setText(R.string.first_message_button_change_avatar)
                    button2.setOnClickListener(View.OnClickListener { onChangeAvatar?.invoke() })
                } else {
                    setVisible(button, false)
                    setVisible(button2, false)
                }
            } else {
                // Example: outgoing, not pinned and not a bot shows this title with groupTitle and
                // teamName, while both buttons just made visible are hidden again.
                title.text = itemView.context.getString(
                    R.string.first_message_title_group_team_hub_non_main,
                    groupTitle,
                    info.teamName,
                )
                if (info.isBot) {
                    button.setText(R.string.first_message_button_add_members)
                    button.setOnClickListener(View.OnClickListener { onAddMembers?.invoke() })
                    button2.setText(R.string.first_message_button_change_avatar)
                    button2.setOnClickListener(View.OnClickListener { onChangeAvatar?.invoke() })
                } else {
                    setVisible(button, false)
                    setVisible(button2, false)
                }
            }
        }
    }
}
