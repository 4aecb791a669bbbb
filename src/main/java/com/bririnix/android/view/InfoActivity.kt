/*
 * Hosts one info fragment chosen from intent extras: a contact, settings, uninvited-contact or
 * group screen. The companion builds intents carrying those extras, and createComponent reads them
 * back to pick the fragment. The fragment getters look up whatever sits in
 * R.id.fragment_container, so each listener callback reaches only a fragment of the matching type
 * and is a no-op otherwise. provider must be injected in onCreate before createComponent reads it.
 */
package com.bririnix.android.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.chat.ChatNavigationCallbacks
import com.bririnix.android.view.contact_info.ContactInfoFragment
import com.bririnix.android.view.contact_info.UsernameBottomSheet
import com.bririnix.android.view.group_info.GroupInfoFragment
import com.bririnix.android.view.memberswidget.MembersWidgetListener
import com.bririnix.android.view.settings.SettingsFragment
import com.bririnix.android.view.uninvitedcontact.UninvitedContactInfoFragment
import javax.inject.Inject

class InfoActivity : AbstractSingleFragmentActivity(), LifecycleListener, MembersWidgetListener,
    UsernameBottomSheet.UsernameActionListener, ChatNavigationCallbacks {

    /**
     * Its timestamp value is treated as the current user's id in createComponent.
     */
    @Inject
    lateinit var provider: TimestampHolder

    /**
     * Each getter queries the container on every access rather than caching, and the safe cast
     * yields null when a fragment of another type is shown.
     */
    private val contactInfoFragment: ContactInfoFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? ContactInfoFragment

    private val groupInfoFragment: GroupInfoFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? GroupInfoFragment

    private val settingsFragment: SettingsFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SettingsFragment

    /**
     * Settings and group screens both react here; a contact screen ignores this callback.
     */
    override fun onResume2() {
        groupInfoFragment?.openCamera()
        settingsFragment?.launchCamera()
    }

    override fun onStop2() {
        groupInfoFragment?.openImagePicker()
        settingsFragment?.openImagePicker()
    }

    /**
     * Returns quietly when the shown fragment is not a ContactInfoFragment.
     */
    override fun onCopyUsername() {
        val fragment = contactInfoFragment ?: return
        fragment.copyUsername()
    }

    // Chooses the info screen from the peer type passed in the intent
    override fun createComponent(): Fragment {
        val intent = intent
        // A missing PEER_ID reads as 0 and a missing verification flag reads as verified, matching
        // createIntent's default.
        val peerId = intent.getLongExtra("PEER_ID", 0L)
        val verified = intent.getBooleanExtra("IS_USER_VERIFIED", true)
        val type = intent.getStringExtra("PEER_TYPE")
        val openSelfChatInfo = intent.getBooleanExtra(EXTRA_OPEN_SELF_CHAT_INFO, false)

        type?.let {
            when (type) {
                TYPE_USER -> {
                    val currUser = provider.timestamp
                    // The self-chat check comes first because createSelfChatIntent puts no
                    // PEER_ID, so peerId is 0 and the current user's id is used instead. For
                    // example, with peerId 42 and a current user of 42, the settings screen opens.
                    // With peerId 7 and verified false, the uninvited-contact screen opens.
                    return if (openSelfChatInfo) {
                        ContactInfoFragment.FACTORY.newInstance(currUser)
                    } else if (peerId == currUser) {
                        SettingsFragment.factory.newInstance(true)
                    } else if (verified) {
                        ContactInfoFragment.FACTORY.newInstance(peerId)
                    } else {
                        UninvitedContactInfoFragment.factory.newInstance(peerId)
                    }
                }
                TYPE_GROUP -> return GroupInfoFragment.newInstance(peerId)
                else -> Unit
            }
        }

        // Reached when PEER_TYPE is absent or is neither "user" nor "group".
        throw NotImplementedError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs ahead of super.onCreate, so provider is set if the base class builds the
        // fragment during its own onCreate; reading a lateinit before then would throw.
        get2().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCopyLink() {
        val fragment = contactInfoFragment ?: return
        fragment.openProfileLink()
    }

    /**
     * Forwards to the contact screen only; other screens ignore it.
     */
    override fun onScrollToTop() {
        val fragment = contactInfoFragment ?: return
        fragment.startVideoCall()
    }

    override fun onScrollToUnread() {
        val fragment = contactInfoFragment ?: return
        fragment.startAudioCall()
    }

    /**
     * Both member callbacks reach only the group screen.
     */
    override fun deleteMember(userId: Long) {
        groupInfoFragment?.reloadGroup(userId)
    }

    override fun changeRole(userId: Long, currentRole: String) {
        groupInfoFragment?.updateMemberRole(userId, currentRole)
    }

    override fun onCreate2() {
        groupInfoFragment?.onAvatarClicked()
        settingsFragment?.showAvatarGallery()
    }

    override fun onDestroy2() {
        groupInfoFragment?.refreshPresenter()
        settingsFragment?.reloadUser()
    }

    /**
     * The type strings here must match the values createComponent switches on.
     */
    companion object IntentFactory {
        private const val TYPE_USER = "user"
        private const val TYPE_GROUP = "group"
        private const val EXTRA_OPEN_SELF_CHAT_INFO = "EXTRA_OPEN_SELF_CHAT_INFO"

        fun createIntent(context: Context, peerId: Long, peerType: String, verified: Boolean = true): Intent {
            val intent = Intent(context, InfoActivity::class.java)
            intent.putExtra("PEER_ID", peerId)
            intent.putExtra("PEER_TYPE", peerType)
            intent.putExtra("IS_USER_VERIFIED", verified)
            return intent
        }

        fun createUserIntent(context: Context, peerId: Long, verified: Boolean = true): Intent {
            return createIntent(context, peerId, TYPE_USER, verified)
        }

        /**
         * Carries no peer id; createComponent substitutes the current user.
         */
        fun createSelfChatIntent(context: Context): Intent {
            val intent = Intent(context, InfoActivity::class.java)
            intent.putExtra("PEER_TYPE", TYPE_USER)
            intent.putExtra(EXTRA_OPEN_SELF_CHAT_INFO, true)
            return intent
        }
    }
}
