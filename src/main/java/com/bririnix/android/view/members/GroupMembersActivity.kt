/*
 * Hosts a single GroupMembersFragment, building it from the group id and analytics context that
 * createIntent puts into the launching intent.
 */
package com.bririnix.android.view.members

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity

class GroupMembersActivity : AbstractSingleFragmentActivity() {

    override fun createComponent(): Fragment {
        // A missing group id becomes -1 and a missing analytics context becomes 0. Both are handed
        // to the fragment, which stores them under its own argument keys.
        return GroupMembersFragment
                .newInstance(intent.getLongExtra("key_group_id", -1),
                             intent.getIntExtra("KEY_ANALYTICS_CONTEXT", 0))
    }

    companion object FACTORY {
        fun createIntent(context: Context, groupId: Long,
                         analyticsContext: Int): Intent {
            return Intent(context, GroupMembersActivity::class.java)
                    .putExtra("key_group_id", groupId)
                    .putExtra("KEY_ANALYTICS_CONTEXT", analyticsContext)
        }
    }
}
