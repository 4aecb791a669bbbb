/*
 * Hosts the broadcast flow, starting with a NewBroadcastFragment in the container, and relays
 * ChatViewCallbacks to whatever BroadcastFragment currently occupies that container. Each callback
 * looks the fragment up afresh. It does nothing while the container holds some other fragment,
 * such as the initial contact list.
 */
package com.bririnix.android.view.new_broadcast

import android.content.Context
import android.content.Intent
import com.bririnix.android.R
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.chat.ChatViewCallbacks

class NewBroadcastActivity : AbstractSingleFragmentActivity(), ChatViewCallbacks {
    companion object Launcher {
        fun createIntent(context: Context)
                : Intent = Intent(context, NewBroadcastActivity::class.java)
    }

    /**
     * The safe cast yields null for a missing or different fragment, which turns the callbacks
     * below into no-ops.
     */
    private fun currentFragment(): BroadcastFragment? = supportFragmentManager.findFragmentById(R.id
            .fragment_container) as? BroadcastFragment

    override fun createComponent(): NewBroadcastFragment = NewBroadcastFragment.Factory.newInstance()

    override fun onRecycled() {
        currentFragment()?.takePhoto()
    }

    override fun onLoadMore() {
        currentFragment()?.noOp()
    }

    override fun onRetry() {
        currentFragment()?.recordVideo()
    }

    override fun onDismiss() {
        currentFragment()?.pickImages()
    }

    override fun onRefresh() {
        currentFragment()?.pickFile()
    }
}
