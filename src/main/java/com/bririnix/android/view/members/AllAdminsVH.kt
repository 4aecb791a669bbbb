/*
 * Shows one switch row whose whole surface toggles the switch and reports the change through an
 * optional callback. The switch changes only through the row click or setChecked.
 */
package com.bririnix.android.view.members

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R

internal class AllAdminsVH(itemView: View, private val onCheckedChanged: ((Boolean) -> Unit)?) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.root) lateinit var root: View
    @BindView(R.id.switcher_admins) lateinit var switcherAdmins: SwitchCompat

    init {
        ButterKnife.bind(this, itemView)
        // Reads the current state, passes it to the callback, then flips the switch. The callback
        // therefore sees false when the switch is turning on.
        root.setOnClickListener {
            // The callback receives the state before the toggle
            val checked = switcherAdmins.isChecked
            onCheckedChanged?.invoke(checked)
            setChecked(!checked)
        }
    }

    fun setChecked(checked: Boolean) {
        switcherAdmins.isChecked = checked
    }
}
