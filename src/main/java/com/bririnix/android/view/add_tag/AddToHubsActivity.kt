/*
 * Hosts an AddToHubsFragment configured with a chat id, an optional task id pair, preselected ids
 * and a from-URL-button flag, all packed by createIntent. It also receives tag-created callbacks
 * from CreateTagFragment and passes the new id to the hosted fragment.
 */
package com.bririnix.android.view.add_tag

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class AddToHubsActivity : AbstractSingleFragmentActivity(),
    CreateTagFragment.OnTagCreatedListener {

    /**
     * The selected-ids array is required; createIntent always writes it, as an empty array when no
     * ids are given.
     */
    override fun createComponent(): Fragment = AddToHubsFragment.newInstance(
        intent.getStringExtra("KEY_CHAT_ID"),
        intent.getSerializableExtra("KEY_TASK_ID") as? Pair<String, Long>,
        intent.getLongArrayExtra("KEY_SELECTED_IDS")!!,
        intent.getBooleanExtra("KEY_FROM_URL_BUTTON", false))

    /**
     * The safe cast makes this do nothing whenever the container holds a fragment other than
     * AddToHubsFragment.
     */
    override fun onIdSelected(id: Long) {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? AddToHubsFragment)?.onIdSelected(id)
    }

    companion object launcher {
        /**
         * The Pair is Serializable, so it travels as a serializable extra, while the id list is
         * turned into a LongArray.
         */
        fun createIntent(context: Context,
                         chatId: String? = null,
                         taskId: Pair<String, Long>? = null,
                         selectedIds: List<Long> = emptyList(),
                         fromUrlButton: Boolean = false): Intent =
                Intent(context, AddToHubsActivity::class.java)
                    .putExtra("KEY_CHAT_ID", chatId)
                    .putExtra("KEY_TASK_ID", taskId)
                    .putExtra("KEY_SELECTED_IDS", selectedIds.toLongArray())
                    .putExtra("KEY_FROM_URL_BUTTON", fromUrlButton)
    }
}
