package com.bririnix.android.view.actions

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.content.res.ColorStateList
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick

import com.bririnix.android.R
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Task
import com.bririnix.android.moveItem
import com.bririnix.android.DateFormatter.isSameYear
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.PositionFilter
import com.bririnix.android.view.SelectableAdapter
import com.bririnix.android.view.SquareCheckBox
import com.bririnix.android.view.chat.AbstractChatItemViewHolder
import com.bririnix.android.view.chat.BaseItemViewHolder

import java.util.Date

class TasksListAdapter : SelectableAdapter<Task, BaseItemViewHolder<*>>(), PositionFilter {

    private var onItemClick: ((position: Int) -> Unit)? = null
    private var onItemLongClick: ((position: Int) -> Unit)? = null
    private var onActionUpdated: ((localId: String?, done: Boolean) -> Unit)? = null

    private var doneVisible: Boolean = false
    private var actionMode: Int = 0

    override fun getItemCount(): Int {
        return when {
            doneTasks.isEmpty() -> pendingTasks.size
            pendingTasks.isEmpty() -> doneTasks.size
            else -> pendingTasks.size + 1 + if (doneVisible) doneTasks.size else 0
        }
    }

    override fun toggleItem(position: Int) {
        val task = getTask(position)
        if (task != null) {
            multiSelector.toggle(task)
            if (selectedCount == 1) {
                notifyDataSetChanged()
            } else {
                notifyItemChanged(position)
            }
        }
    }

    fun getTask(position: Int): Task? {
        val pendingRange: IntRange
        val doneRange: IntRange
        if (pendingTasks.isEmpty()) {
            pendingRange = IntRange.EMPTY
            doneRange = 0..itemCount
        } else {
            pendingRange = 0..pendingTasks.size
            doneRange = (pendingTasks.size + 1)..itemCount
        }
        return when (position) {
            in pendingRange -> pendingTasks[position]
            in doneRange -> doneTasks[position - doneRange.first]
            else -> null
        }
    }

    fun setActionMode(actionMode: Int) {
        this.actionMode = actionMode
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        if (getItemViewType(position) == R.layout.item_task) {
            return getTask(position)?.localId?.hashCode()?.toLong() ?: -(position + 2).toLong()
        } else {
            return -1L
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        // the button row exists only when there are both pending and done tasks
        doneTasks.isEmpty() || pendingTasks.isEmpty() -> R.layout.item_task
        position == pendingTasks.size -> R.layout.item_action_button
        else -> R.layout.item_task
    }

    override fun getItem(position: Int): Task? {
        return getTask(position)
    }

    override fun onBindViewHolder(viewHolder: BaseItemViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_task -> {
                val holder = (viewHolder as TaskVH)
                val task: Task = getTask(position) ?: return
                holder.bind(task)
                if (position == pendingTasks.size - 1 && doneTasks.size != 0) {
                    holder.divider.visibility = View.GONE
                } else if (position == pendingTasks.size + doneTasks.size) {
                    holder.divider.visibility = View.GONE
                } else {
                    holder.divider.visibility = View.VISIBLE
                }
            }
            else -> {
                (viewHolder as ButtonVH).bind((ButtonModel(doneTasks.size, doneVisible, actionMode)))
            }
        }
    }

    private val pendingTasks = mutableListOf<Task>()
    private val doneTasks = mutableListOf<Task>()

    private fun partitionTasks(tasks: List<Task>) {
        val done = mutableListOf<Task>()
        val pending = mutableListOf<Task>()
        for (task in tasks) {
            if (task.isDone) {
                done.add(task)
            } else {
                pending.add(task)
            }
        }
        doneTasks.addAll(done)
        pendingTasks.addAll(pending)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val viewHolder: BaseItemViewHolder<*>
        if (viewType == R.layout.item_task) {
            viewHolder = TaskVH(view)
        } else {
            viewHolder = ButtonVH(view).also {
                it.root.setOnClickListener {
                    doneVisible = !doneVisible
                    notifyDataSetChanged()
                }
            }
        }

        return viewHolder
    }

    init {
        setHasStableIds(true)
    }

    fun setTasks(tasks: List<Task>) {
        pendingTasks.clear()
        doneTasks.clear()
        partitionTasks(tasks)
        items.addAll(pendingTasks)
        items.addAll(doneTasks)
        notifyDataSetChanged()
    }

    override fun shouldSelect(fromPosition: Int, toPosition: Int): Boolean {
        if (pendingTasks.moveItem(fromPosition, toPosition)) {
            notifyItemMoved(fromPosition, toPosition)
        } else {
            return false
        }
        return true
    }

    fun setListeners(
        onClick: (position: Int) -> Unit,
        onLongClick: (position: Int) -> Unit,
        onActionUpdated: (localId: String?, done: Boolean) -> Unit
    ) {
        this.onItemClick = onClick
        this.onItemLongClick = onLongClick
        this.onActionUpdated = onActionUpdated
    }

    inner class TaskVH(itemView: View) : AbstractChatItemViewHolder<Task>(itemView) {

        @BindView(R.id.cb_item_task_done_status)
        lateinit var doneStatus: SquareCheckBox

        @BindView(R.id.tv_item_task_title)
        lateinit var title: TextView

        @BindView(R.id.avatar_item_task_assignee)
        lateinit var avatarAssignee: AvatarView

        @BindView(R.id.view_item_task_divider)
        lateinit var divider: View

        @BindView(R.id.view_item_task_root)
        lateinit var root: View

        @BindView(R.id.layout_item_task_body_root)
        lateinit var bodyRoot: ConstraintLayout

        @BindView(R.id.tv_item_task_due_date)
        lateinit var dueDate: TextView

        @BindView(R.id.tv_item_task_unread_count)
        lateinit var unreadCount: TextView

        @BindView(R.id.iv_item_task_unread_silent)
        lateinit var unreadSilentDot: View

        @BindView(R.id.iv_item_task_muted)
        lateinit var mutedIcon: View

        @BindColor(R.color.textColorTertiary)
        @JvmField
        var greyTextColor: Int = 0

        @BindColor(R.color.textColorPrimary)
        @JvmField
        var primaryTextColor: Int = 0

        @BindColor(R.color.bg_dragged_item)
        @JvmField
        var draggedColor: Int = 0

        @BindColor(R.color.task_failed_date)
        @JvmField
        var redTextColor: Int = 0

        @BindColor(R.color.divider_color)
        @JvmField
        var dividerColor: Int = 0

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun bindItem() {
            root.setBackgroundColor(draggedColor)
            divider.setBackgroundColor(draggedColor)
        }

        override fun releaseItem() {
            root.setBackgroundResource(R.drawable.list_item_selector)
            divider.setBackgroundColor(dividerColor)
        }

        override fun bind(item: Task) {
            this.item = item
            val done = item.isDone
            doneStatus.isChecked = done
            val titleText = item.title.substringBefore("\n\n")
            title.text = titleText
            if (done) title.setTextColor(greyTextColor) else title.setTextColor(primaryTextColor)

            itemView.isActivated = isItemSelected(item)
            doneStatus.isEnabled = mode != 1
            unreadCount.visibility = View.GONE
            mutedIcon.visibility = View.GONE
            unreadSilentDot.visibility = View.GONE


            item.chat?.let {
                if (it.notifyMode == NotifyMode.NOTIFY_ALL) {
                    // show unreadCount view if there are unread messages
                    if (it.unreadCount != 0) {
                        unreadCount.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        unreadCount.text = it.unreadCount.toString()
                    }
                } else {
                    mutedIcon.visibility = if (mode == 1) View.GONE else View.VISIBLE
                    // show unreadSilentDot view if there are unread messages but unreadCount is silent
                    if (it.unreadCount != 0) {
                        unreadSilentDot.visibility = if (mode == 1) View.GONE else View.VISIBLE
                    }

                    (mutedIcon.layoutParams as ConstraintLayout.LayoutParams).verticalBias =
                        if (unreadSilentDot.visibility == View.VISIBLE) 0f else 0.5f
                }
            }

            val due = item.dueDate
            if (due != null) {
                bindDueDate(due, done)
            } else {
                dueDate.visibility = View.GONE
            }

            val assignee = item.assignee
            if (assignee != null) {
                avatarAssignee.visibility = View.VISIBLE
                avatarAssignee.bindUser(assignee)
                if (item.isDone) {
                    avatarAssignee.colorFilter = greyscaleFilter
                } else {
                    avatarAssignee.clearColorFilter()
                }
            } else {
                avatarAssignee.visibility = View.GONE
            }

        }

        @OnClick(R.id.cb_item_task_done_status, R.id.view_item_task_root)
        fun onViewClicked(view: View) {
            when (view.id) {
                R.id.cb_item_task_done_status -> onActionUpdated?.invoke(item.localId, doneStatus.isChecked)
                R.id.view_item_task_root -> onItemClick?.invoke(adapterPosition)
            }
        }

        @OnLongClick(R.id.view_item_task_root)
        fun onViewLongClicked(): Boolean {
            itemView.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            onItemLongClick?.invoke(adapterPosition)
            return true
        }

        private fun bindDueDate(date: Date, done: Boolean) {
            val sameYear = isSameYear(date.time)
            dueDate.visibility = View.VISIBLE
            dueDate.text = when {
                sameYear -> DateFormats.shortDateFormat().format(date)
                else -> DateFormats.fullDateFormat().format(date)
            }

            val text = DateFormats.shortDateFormat().format(date)

            // if date is in the past - show in red color
            val dateColor = if (date.time < System.currentTimeMillis()) redTextColor else greyTextColor
            dueDate.setTextColor(dateColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dueDate.compoundDrawableTintList = ColorStateList.valueOf(dateColor)
            }
        }

    }

    companion object {
        val greyscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    class ButtonVH(itemView: View) : BaseItemViewHolder<ButtonModel>(itemView) {

        @BindView(R.id.layout_item_task_button_root)
        lateinit var root: View

        @BindView(R.id.tv_item_task_button_unread_count)
        lateinit var unreadCount: TextView

        @BindView(R.id.tv_item_task_archived_button)
        lateinit var button: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun bind(item: ButtonModel) {
            val doneTasksCount = item.doneCount
            val doneVisible = item.doneVisible

            val context = itemView.context

            val actionButtonTextId = if (doneVisible) R.string.hide_count_completed else R.string.show_count_completed
            button.text = context.getString(actionButtonTextId, doneTasksCount)
            unreadCount.text = item.unreadCount.toString()
            unreadCount.visibility = if (item.unreadCount == 0) View.GONE else View.VISIBLE
        }

    }
}
