/*
 * Holds the views for one column: its root, a title, a task list and an add-task view. Each
 * lateinit field throws if it is read before it is assigned.
 */
package com.bririnix.android.view.tag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.view.actions.TasksListRenderView

class ColumnVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {


    lateinit var root: View

    lateinit var titleTv: TextView

    lateinit var tasksRv: TasksListRenderView

    lateinit var addTaskTv: View
}
