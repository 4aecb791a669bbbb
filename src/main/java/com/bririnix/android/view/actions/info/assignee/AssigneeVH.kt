/*
 * Displays one assignee row with avatar, name, selection radio and divider. Views are filled by
 * ButterKnife in init, and bind sets them from an Assignee, swapping in fixed text for the
 * unassigned entry and for the current user, then bolding the search query. A tap flips the radio
 * at once and reports the row's position to onSelected.
 */
package com.bririnix.android.view.actions.info.assignee

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.presenter.Assignee
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.BoldStyle
import com.bririnix.android.view.SpanApplier

/**
 * Holder for a view that represents a single assignee.
 */
internal class AssigneeVH(
    itemView: View,
    private val textStyler: SpanApplier,
    private val currentUserId: Long,
    private val onSelected: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.item_assignee_avatar)
    lateinit var avatarView: AvatarView

    @BindView(R.id.item_assignee_checkbox)
    lateinit var checkBox: RadioButton

    @BindView(R.id.item_assignee_name)
    lateinit var nameTextView: TextView

    @BindView(R.id.item_assignee_divider)
    lateinit var divider: View

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // This flip is only visual; the next bind resets it from item.isSelected.
                    checkBox.isChecked = !checkBox.isChecked
                    onSelected?.invoke(position)
                }
            }
        })
    }

    fun bind(item: Assignee, query: String, showDivider: Boolean) {
        if (item.isUnassigned) {
            avatarView.setImageResource(R.drawable.ic_empty_assignee_dark)
            nameTextView.setText(R.string.unassigned)
        } else {
            // Splits on single spaces and joins firstSymbol of each part with no separator, so
            // "Ann Lee" gives firstSymbol("Ann") followed by firstSymbol("Lee").
            val initials = item.name.split(" ").joinToString("", transform = NameTransform)
            avatarView.bindInitials(initials, item.photo)
            val personName = if (item.id == currentUserId) {
                nameTextView.context.getString(R.string.assign_to_me)
            } else {
                item.name
            }
            nameTextView.setText(personName)
        }

        if (query.isNotBlank()) {
            // Works on whatever text was set above, including the unassigned and assign-to-me
            // labels, not only item.name.
            val text = nameTextView.text
            val spannable = textStyler.applySpan(text, query, BoldStyle)
            nameTextView.setText(spannable)
        }

        // Set on every bind because recycled holders keep the previous row's state.
        checkBox.isChecked = item.isSelected

        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    private object NameTransform : (String) -> CharSequence {
        override fun invoke(s: String): String {
            return CommonUtils.firstSymbol(s)
        }
    }
}
