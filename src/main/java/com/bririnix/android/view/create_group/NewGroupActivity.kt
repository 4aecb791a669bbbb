/*
 * Hosts a single CreateGroupFragment built from a tag id carried in the launching intent. It
 * forwards this activity's numbered lifecycle callbacks to that fragment whenever it is present.
 */
package com.bririnix.android.view.create_group

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.view.LifecycleListener
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class NewGroupActivity : AbstractSingleFragmentActivity(), LifecycleListener {
    override fun createComponent(): Fragment {
        // A missing extra gives 0L, the same default createIntent writes, so both paths pass 0
        // when no tag is chosen.
        val tagId = intent.getLongExtra(KEY_TAG_ID, 0L)
        return CreateGroupFragment.newInstance(tagId)
    }

    private val createGroupFragment: CreateGroupFragment?
        get() {
            val currentFragment: Fragment? =
                supportFragmentManager.findFragmentById(R.id.fragment_container)
            // The safe cast yields null when the container is empty or holds another fragment
            // type, so each callback below then does nothing.
            return currentFragment as? CreateGroupFragment

        }

    override fun onResume2() {
        createGroupFragment?.requestCameraPhoto()
    }

    override fun onStop2() {
        createGroupFragment?.openGallery()
    }

    override fun onDestroy2() {
        createGroupFragment?.resetAvatar()
    }

    override fun onCreate2() {
        createGroupFragment?.resetPlaceholder()
    }

    companion object {

        private const val KEY_TAG_ID = "KEY_TAG_ID"

        /**
         * The extra written here under KEY_TAG_ID is read back in createComponent.
         */
        fun createIntent(context: Context, tagId: Long = 0L): Intent =
            Intent(context, NewGroupActivity::class.java).apply {
                putExtra(KEY_TAG_ID, tagId)
            }
    }
}
