/*
 * Hosts a TagFragment built from the tag id and team flag carried in the Intent, and passes
 * ChatListListener callbacks on to it. Each callback looks up the fragment in
 * R.id.fragment_container and is dropped when that container holds another fragment or none.
 */
package com.bririnix.android.view.tag

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.chatslist.bottomsheet.ChatListListener

class TagActivity: AbstractSingleFragmentActivity(), ChatListListener {

    private fun getTagFragment() : TagFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A type check is used instead of a cast, so a different fragment in the container yields
        // null rather than an exception.
        return if(fragment is TagFragment) {
            fragment
        } else {
            null
        }
    }

    override fun createComponent(): Fragment {
        // Missing extras fall back to tag id 0 and isTeam false.
        val tagId = intent.getLongExtra(KEY_TAG_ID, 0)
        val isTeam = intent.getBooleanExtra(KEY_IS_TEAM, false)
        return TagFragment.newInstance(
            tagId,
            isTeam
        )
    }

    override fun changeNotifyMode(chatId: Long, peerType: String, notifyMode: NotifyMode) {
        getTagFragment()?.updateChatNotifyMode(chatId, peerType, notifyMode)
    }

    override fun addToHubs(chatId: Long, peerType: String) {
        // Adding a chat to hubs only asks the fragment to refresh that one chat.
        getTagFragment()?.refreshChat(chatId, peerType)
    }

    override fun setArchived(chatId: Long, peerType: String, muted: Boolean) {
        getTagFragment()?.setChatMuted(chatId, peerType, muted)
    }

    override fun confirmDelete(chatId: Long, peerType: String, chatName: String) {
        getTagFragment()?.renameChat(chatId, peerType, chatName)
    }

    companion object Factory {
        private const val KEY_TAG_ID = "KEY_TAG_ID"
        private const val KEY_IS_TEAM = "KEY_IS_TEAM"

        fun newIntent(context: Context, tagId: Long, isTeam: Boolean): Intent {
            val res = Intent(context, TagActivity::class.java)
            res.putExtra(KEY_TAG_ID, tagId)
            res.putExtra(KEY_IS_TEAM, isTeam)
            return res
        }
    }
}
