/*
 * Row holder showing one status label next to a radio button; bind sets both, so the caller
 * decides which row is checked, for example true only for the current status.
 */
package com.bririnix.android.view.actions.info

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R

class StatusVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.text)
    lateinit var textView: TextView

    @BindView(R.id.radio)
    lateinit var radio: RadioButton

    init {

        ButterKnife.bind(this, itemView)
    }

    fun bind(text: String, checked: Boolean) {

        textView.text = text
        radio.isChecked = checked
    }
}
