/*
 * Shows one AddToHubsModel as a list row: its name, its check state, and for team hubs an icon
 * plus, when disabled, a hint naming the reason. bind picks between the team and non-team paths,
 * and both end in setEnabledState, so every bound row resets its enabled flags. create inflates
 * the layout and sends clicks on both the row and the checkbox to one position listener.
 */
package com.bririnix.android.view.add_tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.presenter.AddToHubsModel
import com.bririnix.android.presenter.AddToHubsModel.DisableReason.*
import com.bririnix.android.setVisible
import com.bririnix.android.view.SquareCheckBox
import com.bririnix.android.view.chat.BaseItemViewHolder

class TagVH(itemView: View) : BaseItemViewHolder<AddToHubsModel>(itemView) {
  @BindView(R.id.img_team) lateinit var teamIcon: ImageView
  @BindView(R.id.title) lateinit var title: TextView
  @BindView(R.id.hint_text) lateinit var hint: TextView
  @BindView(R.id.check_contact) lateinit var check: SquareCheckBox

  init {
    // Fills the BindView fields from the row; they are lateinit and would throw if read before
    // this.
    ButterKnife.bind(this, itemView)
  }

  override fun bind(item: AddToHubsModel) {
    title.text = item.hub.name
    check.setChecked(item.isSelected)
    if (item.hub.isTeam) {
      bindHub(item)
    } else {
      // Non-team hubs are always shown enabled, with the icon and hint hidden and no end drawable
      // on the title.
      bindDisabled()
    }
  }

  private fun bindDisabled() {
    setVisible(teamIcon, false)
    setVisible(hint, false)
    title.setDrawable(end = null)
    setEnabledState(true)
  }

  private fun bindHub(item: AddToHubsModel) {
    val isEnabled = item.isEnabled
    setVisible(teamIcon, true)
    setEnabledState(isEnabled)
    if (isEnabled) {
      setVisible(hint, false)
    } else {
      setVisible(hint, true)
      // Each disable reason maps to its own string; DEFAULT hides the hint and yields empty text,
      // so no stale reason from a recycled row stays visible.
      val reason = when (item.disableReason) {
        NOT_ADMIN_OF_HUB_TASK -> itemView.context.getString(R.string.add_tag_reason_not_admin_of_hub_task)
        NOT_ADMIN_OF_HUB_CHAT -> itemView.context.getString(R.string.add_tag_reason_not_admin_of_hub_chat)
        NOT_ADMIN_OF_HUB_USER -> itemView.context.getString(R.string.add_tag_reason_not_admin_of_hub_user)
        NOT_ADMIN_OF_TASK -> itemView.context.getString(R.string.add_tag_reason_not_admin_of_task)
        NOT_ADMIN_OF_CHAT -> itemView.context.getString(R.string.add_tag_reason_not_admin_of_chat)
        NOT_ALL_MEMBERS -> itemView.context.getString(R.string.add_tag_reason_not_all_members)
        NOT_ADMIN_USER_ADMIN -> itemView.context.getString(R.string.add_tag_reason_not_admin_user_admin)
        DEFAULT -> {
          setVisible(hint, false)
          ""
        }
      }
      hint.text = reason
    }
  }

  private fun setEnabledState(isEnabled: Boolean) {
    itemView.isEnabled = isEnabled
    title.isEnabled = isEnabled
    check.isEnabled = isEnabled
    teamIcon.isEnabled = isEnabled
  }

  companion object {
    /**
     * @param listener receives the position of the clicked row; not called when there is no position
     */
    fun create(parent: ViewGroup,
               listener: ((Int) -> Unit)?): TagVH {
      val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_add_tag, parent, false)

      return TagVH(view).apply {
        fun clickAction(v: View) {
          // The position is NO_POSITION while the holder is detached or its item has been removed,
          // so such clicks are dropped.
          val pos = adapterPosition
          if (pos != RecyclerView.NO_POSITION) {
            listener?.invoke(pos)
          }
        }
        itemView.setOnClickListener { clickAction(it) }
        check.setOnClickListener { clickAction(it) }
      }
    }
  }
}
