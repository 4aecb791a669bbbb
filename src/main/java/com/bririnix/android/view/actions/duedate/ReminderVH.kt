/*
 * Holds one reminder choice row in a RecyclerView: a label and a radio button, both bound from the
 * item view by ButterKnife.
 */
package com.bririnix.android.view.actions.duedate

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.R

class ReminderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_reminder) lateinit var textView: TextView
    @BindView(R.id.rb_reminder) lateinit var radio: RadioButton

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Sets both views on every call, so a recycled row shows only the values passed in.
     */
    fun bind(text: String, checked: Boolean) {
        textView.text = text
        radio.isChecked = checked
    }
}
