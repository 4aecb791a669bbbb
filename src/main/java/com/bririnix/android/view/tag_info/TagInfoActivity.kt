/*
 * Hosts one TagInfoFragment, built from the tag id carried in the launch intent that newIntent
 * creates. It also forwards role changes and member removals from the members widget to that
 * fragment through the fragment container.
 */
package com.bririnix.android.view.tag_info

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.memberswidget.MembersWidgetListener

class TagInfoActivity : AbstractSingleFragmentActivity(), MembersWidgetListener {

    override fun createComponent(): Fragment {
        // A missing extra gives -1, and that value is passed on to the fragment unchanged.
        val tagId = intent.getLongExtra(EXTRA_TAG_ID, -1L)
        return TagInfoFragment.newInstance(tagId)
    }

    override fun changeRole(userId: Long, currentRole: String) {
        findFragment()?.updateRole(userId, currentRole)
    }

    override fun deleteMember(userId: Long) {
        findFragment()?.removeMember(userId)
    }
    
    /**
     * This is null when the container is empty or holds another type, and then both widget
     * callbacks do nothing.
     */
    private fun findFragment() = supportFragmentManager.findFragmentById(R.id.fragment_container)
            as? TagInfoFragment

    companion object {

        private const val EXTRA_TAG_ID = "EXTRA_TAG_ID"

        fun newIntent(context: Context, tagId: Long): Intent {
            val intent = Intent(context, TagInfoActivity::class.java)
            intent.putExtra(EXTRA_TAG_ID, tagId)
            return intent
        }
    }
}
