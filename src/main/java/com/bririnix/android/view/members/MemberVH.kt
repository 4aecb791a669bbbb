/*
 * Binds one member row: avatar, name, optional @username, a tag or role line, a selection checkbox
 * and an admin switch. The constructor routes clicks to callbacks by adapter position. It also
 * reads once from userRoles whether the user with userId is an admin. bind combines that flag with
 * the member's own role to enable or disable the row. With a non-blank query, the name, username
 * and tag line are styled through SpanApplier. The admin switch is visible only when canEdit is
 * true and the member is selected in multiSelector.
 */
package com.bririnix.android.view.members

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BoldStyle
import com.bririnix.android.view.ColorStyle
import com.bririnix.android.view.RoundedCheckBox
import com.bririnix.android.view.SelectionState
import com.bririnix.android.view.SpanApplier
import androidx.collection.SimpleArrayMap

class MemberVH(
    itemView: View,
    private val userId: Long,
    private val textStyler: SpanApplier,
    private val userRoles: SimpleArrayMap<Long, String>,
    private val hubMap: Map<Long, Tag>,
    private val canEdit: Boolean,
    private val multiSelector: SelectionState,
    private val onAdminPress: ((Int) -> Unit)? = null,
    private val onItemPress: ((Int) -> Unit)? = null
) :
    RecyclerView.ViewHolder(itemView)
{
    @BindView(R.id.iv_add_member_avatar)
    lateinit var avatarView: AvatarView

    @BindView(R.id.tv_add_member_name)
    lateinit var nameTextView: TextView

    @BindView(R.id.tv_add_member_username)
    lateinit var usernameTextView: TextView

    @BindView(R.id.tv_add_member_tags)
    lateinit var hubsTextView: TextView

    @BindView(R.id.checkbox_add_member)
    lateinit var checkBox: RoundedCheckBox

    @BindView(R.id.switch_admin)
    lateinit var switchAdmin: CompoundButton

    /**
     * textColorPrimary, admin and willBeAdded are read by bind and keep these defaults unless
     * assigned before binding.
     */
    @JvmField
    var textColorPrimary: Int = 0

    @JvmField
    var admin: String = ""

    @JvmField
    var willBeAdded: String = ""

    /**
     * Computed once in init, so a later change to userRoles does not update it for this holder.
     */
    private var isCurrentAdmin = false

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener {
            val position = adapterPosition.takeIf { it != -1 }
            position?.let { onItemPress?.invoke(it) }
        }

        // A CompoundButton toggles itself before its click listener runs, so doClick flips it
        // back. The checked state is then left to the next bind, which reads the role from
        // userRoles.
        switchAdmin.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                switchAdmin.isChecked = !switchAdmin.isChecked
                val position = adapterPosition.takeIf { it != -1 }
                position?.let { onAdminPress?.invoke(it) }
            }
        })

        // Initial visibility only; every bind sets it again according to the selection state.
        CommonUtils.setVisible(switchAdmin, canEdit)

        // A missing entry yields null, which counts as not admin.
        isCurrentAdmin = userRoles[userId] == "admin"
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: Member, query: String) {
        val member = item.user
        avatarView.bindUser(member)
        nameTextView.text = member.fullName
        val username = member.username
        // The username is shown only while searching; otherwise the field is cleared.
        if (query.isNotBlank() && !username.isNullOrEmpty()) {
            usernameTextView.text = "@$username"
        } else {
            usernameTextView.text = ""
        }

        // The spans are applied to the text just set: username matches get the primary color, name
        // matches are bold.
        if (query.isNotBlank()) {
            usernameTextView.text = textStyler.applySpan(
                usernameTextView.text,
                query,
                ColorStyle(textColorPrimary)
            )
            nameTextView.text = textStyler.applySpan(
                nameTextView.text,
                query,
                BoldStyle
            )
        }

        val selfIsAdmin = isCurrentAdmin
        val memberIsAdmin = userRoles[member.id] == "admin"

        switchAdmin.isChecked = memberIsAdmin

        // A member cannot toggle their own admin switch.
        switchAdmin.isEnabled = !member.isSelf
        //only admins can do things to other admins
        checkBox.isEnabled = !member.isSelf && (!memberIsAdmin || selfIsAdmin)
        // Disabling the whole row also stops the item-press click from firing.
        itemView.isEnabled = !member.isSelf && (!memberIsAdmin || selfIsAdmin)

        // Cleared first because a recycled holder may still show the team icon; only the tag
        // branch sets it again.
        setDrawable(hubsTextView, null)
        // Priority order: the add-to-team label, then the admin label, then hidden when there are
        // no tags, else the tag list.
        if (item.shouldShowAddToTeam) {
            CommonUtils.setVisible(hubsTextView, true)
            hubsTextView.text = willBeAdded
        } else if (memberIsAdmin) {
            CommonUtils.setVisible(hubsTextView, true)
            hubsTextView.text = admin
        } else if (member.tagIdsArray.isEmpty()) {
            CommonUtils.setVisible(hubsTextView, false)
        } else {
            CommonUtils.setVisible(hubsTextView, true)
            // Tag ids missing from hubMap are dropped. Team tags sort first, because o2 is
            // compared to o1, then by name; for example, B (non-team), C (team) and A (team)
            // become "A, C, B".
            val tags = member.tagIdsArray
                .mapNotNull { hubMap[it] }
                .sortedWith(Comparator { o1, o2 ->
                    val tagState = o2.isTeam.compareTo(o1.isTeam)

                    if (tagState == 0) {
                        compareValues(o1.name, o2.name)
                    } else {
                        tagState
                    }
                })

            val hasTeam = tags.any { it.isTeam }

            hubsTextView.text = tags.joinToString { it.name }
            // The team icon appears when any listed tag is a team.
            setDrawable(hubsTextView, if (hasTeam) R.drawable.ic_team else null)

            if (query.isNotBlank()) {
                hubsTextView.text = textStyler.applySpan(
                    hubsTextView.text,
                    query, ColorStyle(textColorPrimary)
                )
            }
        }

        // Selection is keyed by member.itemId, and the admin switch shows only for selected rows
        // when canEdit is true.
        if (multiSelector.isSelected(member.itemId)) {
            checkBox.isChecked = true
            CommonUtils.setVisible(switchAdmin, canEdit)
        } else {
            checkBox.isChecked = false
            CommonUtils.setVisible(switchAdmin, false)
        }
    }
}
