/*
 * Reuses ChatListFragment to list the chats of one tag, identified by the tagId from arguments.
 * onCreate injects dependencies, swaps in the injected presenter and turns off the options menu.
 * onViewCreated gives tagId to that presenter and starts loading, then hides the toolbar and
 * adjusts the list's layout so it scrolls beneath an AppBarLayout.
 */
package com.bririnix.android.view.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bririnix.android.R
import com.bririnix.android.data.Peer
import com.bririnix.android.presenter.ChatListPresenter
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chatslist.ChatListFragment
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class TaggedChatListFragment: ChatListFragment() {

    /**
     * Stays 0 when no tag id was supplied in the arguments.
     */
    private var tagId: Long = 0

    @Inject
    internal lateinit var taggedChatsListPresenter: ChatListPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val res = super.onCreateView(inflater, container, savedInstanceState)

        // Runs after super has built the view, so the hub-specific empty-state text replaces the
        // default one.
        emptyChatsDescription.setText(R.string.chats_list_empty_screen_description_in_hub)

        return res
    }

    @Inject
    lateinit var emptyChatsDescription: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        showBackButton = true
        // Replaces the base presenter with the injected one, so the loadChats call in
        // onViewCreated goes to the instance that receives tagId.
        presenter = taggedChatsListPresenter
        setSearchEnabled(false)
        tagId = arguments?.getLong(KEY_TAG_ID, 0) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // chatId must be set before loadChats so that the load is for this tag. Both steps run
        // before super.onViewCreated.
        taggedChatsListPresenter.chatId = tagId
        presenter.loadChats(false)
        super.onViewCreated(view, savedInstanceState)
        toolbar.visibility = View.GONE
        // The cast throws ClassCastException unless the list's parent is a CoordinatorLayout.
        // ScrollingViewBehavior places the list below a sibling AppBarLayout, which is why the top
        // margin is set to zero.
        val layoutParams = chatsRecyclerView.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
        layoutParams.topMargin = 0
        chatsRecyclerView.requestLayout()
    }

    /**
     * The hub screen has its own toolbar and menu, so the chat list's search menu is not added.
     */
    private fun setSearchEnabled(enabled: Boolean) {
        setHasOptionsMenu(enabled)
    }

    override fun openChat(peer: Peer?) {
        // peer!! throws a NullPointerException when this is called with null.
        startActivity(
            ChatActivity.createIntentForPeer(
                requireActivity(), peer!!.peerId,
                peer.type
            )
        )
    }

    companion object Factory {
        private const val KEY_TAG_ID = "KEY_TAG_ID"

        fun newInstance(tagId: Long): TaggedChatListFragment {
            val res = TaggedChatListFragment()
            val b = Bundle()
            b.putLong(KEY_TAG_ID, tagId)
            res.arguments = b
            return res
        }
    }
}
