/*
 * Shows a shared contact card from an event's vCard and decides what tapping it offers. Name and
 * avatar come from the linked user when there is one, otherwise from the vCard's first and last
 * name. One listener on both the add button and the avatar passes the callback either the raw
 * vCard fields or the user's id.
 */
package com.bririnix.android.view.chat.vh.simpleviews

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.formatAsPhone
import com.bririnix.android.view.AvatarView

class ContactLayoutViewHolder(private val view: View, private val callback: ((id: Long?, firstName: String?, lastName: String?, phone: String?) -> Unit)?) {

    @BindView(R.id.contact_name)
    lateinit var contactName: TextView

    @BindView(R.id.contact_phone)
    lateinit var contactPhone: TextView

    @BindView(R.id.add_button)
    lateinit var addButton: View

    @BindView(R.id.avatar)
    lateinit var avatar: AvatarView

    init {
        // This must run before bind(), since the lateinit view fields stay unset until ButterKnife
        // fills them.
        ButterKnife.bind(this, view)
    }

    fun bind(item: Event) {

        val firstName = item.vCard?.firstName
        val lastName = item.vCard?.lastName
        val phone = item.vCard?.phone
        val formattedPhone = phone?.formatAsPhone(view.context)
        val user = item.vCard?.user
        if (user != null) {
            avatar.bindUser(user)
            contactName.text = user.getChatDisplayName()
        } else {
            avatar.bindInitials(User.getInitials(firstName, lastName))
            contactName.text = User.getFullName(firstName, lastName)
        }
        contactPhone.text = formattedPhone
        view.isActivated = false

        // Offer to add the contact unless it is the own user or an existing contact with a phone number
        val showAddButton = item.state == Event.EventState.SENT &&
                (user == null || !user.isSelf && (user.isContact != true || user.phone.isNullOrBlank()))
        CommonUtils.setVisible(addButton, showAddButton)
        val onClickListener: View.OnClickListener =
                View.OnClickListener {
                    // Taps do nothing unless the event is SENT, and taps on the card of one's own
                    // user are ignored.
                    if (item.state == Event.EventState.SENT) {
                        if (user != null && user.isSelf) {
                            return@OnClickListener
                        }
                        if (showAddButton) {
                            callback?.invoke(null, firstName, lastName, phone)
                        } else {
                            // This branch is reached only with showAddButton false in the SENT
                            // state. That requires a non-null user who is not self, is a contact
                            // and has a non-blank phone, so user is non-null here.
                            callback?.invoke(user!!.id, null, null, null)
                        }
                    }
                }
        addButton.setOnClickListener(onClickListener)
        avatar.setOnClickListener(onClickListener)
    }
}
